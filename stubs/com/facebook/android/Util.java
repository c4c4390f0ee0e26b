/*
 * Stand-in for the Facebook SDK's helpers: reads the replies of the graph stand-in.
 */
package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {
   private Util() {}

   /** Parses a reply; "true" and "false" are plain answers, an "error" object is thrown. */
   public static JSONObject parseJson(String response) throws JSONException, FacebookError {
      if (response.equals("false")) throw new FacebookError("request failed");
      if (response.equals("true")) response = "{\"value\": true}";
      JSONObject json = new JSONObject(response);
      if (json.has("error")) throw new FacebookError(json.getJSONObject("error").getString("message"));
      return json;
   }
}
