/*
 * Stand-in for the Facebook SDK's error: an error reply of the graph stand-in in Facebook.java.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {
   public FacebookError(String message) {
      super(message);
   }
}
