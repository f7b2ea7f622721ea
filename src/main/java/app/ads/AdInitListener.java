/*
 * Supplies a Google Mobile Ads initialization listener whose single override has an empty body, so
 * nothing follows completion.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public void a(InitializationStatus initializationStatus) { }
}
