/*
 * An AdCallback that adds no behaviour and ignores the manager given to its constructor.
 */
package app.ads;

import com.pesonal.adsdk.AppClass;

public class NoOpAppListener implements AppClass.AdCallback {

    public NoOpAppListener(AppClass.AppOpenManager2 m) {
    }

}
