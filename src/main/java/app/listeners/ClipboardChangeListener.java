/*
 * Passes the text of the first item of the primary clip to the main activity's copied-text
 * notification whenever the clipboard changes.
 */
package app.listeners;

import com.allaro.runningstatus.AD_Activity.AD_Main;

import java.util.Objects;

import app.media.status.utils.BaseClipboardListener;

public class ClipboardChangeListener extends BaseClipboardListener {
    public final AD_Main activity;

    public ClipboardChangeListener(AD_Main mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPrimaryClipChanged() {
        // If there is no clip, or its first item has null text, the call throws inside this block.
        // The exception is only printed and no notification appears.
        try {
            this.activity.showCopiedNotification(Objects.requireNonNull(this.activity.clipboardManager.getPrimaryClip().getItemAt(0).getText()).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
