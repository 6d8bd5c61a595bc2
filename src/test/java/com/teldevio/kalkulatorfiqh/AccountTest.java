package com.teldevio.kalkulatorfiqh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import accountserver.AccountServer;

/** API's account calls, against the stand-in account server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@After
	public void forgetTheSetting() {
		System.clearProperty("kalkulatorfiqh.api");
	}

	@Test
	public void registerThenLogin() throws Exception {
		HttpServer server = AccountServer.start(new InetSocketAddress("127.0.0.1", 0));
		System.setProperty("kalkulatorfiqh.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/content/json");
		API api = new API();
		try {
			JSONObject answer = api.register("1", "ali", "ali@example.org", "rahasia", "imei", "android", "127.0.0.1");
			assertTrue(answer.getString("message"), answer.getBoolean("success"));
			assertTrue(api.register("1", "umar", "umar@example.org", "kunci", "imei", "android", "127.0.0.1").getBoolean("success"));
			assertEquals("1", answer.getString("id"));

			assertTrue(api.login("1", "ali", "ali@example.org", "rahasia", "127.0.0.1", "t").getBoolean("success"));
			assertFalse(api.login("1", "ali", "ali@example.org", "kunci", "127.0.0.1", "t").getBoolean("success"));
			answer = api.register("1", "ali", "lain@example.org", "lain", "imei", "android", "127.0.0.1");
			assertFalse(answer.getBoolean("success"));
			assertEquals("username is taken", answer.getString("message"));
		} finally {
			server.stop(0);
		}
		// with the server gone, the call logs the failure and answers null
		assertNull(api.login("1", "ali", "ali@example.org", "rahasia", "127.0.0.1", "t"));
	}
}
