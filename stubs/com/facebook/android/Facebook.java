/*
 * Stand-in for the Facebook SDK's session object. There is no Facebook server: login is a plain
 * dialog that makes a token, and the graph keeps photos and posts in this process's memory and
 * answers requests from them as JSON.
 */
package com.facebook.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Facebook {
   private static final long SESSION_LENGTH = 60L * 24 * 60 * 60 * 1000;

   /**
    * This DialogListener has no onError(DialogError), which the Facebook SDK's has for dialog
    * failures.
    */
   public interface DialogListener {
      void onComplete(Bundle values);
      void onFacebookError(FacebookError e);
      void onCancel();
   }

   private static final Map<String, JSONObject> graph = new HashMap<String, JSONObject>();
   private static int lastId = 0;

   private final String appId;
   private String accessToken = null;
   private long accessExpires = 0;

   public Facebook(String appId) {
      this.appId = appId;
   }

   public boolean isSessionValid() {
      return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
   }

   public String getAccessToken() { return accessToken; }

   public long getAccessExpires() { return accessExpires; }

   public void setAccessToken(String token) { accessToken = token; }

   public void setAccessExpires(long time) { accessExpires = time; }

   /** Asks to sign in; signing in makes a new token, cancelling tells the listener so. */
   public void authorize(Activity activity, final DialogListener listener) {
      new AlertDialog.Builder(activity).setTitle("Facebook").setMessage(appId)
         .setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               setAccessToken(UUID.randomUUID().toString());
               setAccessExpires(System.currentTimeMillis() + SESSION_LENGTH);
               Bundle values = new Bundle();
               values.putString("access_token", accessToken);
               listener.onComplete(values);
            }
         })
         .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               listener.onCancel();
            }
         })
         .show();
   }

   /** Login here is a dialog, not another activity, so no activity result belongs to it. */
   public void authorizeCallback(int requestCode, int resultCode, Intent data) {
   }

   /**
    * Here logout only forgets the token. The Facebook SDK's logout also clears cookies and asks
    * the server to expire the session.
    */
   public void logout(Context context) {
      setAccessToken(null);
      setAccessExpires(0);
   }

   /** The feed dialog: Share posts the message and returns its post_id, Cancel returns none. */
   public void dialog(Context context, String action, final DialogListener listener) {
      final EditText message = new EditText(context);
      new AlertDialog.Builder(context).setTitle(action).setView(message)
         .setPositiveButton("Share", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               Bundle params = new Bundle();
               params.putString("message", message.getText().toString());
               try {
                  Bundle values = new Bundle();
                  values.putString("post_id", Util.parseJson(request("me/feed", params, "POST")).getString("id"));
                  listener.onComplete(values);
               } catch (JSONException e) {
                  listener.onFacebookError(new FacebookError(e.getMessage()));
               } catch (FacebookError e) {
                  listener.onFacebookError(e);
               }
            }
         })
         .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               listener.onComplete(new Bundle());
            }
         })
         .show();
   }

   /**
    * The graph: with a valid session, POST with method photos.upload stores a picture, any other
    * POST stores a post, DELETE removes an object ("true" if it was held, else "false") and a
    * read answers the object's JSON. Failures answer {"error": {"message": ...}}.
    */
   public String request(String graphPath, Bundle params, String httpMethod) {
      synchronized (graph) {
         try {
            if (!isSessionValid()) return error("no valid session");
            if ("DELETE".equals(httpMethod)) return String.valueOf(graph.remove(graphPath) != null);
            if ("POST".equals(httpMethod)) {
               JSONObject object = new JSONObject().put("id", String.valueOf(++lastId));
               if ("photos.upload".equals(params.getString("method"))) {
                  byte[] picture = params.getByteArray("picture");
                  if (picture == null || picture.length == 0) return error("no picture");
                  object.put("picture", Base64.encodeToString(picture, Base64.NO_WRAP));
               }
               object.put("message", params.getString("message"));
               graph.put(object.getString("id"), object);
               return new JSONObject().put("id", object.getString("id")).toString();
            }
            JSONObject object = graph.get(graphPath);
            return object != null ? object.toString() : error("unknown object " + graphPath);
         } catch (JSONException e) {
            throw new IllegalStateException(e);
         }
      }
   }

   private static String error(String message) throws JSONException {
      return new JSONObject().put("error", new JSONObject().put("message", message)).toString();
   }
}
