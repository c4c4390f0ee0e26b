/*
 * Stand-in for the Facebook SDK sample's login button: a click logs in with the login dialog of
 * Facebook.java when there is no valid session, and logs out when there is one.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class LoginButton extends Button {
   private Activity activity;
   private Facebook fb;

   public LoginButton(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void init(Activity activity, Facebook fb) {
      this.activity = activity;
      this.fb = fb;
      showState();
      setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            if (LoginButton.this.fb.isSessionValid()) logout();
            else login();
         }
      });
   }

   private void showState() {
      setText(fb.isSessionValid() ? "로그아웃" : "페이스북 로그인");
   }

   private void login() {
      fb.authorize(activity, new Facebook.DialogListener() {
         public void onComplete(Bundle values) {
            SessionStore.save(fb, activity);
            showState();
            SessionEvents.onLoginSuccess();
         }

         public void onFacebookError(FacebookError e) {
            SessionEvents.onLoginError(e.getMessage());
         }

         public void onCancel() {
            SessionEvents.onLoginError("Action Canceled");
         }
      });
   }

   /**
    * Logout runs on the calling thread, so onLogoutFinish is told before the click returns. The
    * SDK sample logs out through AsyncFacebookRunner and tells listeners later.
    */
   private void logout() {
      SessionEvents.onLogoutBegin();
      fb.logout(activity);
      SessionStore.clear(activity);
      showState();
      SessionEvents.onLogoutFinish();
   }
}
