/*
 * Runs a full-screen video player for a list of VideoItem objects passed in the intent, playing
 * one item at a time with ExoPlayer. It starts at the item given by the "position" extra. Next and
 * prev release the current player and build a new one for the neighbouring item, tracked by
 * currentIndex. Touches on the player view go first to a GestureDetector: horizontal drags seek,
 * vertical drags on the right half set the music-stream volume, and vertical drags on the left
 * half set the window brightness. Each drag keeps its starting values in activity fields, and a
 * finger-up resets them. A lock flag hides the control groups and makes drags change nothing, and
 * a Timer runs a progress task on a fixed schedule until finish.
 */
package com.allaro.runningstatus.AD_video_player.AD_ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.PlaybackParameters;
import app.listeners.VideoPlayerProgressTask;
import app.listeners.VideoDialogCancelListener;
import app.listeners.VideoOverlayPermissionListener;
import lib.media.video.player.helper.MediaHelper;
import app.status.saver.common.storage.MediaStorage;
import lib.media.video.player.model.VideoItem;

import java.util.List;
import java.util.Timer;

import java.util.Objects;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Acts as the click listener for every control button and as the listener for the share popup
 * menu, so onClick and onMenuItemClick are where button and menu input arrive; touch gestures on
 * the video go through the inner GestureListener instead.
 */
