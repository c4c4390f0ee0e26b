/*
 * Stand-in for the Facebook SDK sample's session events: the lists of auth and logout listeners
 * and the calls that tell them.
 */
package com.facebook.android;

import java.util.LinkedList;

public class SessionEvents {
   public interface AuthListener {
      void onAuthSucceed();
      void onAuthFail(String error);
   }

   public interface LogoutListener {
      void onLogoutBegin();
      void onLogoutFinish();
   }

   private static final LinkedList<AuthListener> authListeners = new LinkedList<AuthListener>();
   private static final LinkedList<LogoutListener> logoutListeners = new LinkedList<LogoutListener>();

   public static void addAuthListener(AuthListener listener) { authListeners.add(listener); }

   public static void addLogoutListener(LogoutListener listener) { logoutListeners.add(listener); }

   public static void onLoginSuccess() {
      for (AuthListener listener : authListeners) listener.onAuthSucceed();
   }

   public static void onLoginError(String error) {
      for (AuthListener listener : authListeners) listener.onAuthFail(error);
   }

   public static void onLogoutBegin() {
      for (LogoutListener listener : logoutListeners) listener.onLogoutBegin();
   }

   public static void onLogoutFinish() {
      for (LogoutListener listener : logoutListeners) listener.onLogoutFinish();
   }
}
