/*
 * A stand-in for the account server that API.register and API.login post to, for runs and tests
 * on this machine; it is not that server. It keeps accounts in memory, on the JDK's own HTTP
 * server, and needs nothing else:
 *
 *   java stubs/accountserver/AccountServer.java 8080
 *
 * then start the app with -Dkalkulatorfiqh.api=http://127.0.0.1:8080/content/json
 */
package accountserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountServer {
	/** username -> { password, email }, as the requests write them (JSON-escaped). */
	private final Map<String, String[]> accounts = new HashMap<>();

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		start(new InetSocketAddress("127.0.0.1", port));
		System.out.println("account stand-in on http://127.0.0.1:" + port + "/content/json");
	}

	/** Serves POST /content/json on the address; port 0 takes a free one. */
	public static HttpServer start(InetSocketAddress address) throws IOException {
		AccountServer server = new AccountServer();
		HttpServer http = HttpServer.create(address, 0);
		http.createContext("/content/json", exchange -> {
			int status = 200;
			String answer;
			if ("POST".equals(exchange.getRequestMethod())) {
				answer = server.answer(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			} else {
				status = 405;
				answer = reply("null", false, "POST only");
			}
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		http.start();
		return http;
	}

	/** Answers one JSON-RPC body: request "post" registers an account, "login" checks one. */
	synchronized String answer(String body) {
		String id = field(body, "id");
		id = id == null ? "null" : "\"" + id + "\"";
		String request = field(body, "request");
		String username = field(body, "username");
		String password = field(body, "password");
		if (username == null || password == null) {
			return reply(id, false, "username and password are needed");
		}
		if ("post".equals(request)) {
			if (accounts.containsKey(username)) {
				return reply(id, false, "username is taken");
			}
			accounts.put(username, new String[] { password, field(body, "useremail") });
			return reply(id, true, "registered");
		}
		if ("login".equals(request)) {
			String[] account = accounts.get(username);
			boolean ok = account != null && account[0].equals(password);
			return reply(id, ok, ok ? "logged in" : "wrong username or password");
		}
		return reply(id, false, "unknown request");
	}

	/** The first string value named so in the body, still JSON-escaped, or null. */
	static String field(String body, String name) {
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(body);
		return m.find() ? m.group(1) : null;
	}

	static String reply(String id, boolean success, String message) {
		return "{\"id\":" + id + ",\"success\":" + success + ",\"message\":\"" + message + "\"}";
	}
}
