package app.nend.ui.interstitial;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;

import ad.videocache.PlaybackState;
import ads.mediation.AdUtils;
import app.ui.video.EndCardView;
import app.ui.video.MuteToggleButton;
import model.VideoAd;

/**
 * The screen of a video ad: its player, its mute state, and what a click or the end of the video
 * does.
 */
public abstract class AdVideoController extends Activity {

    /** Told of each change in the playback of an ad, by the ad's identifier. */
    public interface StateListener {
        void onStateChanged(AdVideoController controller, String identifier, PlaybackState.Status status);
    }

    /** Plays the ad's video, with the sound on or off. */
    public static class VideoPlayer {
        public final MediaPlayer mediaPlayer;
        public boolean mute;

        public VideoPlayer(MediaPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }

        public void setMute(boolean isMute) {
            mute = isMute;
            float volume = isMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** The end card's listener: the controller it belongs to. */
    public static class AdEndCardHost implements EndCardView.EndCardListener {
        public final AdVideoController this$0;

        public AdEndCardHost(AdVideoController controller) {
            this$0 = controller;
        }
    }

    /** The mute button's host: the controller it belongs to. */
    public static class AdMuteHost implements MuteToggleButton.MuteHost {
        public final AdVideoController this$0;

        public AdMuteHost(AdVideoController controller) {
            this$0 = controller;
        }
    }

    public VideoAd ad;
    public VideoPlayer videoPlayer;
    public boolean muted = true;
    public StateListener stateListener;

    /** Opens the ad's link: from the end card its own link when it has one. */
    public void onAdClicked(AdVideoController controller, boolean fromEndCard) {
        String url = fromEndCard && !TextUtils.isEmpty(ad.endCardClickUrl) ? ad.endCardClickUrl : ad.clickUrl;
        AdUtils.openUrl(controller, url);
    }

    /** What the screen does when the video has played to its end. */
    public abstract void onPlaybackCompleted();
}
