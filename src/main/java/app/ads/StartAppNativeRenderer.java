/*
 * Renders the first StartApp native ad of a list into a container with a compact layout of icon,
 * title, description and call-to-action, and reports through its return value whether rendering
 * worked; unlike StartAppNativeBinder it takes the ad list directly and leaves what to do on
 * failure to the caller.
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

import java.util.ArrayList;

public class StartAppNativeRenderer {
    /**
     * Used only to inflate the layout; it must be set before renderNativeAds is called.
     */
    public Context context;

    public StartAppNativeRenderer(Context context) {
        this.context = context;
    }

    /**
     * The container is cleared and the layout added before the list is read. An empty or null list
     * throws; the container is cleared again and false returned, so the caller can try the next ad.
     */
    public boolean renderNativeAds(ArrayList<NativeAdDetails> adList, ViewGroup container) {
        try {
            View binding = LayoutInflater.from(context).inflate(R.layout.ads_nb_startapp, null);
            container.removeAllViews();
            container.addView(binding);
            ImageView icon = binding.findViewById(R.id.native_ad_icon);
            TextView title = binding.findViewById(R.id.native_ad_title);
            TextView body = binding.findViewById(R.id.native_ad_body);
            Button cta = binding
                    .findViewById(R.id.native_ad_call_to_action);
            // The icon view shows the ad's secondary image; the call-to-action gets no ad text,
            // only click registration.
            icon.setImageBitmap(adList.get(0).getSecondaryImageBitmap());
            title.setText(adList.get(0).getTitle());
            body.setText(adList.get(0).getDescription());
            adList.get(0).registerViewForInteraction(icon);
            adList.get(0).registerViewForInteraction(title);
            adList.get(0).registerViewForInteraction(body);
            adList.get(0).registerViewForInteraction(cta);
        } catch (Exception ignored) {
            container.removeAllViews();
            return false;
        }
        return true;
    }
}
