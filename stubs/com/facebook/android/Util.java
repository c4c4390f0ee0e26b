/*
 * Stand-in for the Facebook SDK's helpers: reads the replies of the graph stand-in.
 */
package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {
   private Util() {}

   /** Parses a reply; an "error" object in it is thrown as a FacebookError. */
   public static JSONObject parseJson(String response) throws JSONException, FacebookError {
      // Unlike the Facebook SDK, bare "true" or "false" replies get no special handling here.
      JSONObject json = new JSONObject(response);
      if (json.has("error")) throw new FacebookError(json.getJSONObject("error").getString("message"));
      return json;
   }
}
