/*
 * Stand-in for the Ad@m SDK's banner view. There is no ad server: it shows a plain placeholder
 * banner with the client id on it and tells the loaded listener once that banner is shown.
 */
package net.daum.adam.publisher;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import net.daum.adam.publisher.impl.AdError;

public class AdView extends TextView {
   public enum AnimationType { NONE }

   public interface OnAdFailedListener {
      void OnAdFailed(AdError error, String msg);
   }

   public interface OnAdLoadedListener {
      void OnAdLoaded();
   }

   private String clientId;
   private OnAdFailedListener failedListener;
   private OnAdLoadedListener loadedListener;

   public AdView(Context context, AttributeSet attrs) {
      super(context, attrs);
      setBackgroundColor(Color.rgb(0, 60, 140));
      setTextColor(Color.WHITE);
      setGravity(Gravity.CENTER);
      setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
      setText("AD");
   }

   public void setClientId(String clientId) {
      this.clientId = clientId;
      setText("AD " + clientId);
   }

   /** No ad server, so there is nothing to request again, cache or animate. */
   public void setRequestInterval(int seconds) {}

   public void setAdCache(boolean cache) {}

   public void setAnimationType(AnimationType type) {}

   public void setOnAdFailedListener(OnAdFailedListener listener) { failedListener = listener; }

   /** The banner counts as loaded once it is shown, on the UI thread after it is attached. */
   public void setOnAdLoadedListener(OnAdLoadedListener listener) {
      loadedListener = listener;
      // Loaded or failed is told once here, when this posted check runs, and never again. The Ad@m
      // SDK tells its listeners about each ad request.
      post(new Runnable() {
         public void run() {
            if (clientId == null || clientId.length() == 0) {
               if (failedListener != null) failedListener.OnAdFailed(AdError.NO_CLIENT_ID, "no client id");
            } else if (loadedListener != null) {
               loadedListener.OnAdLoaded();
            }
         }
      });
   }

   public void destroy() {
      failedListener = null;
      loadedListener = null;
   }
}
