/*
 * Stand-in for the Facebook SDK sample's dialog listener base: errors and cancels are logged,
 * the activity answers onComplete.
 */
package com.facebook.android;

import android.util.Log;

public abstract class BaseDialogListener implements Facebook.DialogListener {
   public void onFacebookError(FacebookError e) {
      Log.w("Facebook", "Dialog error: " + e.getMessage());
   }

   public void onCancel() {
      Log.d("Facebook", "Dialog cancelled");
   }
}
