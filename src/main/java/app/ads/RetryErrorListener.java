/*
 * Handles a failed Volley request from the splash screen. When SplashActivity's dialog flag is
 * set, it dismisses the no-network dialog and builds a task that checks connectivity, updates the
 * status text and the owner's connected flag, and reschedules itself on the owner's handler;
 * otherwise it reports success to the callback so startup goes on.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import common.text.format.util.Strings;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

public class RetryErrorListener
        implements Response.ErrorListener {
    public final SplashActivity owner;
    public final android.widget.TextView statusText;
    public final Activity activity;
    public final AdCallback callback;


    public RetryErrorListener(SplashActivity owner, TextView statusText, Activity activity, AdCallback callback) {
        this.owner = owner;

        this.statusText = statusText;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", Strings.builderOf("onErrorResponse: ").append(error.getMessage()).toString());
        if (SplashActivity.dialogEnabled) {
            owner.noNetworkDialog.dismiss();
            // The Handler binds to the calling thread's looper; the task is stored in retryTask
            // rather than posted here, and once posted it keeps rescheduling itself until removed
            // from this handler.
            owner.handler = new Handler();
            Runnable r = new Runnable() {

                @Override
                public void run() {
                    // Repeats every second
                    if (owner.isOnline()) {
                        owner.connected = true;
                        statusText.setText(activity.getString(R.string.retry));
                    } else {
                        owner.noNetworkDialog.show();
                        owner.connected = false;
                        statusText.setText(activity.getString(R.string.connect_internet));
                    }
                    owner.handler.postDelayed(this, 1000);
                }
            };
            owner.retryTask = r;
        } else {
            callback.onSuccess();
        }
    }
}
