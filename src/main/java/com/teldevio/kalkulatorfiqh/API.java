/*
 * Builds account registration and login requests and posts them to one server URL through the
 * shared JSONParser. Each method fills a JSONObject with the fixed "apps" value, a "request" kind
 * and the caller's fields. It then wraps that object as the only element of a "params" array
 * inside an envelope with method "post" and id "1", and returns the JSONObject that
 * jParser.makeHttpRequest gives back.
 */
package com.teldevio.kalkulatorfiqh;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class API {
	
    JSONParser jParser = new JSONParser();
    
    // The account server; the system property kalkulatorfiqh.api points it elsewhere.
    String url = System.getProperty("kalkulatorfiqh.api", "http://203.0.113.10/content/json");
    
    public API(){}
    
    /**
     * Sends "request":"post" along with the device identifiers imei and android_id, which login
     * does not send.
     */
    public JSONObject register(String apps_id, String username, String useremail, String password, String Imei, String android_id, String ip_address){  	    	    	
		JSONObject parameters = new JSONObject();
    	
    	try{
				
			parameters.put("apps","digiapp");
	    	parameters.put("request","post");
	    	parameters.put("username",username);
	    	parameters.put("useremail",useremail);
	    	parameters.put("password",password);
	    	parameters.put("imei",Imei);
	    	parameters.put("android_id",android_id);
	    	parameters.put("apps_id",apps_id);
	        parameters.put("ip_address",ip_address);    	
		
    	} catch (JSONException e){
    		// The request is still sent, carrying whatever keys were added before the failure.
    		Log.e("parameter error", "JSONException: " + e);
    	}
    	
    	// The envelope is plain text and only the inner object comes from toString, so the body
    	// reads {"method":"post","id":"1","params":[{...}]}.
    	String paramstring="{\"method\":\"post\",\"id\":\"1\",\"params\":["+parameters.toString()+"]}";
        
		return jParser.makeHttpRequest(url, "POST", paramstring);
    }
    
    /**
     * Same envelope as register, but with "request":"login" and a token in place of the device
     * identifiers.
     */
    public JSONObject login(String apps_id, String username, String useremail, String password, String ip_address, String token){  	    	    	
		JSONObject parameters = new JSONObject();
    	
    	try{
				
			parameters.put("apps","digiapp");
	    	parameters.put("request","login");
	    	parameters.put("username",username);
	    	parameters.put("useremail",useremail);
	    	parameters.put("password",password);
	    	parameters.put("apps_id",apps_id);
	        parameters.put("ip_address",ip_address);
			parameters.put("token",token);
		
    	} catch (JSONException e){
    		Log.e("parameter error", "JSONException: " + e);
    	}
    	
    	String paramstring="{\"method\":\"post\",\"id\":\"1\",\"params\":["+parameters.toString()+"]}";
    	
		return jParser.makeHttpRequest(url, "POST", paramstring);
    }    
}
