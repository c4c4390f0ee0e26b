/*
 * Stand-in for the Facebook SDK's request runner: runs each request of the graph stand-in in
 * Facebook.java off the UI thread and hands the reply to the listener.
 */
package com.facebook.android;

import android.os.Bundle;

public class AsyncFacebookRunner {
   /**
    * Unlike the Facebook SDK's RequestListener, this one has only onComplete, with no IO, URL or
    * FacebookError callbacks.
    */
   public interface RequestListener {
      void onComplete(String response, Object state);
   }

   private final Facebook fb;

   public AsyncFacebookRunner(Facebook fb) {
      this.fb = fb;
   }

   public void request(String graphPath, RequestListener listener) {
      request(graphPath, new Bundle(), "GET", listener, null);
   }

   public void request(final String graphPath, final Bundle parameters, final String httpMethod,
         final RequestListener listener, final Object state) {
      new Thread() {
         @Override
         public void run() {
            listener.onComplete(fb.request(graphPath, parameters, httpMethod), state);
         }
      }.start();
   }
}
