/*
 * Shows a house interstitial built from an AdItem in a full-screen dialog with a transparent
 * background. onCreate fills the layout with the item's logo, banner and text, sends the
 * call-to-action to a web page or a market listing, and routes closing to the DismissListener. The
 * listener must be set in dismissListener before the dialog is shown, since onCreate and the click
 * and key handlers read it; without one, the close button does nothing.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

public class InterstitialDialog extends Dialog {
    public Context context;
    public TextView titleView, rateView, downloadView;
    public AdItem adData;
    public Button ctaButton;
    public ImageView mediaImage;
    public TextView socialContextView;
    /**
     * Called when the ad should close; may stay null, in which case every path that would call it
     * is skipped.
     */
    public DismissListener dismissListener;

    public InterstitialDialog(Context context, AdItem adItem) {
        super(context);
        this.context = context;
        adData = adItem;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_int);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Width and height are set to the default display's size in pixels so the dialog covers
        // the screen; the display is looked up once per dimension.
        layoutParams.width = point.x;
        Display display2 = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point2 = new Point();
        display2.getSize(point2);
        layoutParams.height = point2.y;
        getWindow().setAttributes(layoutParams);
        // Replaces the default dialog frame background so only the inflated layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // With no ad data nothing is bound and the listener is told at once to dismiss.
        if (adData != null) {
            try {
                mediaImage = findViewById(R.id.native_ad_media);
                titleView = findViewById(R.id.native_ad_title);
                socialContextView = findViewById(R.id.native_ad_social_context);
                rateView = findViewById(R.id.txt_rate);
                downloadView = findViewById(R.id.txt_download);
                ctaButton = findViewById(R.id.native_ad_call_to_action);
                RelativeLayout root = findViewById(R.id.int_bg);

                ((RequestBuilder) Glide
                        .with(context)
                        .load(adData.appLogo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into((ImageView) findViewById(R.id.native_ad_icon));

                ((RequestBuilder) Glide
                        .with(context)
                        .load(adData.appBanner)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(mediaImage);
                // Both images load asynchronously through Glide, caching source and transformed
                // results on disk, so the text below is set before they appear.
                titleView.setText(adData.appName);
                socialContextView.setText(adData.appShortDescription);
                rateView.setText(adData.appRating);
                downloadView.setText(adData.appDownload);
                ctaButton.setText(adData.appButtonName);
                ctaButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = adData.appPackageName;
                        if (url.contains("http")) {
                            Uri webpage = Uri.parse(url);
                            Intent i = new Intent(Intent.ACTION_VIEW, webpage);
                            context.startActivity(i);
                        } else {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url)));
                        }

                    }
                });
                findViewById(R.id.ImgClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    }
                });
                // The shared custom interstitial index advances only after every view is bound, so
                // an item that fails to bind does not advance it.
                AdManager.customInterstitialIndex++;
            } catch (Exception e) {
                // Any exception while binding, such as a missing view, calls the listener at once,
                // as in the no-data case.
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        } else {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
        // Runs for every key event, but onDismiss is called only on the up event, so a single press
        // calls it once. Returning false lets the dialog still handle the key, for example closing on back.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (dismissListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                    dismissListener.onDismiss();
                }
                return false;
            }
        });
    }


    /**
     * Single callback used by the close button, key release and both failure paths.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
