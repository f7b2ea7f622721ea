/*
 * A toggle button whose checked state controls sound, with checked meaning sound on and unchecked
 * meaning muted. Each change casts the host to AdVideoController.AdMuteHost, sets mute on its
 * controller's videoPlayer and stores the same value in the controller's muted field.
 */
package app.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import app.nend.ui.interstitial.AdVideoController;

@SuppressLint("ViewConstructor")
public class MuteToggleButton extends ToggleButton {

    public final MuteHost host;

    public MuteToggleButton(Context context, MuteHost host) {
        super(context);
        this.host = host;
        this.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton,
                                         boolean checked) {
                // Inverted on purpose of the mapping: checked true passes isMute false, so the
                // player is unmuted.
                applyMute(MuteToggleButton.this, !checked);
            }
        });
    }

    private void setMute(boolean isMute) {
        // Any other MuteHost makes this cast throw on the first toggle.
        AdVideoController.AdMuteHost muteHost = (AdVideoController.AdMuteHost) host;
        muteHost.this$0.videoPlayer.setMute(isMute);
        muteHost.this$0.muted = isMute;
    }

    public static void applyMute(MuteToggleButton owner, boolean isMute) {
        owner.setMute(isMute);
    }

    public interface MuteHost {
    }
}
