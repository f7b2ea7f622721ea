/*
 * Listens for a StartApp native ad request and binds the first returned ad into a container. On
 * success it inflates a layout showing the ad's main image twice, its secondary image as icon,
 * title and description, and registers those views and the call-to-action button for clicks; on a
 * failed request, or any exception while binding, it hands the container to
 * AdManager.loadNextNative.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeBinder implements AdEventListener {
    /**
     * Receives the container back through loadNextNative whenever this ad cannot be shown.
     */
    public final AdManager adManager;
    public final StartAppNativeAd nativeAd;
    public final ViewGroup container;

    public StartAppNativeBinder(AdManager mgr, StartAppNativeAd ad,
                                ViewGroup root) {
        this.adManager = mgr;
        this.nativeAd = ad;
        this.container = root;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        adManager.loadNextNative(container);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Only index 0 is used. The layout is already added when get(0) runs, so an empty list
        // throws and is caught, and the container is handed back to the manager.
        ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();
        // Context comes from a static field in AdManager, which must be set before an ad arrives.
        Context ctx = AdManager.appContext;
        ViewGroup root = this.container;
        try {
            View binding = LayoutInflater.from(ctx).inflate(R.layout.ads_nativ_startapp, null);
            root.removeAllViews();
            root.addView(binding);
            ImageView img1 = binding.findViewById(R.id.imgtop);
            ImageView img2 = binding.findViewById(R.id.imgbot);
            ImageView icon = binding.findViewById(R.id.native_ad_icon);
            TextView title = binding.findViewById(R.id.native_ad_title);
            TextView subtitle = binding.findViewById(R.id.native_ad_body);
            Button cta = binding.findViewById(R.id.native_ad_call_to_action);
            // The main image fills both image views; the call-to-action gets no ad text here, only
            // click registration.
            img2.setImageBitmap(ads.get(0).getImageBitmap());
            img1.setImageBitmap(ads.get(0).getImageBitmap());
            icon.setImageBitmap(ads.get(0).getSecondaryImageBitmap());
            title.setText(ads.get(0).getTitle());
            subtitle.setText(ads.get(0).getDescription());
            ads.get(0).registerViewForInteraction(icon);
            ads.get(0).registerViewForInteraction(title);
            ads.get(0).registerViewForInteraction(subtitle);
            ads.get(0).registerViewForInteraction(cta);
            ads.get(0).registerViewForInteraction(img2);
            ads.get(0).registerViewForInteraction(img1);
        } catch (Exception e) {
            // Clearing first removes the half-bound layout before the manager tries the next
            // source.
            root.removeAllViews();
            adManager.loadNextNative(root);
        }
    }
}