public class AD_VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    public ImageButton backButton;
    public ImageButton rotateButton;
    public ImageButton shareButton;
    public ImageButton popupButton;
    public ImageButton nextButton;
    public ImageButton prevButton;
    public TextView titleText;
    public TextView speedText;
    /**
     * Playlist position of the item loaded in the player. It is read from the "position" extra,
     * changed by next, prev and position discontinuities, and used to look up both the path and
     * the title.
     */
    public int currentIndex;
    /**
     * Playlist size, captured once in onCreate; next finishes the activity when currentIndex
     * reaches this value.
     */
    public int itemCount;
    public ImageButton equalizerButton;
    public ImageButton lockButton;
    public ImageButton unlockButton;
    public ImageButton playListButton;
    public ImageButton cropButton;
    public ImageButton repeatButton;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    /**
     * Shorter side of the real display in pixels: widthPixels if the activity is created in
     * portrait, heightPixels if it is created in landscape. It is set once in onCreate and reused
     * by onConfigurationChanged to size the title.
     */
    public int screenWidth;
    public DisplayMetrics displayMetrics;
    /**
     * Started in onCreate; finish cancels it and clears the field, so the cancel in onDestroy runs
     * only if finish did not.
     */
    public Timer positionTimer;
    public AudioManager audioManager;
    /**
     * Negative means no drag baseline.
     */
    public float savedBrightness = -1;
    public ImageView volumeIcon;
    public TextView brightnessText;
    public TextView fastForwardTargetText;
    public TextView fastForwardAllText;
    public TextView fastForwardText;
    public TextView volumeText;
    public LinearLayout brightnessBox;
    public LinearLayout fastForwardBox;
    public LinearLayout volumeBox;
    /**
     * Highest music-stream index, used both to scale the volume drag and to turn the chosen index
     * into a percent.
     */
    public int maxVolume;
    public WindowManager.LayoutParams windowParams;
    /**
     * Music-stream volume at the start of the current vertical drag on the right side; -1 means no
     * baseline yet, and each finger-up sets it back to -1.
     */
    public int savedVolume = -1;
    public List<VideoItem> playlist;
    /**
     * Cleared when the player is ready and set to play, otherwise set to the inverse of
     * playWhenReady; only the listener on the player built in onCreate updates it.
     */
    public boolean isWaiting = false;
    /**
     * playWhenReady as saved in onPause, so onResume restarts only playback that was running
     * before the pause.
     */
    private boolean resumePlayback;
    /**
     * While true, seek, volume and brightness drags return early and the three control groups stay
     * hidden.
     */
    public Boolean isLocked = false;
    public int unusedCounterInit = 0;

    /**
     * Holds the crop cycle step as 0, 3 or 4; the crop branch of onClick decides which resize mode
     * each step applies.
     */
    public int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the title removal and the fullscreen flags are set before setContentView, which the
        // title feature request needs in order to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_video_player);
        playerView = findViewById(R.id.player_view);

        titleText = findViewById(R.id.title);
        rotateButton = findViewById(R.id.rotate);
        lockButton = findViewById(R.id.lock);
        unlockButton = findViewById(R.id.unlock);
        cropButton = findViewById(R.id.exo_crop);
        backButton = findViewById(R.id.back);
        shareButton = findViewById(R.id.share);
        playListButton = findViewById(R.id.playList);
        equalizerButton = findViewById(R.id.ivEqualizer);
        speedText = findViewById(R.id.pspeed);
        repeatButton = findViewById(R.id.repeat);
        popupButton = findViewById(R.id.popup);
        nextButton = findViewById(R.id.next);
        prevButton = findViewById(R.id.prev);
        volumeIcon = findViewById(R.id.app_video_volume_icon);
        ImageView brightnessIcon = findViewById(R.id.app_video_brightness_icon);
        brightnessText = findViewById(R.id.app_video_brightness);
        fastForwardText = findViewById(R.id.app_video_fastForward);
        fastForwardAllText = findViewById(R.id.app_video_fastForward_all);
        fastForwardTargetText = findViewById(R.id.app_video_fastForward_target);
        volumeText = findViewById(R.id.app_video_volume);
        brightnessBox = findViewById(R.id.app_video_brightness_box);
        fastForwardBox = findViewById(R.id.app_video_fastForward_box);
        volumeBox = findViewById(R.id.app_video_volume_box);


        // The intent must carry a "list" extra that deserializes to a List<VideoItem>, and
        // "position" must be a valid index into it, because size() and get(currentIndex) are
        // called on it directly.
        currentIndex = getIntent().getIntExtra("position", 0);
        playlist = (List<VideoItem>) getIntent().getSerializableExtra("list");
        itemCount = playlist.size();

        Log.v("brightnessv", "0.0");

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        displayMetrics = new DisplayMetrics();
        // getRealMetrics covers the whole display, system bar areas included, so screenWidth below
        // is a display size and not the app window size.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);


        windowParams = getWindow().getAttributes();
        // No override, so the user's preferred brightness applies. The brightness gesture treats
        // this negative value as having no level and starts from 50%.
        windowParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(windowParams);

        // The detector is created before the player, but its listener reads the player field only
        // when a gesture happens, so it works on whichever player next or prev has installed.
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureListener());
        // The same build, prepare, bind, play-from-zero sequence is repeated in the next and prev
        // branches of onClick; a change to how media is loaded has to be made in all four places.
        player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this)).setTrackSelector(new DefaultTrackSelector()).setLoadControl(new DefaultLoadControl()).build();
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(getBaseContext(), Util.getUserAgent(getBaseContext(), getBaseContext().getString(R.string.app_name))));
        Objects.requireNonNull(mediaSourceFactory);
        player.prepare(mediaSourceFactory.createMediaSource(MediaItem.fromUri(playlist.get(currentIndex).path)));

        playerView.setPlayer(player);

        // With playWhenReady set, playback begins as soon as the prepared source is ready,
        // starting at 0.
        player.setPlayWhenReady(true);
        player.seekTo(0);

        int sessionId = player.getAudioSessionId();

        Log.e("sessionId", "id: " + player.getAudioSessionId());
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        playListButton.setOnClickListener(this);
        equalizerButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        speedText.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        popupButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);

        // Formatting 1.0f with %s shows the label as "1.0".
        speedText.setText(String.format("%s", 1.0f));

        // Example: on a display whose shorter side is 1080 px, portrait gives the title 1080 / 7 =
        // 154 px with integer division, and landscape gives it the full 1080 px.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = displayMetrics.widthPixels;
            final ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
            layoutParams.width = screenWidth / 7;
            titleText.setLayoutParams(layoutParams);

        } else {
            screenWidth = displayMetrics.heightPixels;
            final ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
            layoutParams.width = screenWidth;
            titleText.setLayoutParams(layoutParams);

        }

        if (playlist != null) {
            titleText.setText(playlist.get(currentIndex).title);
        } else {
            titleText.setText(getString(R.string.app_name));
        }


        // This listener is attached only to the player built here; players created later by next
        // and prev are built without it, so the waiting flag, the stop on error and the title
        // update on discontinuity follow only this first instance.
        player.addListener(new Player.EventListener() {

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Player.EventListener.super.onIsLoadingChanged(isLoading);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int state) {

                // state 3: ready
                if (playWhenReady && state == 3) {
                    isWaiting = false;
                } else {
                    isWaiting = !playWhenReady;
                }
            }

            @Override
            public void onLoadingChanged(boolean b) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException player) {
                // Stops without resetting, so the player keeps its media item and position after a
                // playback error.
                AD_VideoPlayerActivity.this.player.stop(false);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }


            @Override
            public void onPlaybackSuppressionReasonChanged(int i) {

            }

            @Override
            public void onIsPlayingChanged(boolean b) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onTimelineChanged(Timeline n1, Object o, int i) {
            }

            @Override
            public void onPositionDiscontinuity(int n) {
                // The player holds one item, so its window index is an offset from currentIndex.
                // The title updates only when that gives a different list position.
                int currentWindowIndex = currentIndex + player.getCurrentWindowIndex();
                if (currentWindowIndex != currentIndex) {
                    currentIndex = currentWindowIndex;
                    titleText.setText(playlist.get(currentIndex).title);
                }
            }

            @Override
            public void onTimelineChanged(Timeline n1, int i) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean b) {

            }

            @Override
            public void onRepeatModeChanged(int i) {

            }

            @Override
            public void onMediaItemTransition(MediaItem error, int i) {
                Player.EventListener.super.onMediaItemTransition(error, i);
            }

            @Override
            public void onPlaybackStateChanged(int i) {
                Player.EventListener.super.onPlaybackStateChanged(i);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean b, int i) {
                Player.EventListener.super.onPlayWhenReadyChanged(b, i);
            }

        });
        playerView.setClickable(true);
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each event goes to the detector first; when the detector consumes it, the
                // finger-up handling below is skipped for that event.
                if (gestureDetector.onTouchEvent(event))
                    return true;
                // Masking with 255 keeps only the action bits and drops the pointer index, so case
                // 1 is ACTION_UP.
                switch (event.getAction() & 255) {
                    case 1:
                        // Clearing both baselines makes the next vertical drag read the current
                        // volume and brightness again. Hiding the three boxes removes the drag
                        // feedback once the finger lifts.
                        AD_VideoPlayerActivity.this.savedVolume = -1;
                        AD_VideoPlayerActivity.this.savedBrightness = -1.0f;
                        brightnessBox.setVisibility(View.GONE);
                        volumeBox.setVisibility(View.GONE);
                        fastForwardBox.setVisibility(View.GONE);

                        break;
                }
                // Returning false leaves the event to the view's own click handling.
                return false;
            }
        });

        positionTimer = new Timer();
        // The task is given this activity and runs first 800 ms after creation, then every 500 ms
        // on the Timer's own background thread, not on the UI thread.
        positionTimer.scheduleAtFixedRate(new VideoPlayerProgressTask
                (this), 800, 500);


    }

    @Override
    public void onDestroy() {
        // Releases whichever player the field holds at that moment, which after next or prev is no
        // longer the one built in onCreate.
        super.onDestroy();
        if (positionTimer != null)
            positionTimer.cancel();
        player.release();
    }

    @Override
    public void finish() {
        super.finish();
        if (positionTimer != null) {
            positionTimer.cancel();
            positionTimer = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // If the request with code 2084 comes back not OK, a dialog offering settings or
            // cancel is shown, and the activity finishes when it is dismissed.
            case 2084:
                if (resultCode != RESULT_OK) {
                    // The settings and cancel buttons each get this activity through their
                    // listener classes; any other request code is passed to the superclass.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need Permissions");
                    AlertDialog.Builder params = builder;
                    params.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                    params.setPositiveButton("GOTO SETTINGS",
                            new VideoOverlayPermissionListener(this));
                    params.setNegativeButton("Cancel",
                            new VideoDialogCancelListener(this));
                    builder.setOnDismissListener(dialog -> finish());
                    builder.show();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }



    @Override
    public void onPause() {
        // A locked screen is unlocked on pause: toggleControls flips isLocked back to false and
        // shows the controls, so the activity always comes back unlocked.
        if (isLocked) {
            toggleControls();
        }
        // This must be read before playWhenReady is cleared on the next line, or the saved value
        // would always be false.
        resumePlayback = player.getPlayWhenReady();
        player.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumePlayback) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are applied again on every focus gain, for example after the share
        // popup or a dialog closes.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    // Set the content to appear under the status bar so that the
                    // content doesn't resize when the status bar hides and shows.
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Hide the status bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only the title width changes here. It reuses screenWidth from onCreate, so both
        // orientations size the title from the same shorter display side.
        int orientation = this.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
            layoutParams.width = screenWidth;
            titleText.setLayoutParams(layoutParams);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
            layoutParams.width = screenWidth / 7;
            titleText.setLayoutParams(layoutParams);

        }
    }

    /**
     * Splits the time into whole hours, minutes and seconds and drops anything under one second.
     * Example: 3723000 ms gives 3723 s, 62 min and 1 h, then 3 s and 2 min remain, so the result
     * is "01:02:03". 59999 ms gives "00:59", because the hour field appears only when it is above
     * zero.
     */
    public final String formatTime(long millis) {
        int seconds = (int) (millis / 1000);
        int minutes = seconds / 60;
        int hours = minutes / 60;
        seconds = seconds % 60;
        minutes = minutes % 60;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    @Override
    public void onBackPressed() {
        player.stop(false);
        finish();

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.option_share:
                player.stop(false);
                MediaHelper.shareMedia(this, playlist.get(currentIndex).title, playlist
                        .get(currentIndex).path);
                onBackPressed();
                return true;

            case R.id.option_properties:
                MediaStorage.showProperties(this, playlist.get(currentIndex));
                return true;

        }
        return true;
    }

    /**
     * Holds the state of one drag. onDown arms isFirstScroll, and the first onScroll of that drag
     * fixes its direction, its side and its start position; these stay fixed until the next down.
     */
    public class GestureListener implements GestureDetector.OnGestureListener {
        public boolean isFirstScroll;
        public boolean isHorizontalScroll;
        public boolean isRightSide;
        /**
         * Player position when the drag began. Each seek during the drag is measured from this
         * value, not from the position after earlier seeks, so seeking never adds up across scroll
         * steps.
         */
        private long startPosition;

        public GestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            isFirstScroll = true;

            final int action = motionEvent.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:

                    if (playerView.isControllerVisible()) {
                        playerView.hideController();
                    } else {
                        playerView.showController();
                    }
                    break;

            }
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX,
                                float distanceY) {
            // The detector passes the original down event and the latest move, so x and y are
            // total offsets from where the finger landed. Only distanceX and distanceY are
            // per-step, and they are used just once, to pick the direction.
            float mOldX = downEvent.getX();
            float y = downEvent.getY() - moveEvent.getY();
            float x = downEvent.getX() - moveEvent.getX();
            if (isFirstScroll) {
                // Direction comes from the first scroll step only, and a tie counts as horizontal.
                isHorizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                // The side is judged against half of the player view's width.
                isRightSide = mOldX > ((float) AD_VideoPlayerActivity.this.playerView.getWidth()) * 0.5f;
                startPosition = AD_VideoPlayerActivity.this.player.getCurrentPosition();
                isFirstScroll = false;
            }

            float percent;
            if (isHorizontalScroll) {
                if (AD_VideoPlayerActivity.this.isLocked) {
                    return true;
                }
                long maxDur = AD_VideoPlayerActivity.this.player.getDuration();
                long currentDur = startPosition;
                // Seek distance scales the drag by the share of the view width it covers, capped
                // at 100 s or the time left that way. For example, a 1000 px wide view dragged right by 250
                // px with 300000 ms left gives 0.25 × 100000 = +25000 ms. x is down minus move, so
                // a drag to the right makes x negative and -x positive, which seeks forward.
                long distance = (long) (-x / ((float) AD_VideoPlayerActivity.this.playerView.getWidth()) * Math.min(100000L, x < 0 ? maxDur - currentDur : currentDur));
                long target = currentDur + distance;

                // The target is clamped to the range 0 to duration. At the low end, distance is
                // rewritten to the real jump, so being 12000 ms in and dragging far left shows
                // "-12s".
                if (target > maxDur) {
                    target = maxDur;
                } else if (target <= 0) {
                    target = 0;
                    distance = -currentDur;
                }

                // The cast applies before the division. A drag worth less than one second gives 0,
                // which shows nothing and does not seek.
                int time = (int) distance / 1000;

                if (time != 0) {
                    AD_VideoPlayerActivity.this.fastForwardBox.setVisibility(View.VISIBLE);
                    AD_VideoPlayerActivity.this.fastForwardText.setText(((time > 0) ? ("+" + time) : ("" + time)) + "s");
                    AD_VideoPlayerActivity.this.fastForwardTargetText.setText(formatTime(target) + "/");
                    AD_VideoPlayerActivity.this.fastForwardAllText.setText(AD_VideoPlayerActivity.this.formatTime(maxDur));
                    AD_VideoPlayerActivity.this.player.seekTo(target);

                }

            } else {
                // y is down minus move, so an upward drag gives a positive fraction of the view
                // height and raises volume or brightness.
                percent = y / ((float) AD_VideoPlayerActivity.this.playerView.getHeight());

                if (AD_VideoPlayerActivity.this.isLocked) {
                    return true;
                }

                if (isRightSide) {

                    if (AD_VideoPlayerActivity.this.savedVolume == -1) {
                        // The current stream volume becomes the baseline only on the first
                        // vertical step of a drag. Later steps add the whole drag offset to this
                        // same baseline.
                        AD_VideoPlayerActivity.this.savedVolume = AD_VideoPlayerActivity.this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        if (AD_VideoPlayerActivity.this.savedVolume < 0) {
                            AD_VideoPlayerActivity.this.savedVolume = 0;
                        }
                    }

                    // Example: maxVolume 15, baseline 5, finger moved up 40% of the height: 0.4 ×
                    // 15 truncates to 6, plus 5 gives index 11, which is shown below as 73%.
                    int index = (int) (percent * AD_VideoPlayerActivity.this.maxVolume) + AD_VideoPlayerActivity.this.savedVolume;
                    if (index > AD_VideoPlayerActivity.this.maxVolume) {
                        index = AD_VideoPlayerActivity.this.maxVolume;
                    } else if (index < 0) {
                        index = 0;
                    }
                    // Flag 0 sets the volume without showing the system volume panel, so the only
                    // feedback is this activity's volume box.
                    AD_VideoPlayerActivity.this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

                    int volume = (int) ((1.0d * index / AD_VideoPlayerActivity.this.maxVolume) * 100);
                    String text = volume + "%";
                    // At index 0 the label reads "off" and the muted icon is used instead of a
                    // percent.
                    if (volume == 0) {
                        text = "off";
                    }
                    volumeIcon.setImageResource(volume == 0 ? R.drawable.ic_volume_off : R.drawable.ic_volume_up);
                    // During a right-side drag only the volume box is visible, so feedback from an
                    // earlier brightness drag is hidden.
                    brightnessBox.setVisibility(View.GONE);
                    volumeBox.setVisibility(View.VISIBLE);
                    volumeText.setVisibility(View.VISIBLE);
                    volumeText.setText(text);

                } else {
                    if (AD_VideoPlayerActivity.this.savedBrightness < 0.0f) {

                        // The baseline is read once per drag from the window's current attributes,
                        // which hold the level set by the previous brightness drag, if any.
                        savedBrightness = getWindow().getAttributes().screenBrightness;

                        // A window screenBrightness of 0 or below has no usable level. That
                        // includes the negative "no override" value set in onCreate. The drag
                        // then starts from 50%.
                        if (AD_VideoPlayerActivity.this.savedBrightness <= 0.00f) {
                            AD_VideoPlayerActivity.this.savedBrightness = 0.50f;
                        } else if (AD_VideoPlayerActivity.this.savedBrightness < 0.01f) {
                            AD_VideoPlayerActivity.this.savedBrightness = 0.01f;
                        }
                    }

                    AD_VideoPlayerActivity.this.brightnessBox.setVisibility(View.VISIBLE);


                    WindowManager.LayoutParams lpa = getWindow().getAttributes();
                    // Example: baseline 0.50 with the finger moved up 20% of the height gives
                    // 0.70, shown as "70%". A full-height drag down from 0.50 is clamped to 0.01
                    // and shown as "1%".
                    lpa.screenBrightness = savedBrightness + (percent);
                    if (lpa.screenBrightness > 1.0f) {
                        lpa.screenBrightness = 1.0f;
                    } else if (lpa.screenBrightness < 0.01f) {
                        lpa.screenBrightness = 0.01f;
                    }

                    AD_VideoPlayerActivity.this.brightnessText.setText(((int) (lpa.screenBrightness * 100)) + "%");
                    // The brightness is a window attribute, so it applies only while this
                    // activity's window is shown and leaves the system setting unchanged.
                    getWindow().setAttributes(lpa);
                }
            }
            // Every scroll returns true, including locked ones and seeks too small to act on.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent moveEvent, float v, float v1) {
            // Flings are not handled, so releasing a fast drag has no effect beyond what the
            // scroll steps already did.
            return false;
        }
    }

    @Override
    public void onClick(View v) {

        // Buttons are matched by identity against the fields bound in onCreate, so a view that is
        // not one of them falls through every branch and nothing happens.
        if (v == backButton) {
            onBackPressed();
        } else if (v == shareButton) {

            PopupMenu popupMenu = new PopupMenu(AD_VideoPlayerActivity.this, shareButton);
            popupMenu.setOnMenuItemClickListener(AD_VideoPlayerActivity.this);
            popupMenu.inflate(R.menu.player_option);
            popupMenu.show();
        } else if (v == lockButton) {
            // The lock flips isLocked instead of setting it to true; it hides the bottom,
            // center-left and top groups and shows only the unlock button, which leads back
            // through toggleControls.
            isLocked = !isLocked;
            findViewById(R.id.bottom_control).setVisibility(View.INVISIBLE);
            findViewById(R.id.center_left_control).setVisibility(View.INVISIBLE);
            findViewById(R.id.top_control).setVisibility(View.INVISIBLE);
            unlockButton.setVisibility(View.VISIBLE);
        } else if (v == nextButton) {
            // currentIndex is increased before the bounds check, so tapping next on the last item
            // makes it equal to itemCount, and the activity stops playback and finishes.
            currentIndex++;
            if (currentIndex < itemCount) {
                // The old player is released before its replacement is built and bound to the
                // view. The new player starts the next item from 0, and the title is updated here
                // directly.
                player.release();
                player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(getBaseContext())).setTrackSelector(new DefaultTrackSelector()).setLoadControl(new DefaultLoadControl()).build();
                ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(getBaseContext(), Util.getUserAgent(getBaseContext(), getBaseContext().getString(R.string.app_name))));
                Objects.requireNonNull(mediaSourceFactory);
                player.prepare(mediaSourceFactory.createMediaSource(MediaItem.fromUri(playlist.get(currentIndex).path)));

                playerView.setPlayer(player);

                player.setPlayWhenReady(true);
                player.seekTo(0);
                titleText.setText(playlist.get(currentIndex).title);
            } else {
                player.stop(false);
                finish();

            }
        } else if (v == prevButton) {
            currentIndex--;
            // On the first item, prev moves back to index 0 and reloads that item.
            // seekTo(currentIndex) therefore seeks to 0, because currentIndex was just reset.
            if (currentIndex < 0) {
                player.release();
                currentIndex = 0;
                player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(getBaseContext())).setTrackSelector(new DefaultTrackSelector()).setLoadControl(new DefaultLoadControl()).build();
                ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(getBaseContext(), Util.getUserAgent(getBaseContext(), getBaseContext().getString(R.string.app_name))));
                Objects.requireNonNull(mediaSourceFactory);
                player.prepare(mediaSourceFactory.createMediaSource(MediaItem.fromUri(playlist.get(0).path)));

                playerView.setPlayer(player);

                player.setPlayWhenReady(true);
                player.seekTo(currentIndex);
                titleText.setText(playlist.get(currentIndex).title);
            } else {
                // Otherwise prev runs the same rebuild as next, for the item just before the one
                // that was playing.
                player.release();
                player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(getBaseContext())).setTrackSelector(new DefaultTrackSelector()).setLoadControl(new DefaultLoadControl()).build();
                ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(getBaseContext(), Util.getUserAgent(getBaseContext(), getBaseContext().getString(R.string.app_name))));
                Objects.requireNonNull(mediaSourceFactory);
                player.prepare(mediaSourceFactory.createMediaSource(MediaItem.fromUri(playlist.get(currentIndex).path)));

                playerView.setPlayer(player);

                player.setPlayWhenReady(true);
                player.seekTo(0);
                titleText.setText(playlist.get(currentIndex).title);
            }

        } else if (v == unlockButton) {
            // Unlock goes through toggleControls, which flips isLocked back and shows the control
            // groups again.
            toggleControls();
        } else if (v == cropButton) {
            // Starting from RESIZE_MODE_FIT with resizeMode 0, taps go like this: 0 applies zoom
            // and stores 3, 3 applies fit and stores 4, 4 applies fit and stores 0. Any other
            // value leaves the mode unchanged, and the icon is the same at every step.
            if (resizeMode == 0) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                resizeMode = 3;
                cropButton.setImageResource(R.drawable.ic_fullscreen);
            } else if (resizeMode == 3) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                cropButton.setImageResource(R.drawable.ic_fullscreen);
                resizeMode = 4;
            } else if (resizeMode == 4) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                cropButton.setImageResource(R.drawable.ic_fullscreen);
                resizeMode = 0;
            }
        } else if (v == speedText) {

        } else if (v == rotateButton) {
            // From portrait it requests sensor landscape, which allows either landscape side; from
            // landscape it requests fixed portrait. After a tap the orientation stays at the
            // requested one.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Flips isLocked and always shows the three control groups while hiding unlock. Both callers,
     * the unlock button and onPause, reach it only while locked, so the screen ends up unlocked.
     */
    public final void toggleControls() {
        isLocked = !isLocked;
        findViewById(R.id.bottom_control).setVisibility(View.VISIBLE);
        findViewById(R.id.center_left_control).setVisibility(View.VISIBLE);
        findViewById(R.id.top_control).setVisibility(View.VISIBLE);
        unlockButton.setVisibility(View.INVISIBLE);
    }
}
