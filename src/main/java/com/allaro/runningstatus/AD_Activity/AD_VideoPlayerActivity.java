/*
 * Full-screen video player that plays one entry at a time from a list of VideoItem passed in the
 * launching intent, starting at the "position" extra, through an ExoPlayer bound to a PlayerView.
 * Touches on the player view go to a GestureDetector. Vertical drags on the right half set the
 * music stream volume, vertical drags on the left half set window brightness, and horizontal drags
 * seek; none of these act while the controls are locked. onClick replaces the player to move to
 * the next or previous entry, and also locks the controls, cycles the resize mode, rotates the
 * screen and opens a share/properties popup. A Timer started in onCreate runs a progress task
 * until finish or onDestroy cancels it.
 */
package com.allaro.runningstatus.AD_Activity;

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
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import common.text.format.util.Strings;
import app.listeners.VideoDialogCancelListener;
import app.listeners.VideoOverlayPermissionListener;
import app.listeners.VideoPlayerProgressTask;
import lib.media.video.player.model.VideoItem;
import lib.media.video.player.helper.MediaHelper;
import app.status.saver.common.storage.MediaStorage;

import java.util.List;
import java.util.Objects;
import java.util.Timer;

import androidx.appcompat.app.AppCompatActivity;

public class AD_VideoPlayerActivity
  extends AppCompatActivity
  implements View.OnClickListener, PopupMenu.OnMenuItemClickListener
{
  public PlayerView playerView;
  /**
   * Portrait reads widthPixels and landscape reads heightPixels, so either way this holds the side
   * that runs across the screen in portrait; onConfigurationChanged reuses it when sizing the
   * title.
   */
  public int screenWidth;
  /**
   * Filled by getRealMetrics, so the sizes include the areas under the system bars.
   */
  public DisplayMetrics displayMetrics;
  public AudioManager audioManager;
  /**
   * Upper bound of the STREAM_MUSIC volume index; volume swipes scale by it and turn the result
   * into a percentage.
   */
  public int maxVolume;
  /**
   * -1 means no brightness swipe is in progress; the first vertical drag on the left half stores a
   * value in 0.01..1 here, and finger-up resets it to -1.
   */
  public float brightnessStart = -1;
  public WindowManager.LayoutParams windowParams;
  public TextView titleText;
  public ImageButton rotateButton;
  public ImageButton lockButton;
  public ImageButton unlockButton;
  public ImageButton backButton;
  public ImageButton shareButton;
  public ImageButton playListButton;
  public ImageButton equalizerButton;
  public TextView speedText;
  public ImageButton repeatButton;
  public ImageButton popupButton;
  public ImageButton nextButton;
  public ImageButton prevButton;
  public ImageButton cropButton;
  
  public boolean isBuffering = false;
  /**
   * Flipped by the lock button and by toggleControls; while true, swipes change nothing, but a
   * touch-down still shows or hides the player controller.
   */
  public Boolean isLocked = false;
  /**
   * Saved in onPause and read in onResume, so playback restarts only if it was wanted before the
   * pause.
   */
  private boolean resumePlayback;
  /**
   * A counter for the crop button's cycle 0 → 3 → 4 → 0; it is not the value passed to
   * setResizeMode.
   */
  public int resizeMode = 0;
  public SimpleExoPlayer player;
  public ImageView volumeIcon;
  public TextView brightnessText;
  public TextView fastForwardText;
  public TextView fastForwardAllText;
  public TextView fastForwardTargetText;
  public TextView volumeText;
  public LinearLayout brightnessBox;
  public LinearLayout fastForwardBox;
  public LinearLayout volumeBox;
  
  public Timer progressTimer;
  /**
   * Index into videoList of the entry on screen; title, share and properties all read it.
   */
  public int currentIndex;
  
  public List<VideoItem> videoList;
  /**
   * List size cached in onCreate; the next button finishes the activity once currentIndex reaches
   * it.
   */
  public int videoCount;
  /**
   * -1 until the first right-half vertical drag of a gesture stores the stream volume; each later
   * scroll adds the whole drag to this start value, so changes do not pile up across scroll
   * events.
   */
  public int volumeStart = -1;
  public int extraState = 0;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    
    super.onCreate(savedInstanceState);
    
    // Must run before setContentView, which is called below; asking for a window feature after the
    // content is set throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    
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
    
    currentIndex = getIntent().getIntExtra("position", 0);
    // Unchecked cast of the serialized extra; if the extra is missing, the size call on the next
    // line throws, so this activity needs the "list" extra.
    videoList = (List<VideoItem>) getIntent().getSerializableExtra("list");
    videoCount = videoList.size();
    
    Log.v("brightnessv", "" + 0.0f);
    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    
    displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
    
    maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    windowParams = getWindow().getAttributes();
    // BRIGHTNESS_OVERRIDE_NONE is negative, which makes the window follow the system level; the
    // brightness swipe later treats a value at or below 0 as "not set".
    windowParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
    getWindow().setAttributes(windowParams);
    
    player = new SimpleExoPlayer.Builder(this
      , new DefaultRenderersFactory(this))
      .setTrackSelector(new DefaultTrackSelector())
      .setLoadControl(new DefaultLoadControl()).build();
    // The user agent is built from the app name; progressive sources read one whole file through
    // this factory.
    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getBaseContext(), Util.getUserAgent(getBaseContext(), getBaseContext().getString(R.string.app_name)));
    ProgressiveMediaSource.Factory mediSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    Objects.requireNonNull(mediSourceFactory);
    // Only the entry at currentIndex goes to the player, so next and prev must build a new player
    // instead of moving inside a playlist.
    player.prepare(mediSourceFactory.createMediaSource(MediaItem.fromUri(videoList.get(currentIndex).path)));
    
    playerView.setPlayer(player);
    // Playback starts as soon as the player is ready, from the start of the item.
    player.setPlayWhenReady(true);
    player.seekTo(0);
    int sessionId = player.getAudioSessionId();
    Log.e("sessionId", Strings.startBuilder("id: ").append(player.getAudioSessionId()).toString());
    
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
    
    // String.format of 1.0f with "%s" shows the label as "1.0".
    speedText.setText(String.format("%s", 1.0f));
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      screenWidth = displayMetrics.widthPixels;
      ViewGroup.LayoutParams lp = titleText.getLayoutParams();
      // The title takes a seventh of the width in portrait; for example 1080 px gives 1080 / 7 =
      // 154 px after integer division.
      lp.width = screenWidth / 7;
      titleText.setLayoutParams(lp);
      
    } else {
      screenWidth = displayMetrics.heightPixels;
      ViewGroup.LayoutParams lp = titleText.getLayoutParams();
      lp.width = screenWidth;
      titleText.setLayoutParams(lp);
    }
    
    if (videoList != null)
      titleText.setText(videoList.get(currentIndex).title);
    else
      titleText.setText(getString(R.string.app_name));
    
    player.addListener(new Player.EventListener() {
      
      @Override
      public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        
        // 3 is the ready state
        if (playWhenReady && (playbackState == 3)) {
          // Both branches give false whenever playWhenReady is true, so in effect isBuffering
          // equals !playWhenReady.
          isBuffering = false;
        } else {
          isBuffering = !playWhenReady;
        }
        
      }
      
      @Override
      public void onPlaybackStateChanged(int value) {
        Player.EventListener.super.onPlaybackStateChanged(value);
      }
      
      @Override
      public void onIsLoadingChanged(boolean enabled) {
        Player.EventListener.super.onIsLoadingChanged(enabled);
      }
      
      @Override
      public void onLoadingChanged(boolean enabled) {
      
      }
      
      @Override
      public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
      
      }
      
      @Override
      public void onSeekProcessed() {
      
      }
      
      @Override
      public void onPlayerError(ExoPlaybackException error) {
        // Stops without resetting the player, so the failed item stays set up in it.
        player.stop(false);
      }
      
      @Override
      public void onPositionDiscontinuity(int reason) {
        // The player can move to another item on its own. currentIndex follows the player's index
        // so the title and later share or properties actions refer to the item on screen. The
        // player is given only the video at currentIndex, so its own index counts from there.
        int newIndex = currentIndex + player.getCurrentWindowIndex();
        // The title changes only when the player reports a window index other than 0.
        if (newIndex != currentIndex) {
          currentIndex = newIndex;
          titleText.setText(videoList.get(newIndex).title);
          
        }
      }
      
      @Override
      public void onTimelineChanged(Timeline timeline, int reason) {
        
      }
      
      @Override
      public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        
      }
      
      @Override
      public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
      }
      
      
      @Override
      public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
      
      }
      
      
      @Override
      public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
      }
      
      @Override
      public void onPlaybackSuppressionReasonChanged(int value) {
      
      }
      
      @Override
      public void onIsPlayingChanged(boolean enabled) {
      
      }
      
      @Override
      public void onRepeatModeChanged(int value) {
      
      }
      
      @Override
      public void onShuffleModeEnabledChanged(boolean enabled) {
      
      }
    });
    
    // PlayerGestureListener turns raw touches into down and scroll calls; its state lasts from one
    // down event to the next.
    GestureDetector detector = new GestureDetector(this, new PlayerGestureListener());
    playerView.setClickable(true);
    playerView.setOnTouchListener((view, motionEvent) -> {
      // Pass the event to the gesture detector first.
      if (detector.onTouchEvent(motionEvent)) {
        return true;
      } else {
        // Needed to detect when the finger has lifted from the surface.
        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
          // Clearing the start values makes the next gesture read the current volume and
          // brightness again instead of reusing this gesture's start.
          volumeStart = -1;     //reset start volume
          brightnessStart = -1; //reset start brightness
          brightnessBox.setVisibility(View.GONE);
          volumeBox.setVisibility(View.GONE);    //hide volume box
          fastForwardBox.setVisibility(View.GONE);
        }
      }
      // Events the detector does not claim, including the up event, are left for the view's own
      // handling.
      return false;
    });
    progressTimer = new Timer();
    VideoPlayerProgressTask progressTask = new VideoPlayerProgressTask(this);
    // The first run comes after 800 ms and then every 500 ms; Timer runs the task on its own
    // background thread, not the main thread.
    progressTimer.scheduleAtFixedRate(progressTask, 800, 500);
    
  }
  
  /**
   * Turns milliseconds into "mm:ss", or "hh:mm:ss" once an hour is reached; for example 65,000
   * gives "01:05" and 3,725,000 gives 3725 s, which is "01:02:05".
   */
  public final String formatTime(long position) {
    int totalSeconds = (int) (position / 1000);
    int seconds = totalSeconds % 60;
    int minutes = (totalSeconds / 60) % 60;
    int hours = totalSeconds / 3600;
    return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
      : String.format("%02d:%02d", minutes, seconds);
  }
  
  /**
   * Undoes the lock branch of onClick: it flips isLocked and shows the three control groups
   * whatever the new value is, so callers only call it while locked (the unlock button, and
   * onPause when isLocked is true).
   */
  public final void toggleControls() {
    isLocked = !isLocked;
    
    findViewById(R.id.bottom_control).setVisibility(View.VISIBLE);
    findViewById(R.id.center_left_control).setVisibility(View.VISIBLE);
    findViewById(R.id.top_control).setVisibility(View.VISIBLE);
    unlockButton.setVisibility(View.INVISIBLE);
  }
  
  /**
   * Per-gesture state: onDown sets firstScroll, so the first scroll of each gesture fixes the
   * direction, the screen half and the seek start for the rest of that gesture.
   */
  public class PlayerGestureListener implements GestureDetector.OnGestureListener {
    public boolean firstScroll = false;
    public boolean isHorizontalScroll = false;
    public boolean startsOnRightHalf = false;
    public long seekStartPosition;
    
    @Override
    public boolean onDown(MotionEvent motionEvent) {
      firstScroll = true;
      int action = motionEvent.getAction();
      // Each touch-down toggles the ExoPlayer controller, so a drag also shows or hides the
      // controls when it starts.
      if (action == MotionEvent.ACTION_DOWN) {
        if (playerView.isControllerVisible())
          playerView.hideController();
        else
          playerView.showController();
      }
      // Returning true lets the touch listener consume the down event, so the view keeps getting
      // the move events that drive onScroll.
      return true;
    }
    
    @Override
    public void onShowPress(MotionEvent motionEvent) {
    
    }
    
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
      return false;
    }
    
    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
      float absDistanceX = Math.abs(distanceX);
      float absDistanceY = Math.abs(distanceY);
      
      float startingX = motionEvent.getX();
      float startingY = motionEvent.getY();
      // distanceX/Y are deltas since the previous scroll event, while diffX/diffY are totals from
      // the gesture's first event; diffY is positive when the finger moved up, because screen Y
      // grows downward.
      float diffY = startingY - motionEvent1.getY();
      float diffX = startingX - motionEvent1.getX();
      if (firstScroll) {
        // The direction comes from the first delta only; when the two are equal the drag counts as
        // horizontal.
        isHorizontalScroll = absDistanceX >= absDistanceY;
        // The half is judged against the current view width.
        startsOnRightHalf = startingX > (playerView.getWidth() * 0.5f);
        // Stored once, so every seek in the gesture is measured from where playback stood when the
        // drag began.
        seekStartPosition = player.getCurrentPosition();
        firstScroll = false;
      }
      if (!isHorizontalScroll) {
        // Fraction of the view height dragged upward; for example a 250 px upward drag on a 1000
        // px view gives 0.25.
        float perc = diffY / playerView.getHeight();
        if (!isLocked) {
          if (startsOnRightHalf) {         //volume control
            if (volumeStart == -1) {
              volumeStart = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);   //get current volume
            }
            if (volumeStart < 0)           //ensure it is positive
              volumeStart = 0;
            // Example: maxVolume 15, volumeStart 5, perc 0.25 gives 5 + (int) 3.75 = 8; the clamps
            // below keep the result in 0..maxVolume.
            int volumeNow = volumeStart + (int) (perc * maxVolume);        //slide up = increase
            if (volumeNow > maxVolume)     //ensure final volume cannot be greater than maxVolume
              volumeNow = maxVolume;
            if (volumeNow < 0)             //ensure final volume cannot be negative
              volumeNow = 0;
            // Flags 0 changes the volume without showing the system volume panel.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeNow, 0);
            
            // Example: 8 of 15 gives 53.33, shown as "53%"; a result of 0 is shown as "off" with
            // the muted icon.
            int volPerc = (int) ((1.0 * volumeNow) / maxVolume * 100);
            String msg = volPerc + "%";
            if (volPerc == 0)
              msg = "off";
            volumeIcon.setImageResource(volPerc == 0 ? R.drawable.ic_volume_off : R.drawable.ic_volume_up);
            brightnessBox.setVisibility(View.GONE);
            volumeBox.setVisibility(View.VISIBLE);  //show volume box
            volumeText.setVisibility(View.VISIBLE);
            volumeText.setText(msg);         //display in percent
          } else {
            if (brightnessStart < 0) {
              brightnessStart = getWindow().getAttributes().screenBrightness;  //get current phone screen brightness
              // A value of 0 or below means no brightness of its own is set yet, and onCreate keeps
              // the system level. The first brightness swipe therefore starts from 0.5.
              if (brightnessStart <= 0.00f)   //when brightness is not defined yet, at the start
                brightnessStart = 0.50f;
              if (brightnessStart < 0.01f)    //ensure originalBrightness is visible
                brightnessStart = 0.01f;
            }
            brightnessBox.setVisibility(View.VISIBLE);    //show brightness box
            WindowManager.LayoutParams lpa = getWindow().getAttributes();
            // A drag over the full view height moves brightness by 1.0; for example start 0.5 and
            // perc -0.3 give 0.2, shown as "20%".
            lpa.screenBrightness = brightnessStart + perc;  //slide up = increase
            if (lpa.screenBrightness > 1.0f)     //ensure brightness cannot be greater than 1
              lpa.screenBrightness = 1.0f;
            else if (lpa.screenBrightness < 0.01f)
              lpa.screenBrightness = 0.01f;
            brightnessText.setText(((int) (lpa.screenBrightness * 100)) + "%");  //display in percent
            getWindow().setAttributes(lpa);           //change brightness
          }
        }
      } else {
        if (!isLocked) {
          // Fraction of the width dragged right; diffX is start minus current, so it is negated to
          // make a rightward drag positive.
          float perc = -diffX / playerView.getWidth();
          long length = player.getDuration();
          long position = seekStartPosition;
          long FullRange = 100 * 1000;         //a full-width swipe seeks by at most 100 seconds
          // Example: length 300,000, position 250,000, perc 0.5 caps the range at the remaining
          // 50,000, so seekLength is 25,000, seekTo is 275,000 and the label reads "+25s".
          if (perc > 0 && FullRange > (length - position)) //full range cannot be greater than remaining time
          {
            FullRange = (length - position);
          }
          long seekLength = (long) (FullRange * perc);
          long seekTo = position + seekLength;   //slide right = increase
          if (seekTo > length) {       //ensure finalPosition cannot be greater than track length
            seekTo = length;
          } else if (seekTo <= 0) {            //ensure finalPosition cannot be negative
            seekTo = 0;
            // Example: position 30,000 and perc -0.5 give -50,000, clamped to 0; seekLength
            // becomes -30,000, so the label shows the real jump, "-30s".
            seekLength = seekTo - position;
          }
          int seekSecond = (int) seekLength / 1000;      //convert to seconds
          // A drag worth less than one second neither seeks nor shows the box.
          if (seekSecond != 0) {
            int y = (int) seekLength / 1000;  //convert to seconds
            fastForwardBox.setVisibility(View.VISIBLE);
            String msg = (y > 0 ? "+" : "") + y;
            fastForwardText.setText(msg + "s");
            fastForwardTargetText.setText(formatTime(seekTo) + "/");
            fastForwardAllText.setText(formatTime(length));
            player.seekTo(seekTo);          //increase/decrease by time interval provided by user
          }
        }
      }
      return true;
    }
    
    @Override
    public void onLongPress(MotionEvent motionEvent) {
    
    }
    
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
      return false;
    }
  }
  
  /**
   * Cancelling here and clearing the field means onDestroy's null check skips a second cancel
   * after a normal finish.
   */
  @Override
  public void finish() {
    super.finish();
    
    if (progressTimer != null) {
      progressTimer.cancel();
      progressTimer = null;
    }
    
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The dialog is shown, and the activity finishes when it is dismissed.
    if (requestCode == 2084) {
      if (resultCode != RESULT_OK) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        AlertDialog.Builder params = builder;
        params.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        
        VideoOverlayPermissionListener positiveListener = new VideoOverlayPermissionListener(this);
        params.setPositiveButton("GOTO SETTINGS", positiveListener);
        
        VideoDialogCancelListener negativeListener = new VideoDialogCancelListener(this);
        params.setNegativeButton("Cancel", negativeListener);
        builder.setOnDismissListener(dialog -> finish());
        builder.show();
      }
      // For this code, super is skipped even when the result is RESULT_OK.
      return;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called; finish ends the activity, and the player is released
    // later in onDestroy.
    player.stop(false);
    finish();
  }
  
  @Override
  public void onClick(View view) {
    // Each branch matches by object identity against the buttons looked up in onCreate.
    if (view == backButton) {
      onBackPressed();
    } else if (view == shareButton) {
      // The popup is anchored to the share button; onMenuItemClick handles its items.
      PopupMenu popupMenu = new PopupMenu(this, shareButton);
      popupMenu.setOnMenuItemClickListener(this);
      popupMenu.inflate(R.menu.player_option);
      popupMenu.show();
    } else if (view == lockButton) {
      // Paired with toggleControls: this hides the three control groups and leaves only the unlock
      // button showing.
      isLocked = !isLocked;
      findViewById(R.id.bottom_control).setVisibility(View.INVISIBLE);
      findViewById(R.id.center_left_control).setVisibility(View.INVISIBLE);
      findViewById(R.id.top_control).setVisibility(View.INVISIBLE);
      unlockButton.setVisibility(View.VISIBLE);
    } else if (view == nextButton) {
      
      // The index moves first; if it passes the end, playback stops and the activity finishes
      // instead of wrapping.
      currentIndex += 1;
      
      if (currentIndex < videoCount) {
        // The old player is stopped and released before a new one is built for the single next
        // entry and bound to the view.
        player.stop(false);
        player.release();
        player = new SimpleExoPlayer.Builder(AD_VideoPlayerActivity.this
          , new DefaultRenderersFactory(getBaseContext()))
          .setTrackSelector(new DefaultTrackSelector())
          .setLoadControl(new DefaultLoadControl()).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getBaseContext(), Util.getUserAgent(getBaseContext(), getBaseContext().getString(R.string.app_name)));
        ProgressiveMediaSource.Factory mediSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        Objects.requireNonNull(mediSourceFactory);
        player.prepare(mediSourceFactory.createMediaSource(MediaItem.fromUri(videoList.get(currentIndex).path)));
        
        playerView.setPlayer(player);
        player.setPlayWhenReady(true);
        player.seekTo(0);
        titleText.setText(videoList.get(currentIndex).title);
      } else {
        player.stop(false);
        finish();
      }
    
    } else if (view == prevButton) {
      currentIndex -= 1;
      // Going before the first entry clamps to 0 and restarts it; currentIndex is 0 there, so
      // seekTo goes to the start.
      if (currentIndex < 0) {
        player.stop(false);
        player.release();
        currentIndex = 0;
        player = new SimpleExoPlayer.Builder(AD_VideoPlayerActivity.this
          , new DefaultRenderersFactory(getBaseContext()))
          .setTrackSelector(new DefaultTrackSelector())
          .setLoadControl(new DefaultLoadControl()).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getBaseContext(), Util.getUserAgent(getBaseContext(), getBaseContext().getString(R.string.app_name)));
        ProgressiveMediaSource.Factory mediSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        Objects.requireNonNull(mediSourceFactory);
        player.prepare(mediSourceFactory.createMediaSource(MediaItem.fromUri(videoList.get(0).path)));
        
        playerView.setPlayer(player);
        player.setPlayWhenReady(true);
        player.seekTo(currentIndex);
        titleText.setText(videoList.get(currentIndex).title);
      } else {
        player.stop(false);
        player.release();
        player = new SimpleExoPlayer.Builder(AD_VideoPlayerActivity.this
          , new DefaultRenderersFactory(getBaseContext()))
          .setTrackSelector(new DefaultTrackSelector())
          .setLoadControl(new DefaultLoadControl()).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getBaseContext(), Util.getUserAgent(getBaseContext(), getBaseContext().getString(R.string.app_name)));
        ProgressiveMediaSource.Factory mediSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        Objects.requireNonNull(mediSourceFactory);
        player.prepare(mediSourceFactory.createMediaSource(MediaItem.fromUri(videoList.get(currentIndex).path)));
        
        playerView.setPlayer(player);
        player.setPlayWhenReady(true);
        player.seekTo(0);
        titleText.setText(videoList.get(currentIndex).title);
      }
    } else if (view == unlockButton) {
      toggleControls();
    } else if (view == cropButton) {
      // Taps cycle zoom (4), fit (0), fit (0) through the three states, and the icon stays the
      // same throughout.
      if (resizeMode == 0) {
        playerView.setResizeMode(4);       //zoom
        resizeMode = 3;
        cropButton.setImageResource(R.drawable.ic_fullscreen);
        
      } else if (resizeMode == 3) {
        playerView.setResizeMode(0);       //fit
        cropButton.setImageResource(R.drawable.ic_fullscreen);
        resizeMode = 4;
      } else if (resizeMode == 4) {
        playerView.setResizeMode(0);       //fit
        cropButton.setImageResource(R.drawable.ic_fullscreen);
        resizeMode = 0;
      }
    } else if (view == speedText) {
      // the speed label has no action
    } else if (view == rotateButton) {
      // The requested orientation stays in force afterwards, so the screen no longer follows the
      // device until the next tap.
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
      else {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
    }
    
    
  }
  
  
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Applies the same title widths as onCreate, using the screenWidth stored there.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
      layoutParams.width = screenWidth;
      titleText.setLayoutParams(layoutParams);
    } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      ViewGroup.LayoutParams lp = titleText.getLayoutParams();
      lp.width = screenWidth / 7;
      titleText.setLayoutParams(lp);
    }
  }
  
  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.option_share: {
        // Share stops playback, hands title and path to MediaHelper, then leaves through
        // onBackPressed, which finishes the activity.
        player.stop(false);
        MediaHelper.shareMedia(this, videoList.get(currentIndex).title, videoList.get(currentIndex).path);
        onBackPressed();
        return true;
      }
      
     
      case R.id.option_properties: {
        MediaStorage.showProperties(this, videoList.get(currentIndex));
        return true;
      }
      
    }
    // Unknown item ids are also reported as handled.
    return true;
  }
  
  @Override
  public void onPause() {
    // Unlocking before pausing means the controls are visible when the activity comes back.
    if (isLocked) {
      toggleControls();
    }
    // Saved before pausing, so onResume restarts playback only if it was wanted.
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
  public void onDestroy() {
    super.onDestroy();
    // Covers a destroy that was not preceded by finish; after finish the field is already null.
    if (progressTimer != null)
      progressTimer.cancel();
    // Releases whichever player is current; next and prev release the ones they replace.
    player.release();
  }
  
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    
    super.onWindowFocusChanged(hasFocus);
    // Applied on every focus gain, so the system bars hide again when the window comes back from a
    // dialog, the popup menu or another app.
    if (hasFocus) {
      View decorView = getWindow().getDecorView();
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_FULLSCREEN
        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
  }
}
