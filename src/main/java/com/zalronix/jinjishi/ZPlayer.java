/*
 * Wraps a VideoView in a custom FrameLayout that inflates its own layout and wires taps, buttons
 * and dialogs to playback. Playback state lives in isPlaying and currentUrl: playUrl loads an
 * address, start or resume plays it, and setPlaying updates the button text, the cover, the
 * once-a-second progressTick loop and the action listener together. The stream addresses are
 * stored by separate setters and read only by the quality dialog, start's default and the error
 * fall-back. The episode list marks the current lesson through its isRecod flag, and picking a
 * lesson hands that lesson's getPostion value to the CodeListener rather than loading anything
 * here. Full screen comes both from the button, which requests an orientation, and from
 * onConfigurationChanged, and both end in applyFullScreen. The network receiver is registered on
 * attach and unregistered on detach.
 */
package com.zalronix.jinjishi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.zalronix.jinjishi.httpbean.ZYPlayerListBean;
import com.zalronix.jinjishi.listener.CodeListener;
import com.zalronix.jinjishi.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's video player view over Android's VideoView: a top bar (back, title), the video, and a
 * control bar (play/pause, seek bar, quality, episodes, sleep timer, full screen). Setters return
 * the player so they can be chained.
 */
public class ZPlayer extends FrameLayout {

    /** The screen told of network changes and of the player's state. */
    public interface PlayerActionListener {
        /**
         * Every callback has an empty default, so a screen overrides only the ones it needs.
         */
        default void onWifiConnected() {
        }

        default void onMobileConnected() {
        }

        default void onNetworkDisconnected() {
        }

        /**
         * Chosen only when neither Wi-Fi nor a connection is found and the broadcast carries
         * EXTRA_NO_CONNECTIVITY as true; otherwise onNetworkDisconnected is called.
         */
        default void onNoNetwork() {
        }

        /** Playback started, paused, came to its end or failed. */
        default void onPlayerEvent() {
        }
    }

    /** The sleep timer's pick in seconds: 0 (off), 1800 or 3600. */
    public interface PlayTimeListener {
        /**
         * The player only reports the pick from the timer dialog; it never stops playback on it
         * itself.
         */
        void onPlayTime(long seconds);
    }

    /** Once a second while playing: position and length in milliseconds. */
    public interface OnProgressListener {
        /**
         * Total is passed on as VideoView reports it, so before the stream is ready it may be 0 or
         * less.
         */
        void onProgress(int progress, int total);
    }

    /** How much of the stream is buffered, in percent of 100. */
    public interface BufferListener {
        /**
         * Total is always 100, so progress is a percentage.
         */
        void onBuffer(int progress, int total);
    }

    public interface FullScreenListener {
        /**
         * Called on every applyFullScreen with the new state, even when that state did not change.
         */
        void onFullScreenChanged(boolean full);
    }

    public interface OnPlayStartListener {
        /**
         * Fired by start() only, not by resume(), so it signals a fresh load or an explicit start.
         */
        void onPlayStart();
    }

    /**
     * Parallel to TIMER_SECONDS: the dialog's index picks from both, so both arrays must keep the
     * same length and order.
     */
    private static final String[] TIMER_LABELS = {"不开启", "30分钟", "60分钟"};
    private static final long[] TIMER_SECONDS = {0, 30 * 60, 60 * 60};

    /**
     * Written by setPlaying; progressTick keeps rescheduling itself only while this is true.
     */
    public boolean isPlaying;

    private final VideoView videoView;
    private final View cover;
    private final View topBar;
    private final View navIcon;
    private final TextView titleView;
    private final View controller;
    private final TextView playButton;
    private final SeekBar seekBar;
    private final TextView timeView;
    private final View fullButton;

    private PlayerActionListener actionListener;
    private PlayTimeListener playTimeListener;
    private CodeListener codeListener;
    private OnProgressListener progressListener;
    private BufferListener bufferListener;
    private FullScreenListener fullScreenListener;
    private OnPlayStartListener playStartListener;
    private Runnable completeRunnable;

    /**
     * Never null, because setPlayerList swaps null for an empty list.
     */
    private List<ZYPlayerListBean> playerList = new ArrayList<>();
    private String url;
    private String tpUrl;
    private String highUrl;
    private String superUrl;
    private String shareUrl;
    /**
     * The address loaded last, or null before any playUrl and after release; start, resume,
     * togglePlay and the error fall-back branch on it.
     */
    private String currentUrl;
    private boolean enableGesture = true;
    private boolean doubleTapEnabled = true;
    private boolean speedEnabled;
    private boolean showCover;
    private boolean autoPlay;
    private boolean fullScreenOnly;
    /**
     * The state last applied by applyFullScreen, whether it came from the button or from a
     * rotation.
     */
    private boolean fullScreen;
    private boolean fitXY;
    private int playMode;
    /**
     * Height restored when leaving full screen; it starts at WRAP_CONTENT and is set by
     * setPlayerSize and on entering full screen.
     */
    private int portraitHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final GestureDetector gestureDetector;

    /**
     * Runs on the view's message queue. setPlaying removes any pending run before posting, so only
     * one loop is ever ticking.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            int position = getCurrentPosition();
            int total = getDuration();
            // The seek bar is left as it is until a positive duration is known.
            if (total > 0) {
                seekBar.setMax(total);
                seekBar.setProgress(position);
            }
            // A negative duration is shown as 00:00. Example: position 75000 and total 3600000
            // give "01:15/60:00".
            timeView.setText(formatTime(position) + "/" + formatTime(Math.max(total, 0)));
            if (progressListener != null) {
                progressListener.onProgress(position, total);
            }
            if (isPlaying) {
                // Once playback stops, the loop ends after this run.
                postDelayed(this, 1000);
            }
        }
    };

    /** Reports network changes after the first (sticky) broadcast. */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registering for the connectivity action delivers the current state at once; skipping
            // that sticky copy keeps each attach from firing a callback. Nothing is done without a
            // listener.
            if (isInitialStickyBroadcast() || actionListener == null) {
                return;
            }
            // The tests run in order and the first true one wins: Wi-Fi, then any connection, then
            // the no-connectivity flag.
            if (NetworkUtils.isWifi(context)) {
                actionListener.onWifiConnected();
            } else if (NetworkUtils.isConnected(context)) {
                actionListener.onMobileConnected();
            } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                actionListener.onNoNetwork();
            } else {
                actionListener.onNetworkDisconnected();
            }
        }
    };

    public ZPlayer(Context context) {
        this(context, null);
    }

    /**
     * Inflates into this view with attachToRoot true, so every child is found by id below before
     * any listener uses it.
     */
    public ZPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_zplayer, this, true);
        videoView = findViewById(R.id.zplayer_video);
        cover = findViewById(R.id.zplayer_cover);
        topBar = findViewById(R.id.zplayer_top);
        navIcon = findViewById(R.id.zplayer_back);
        titleView = findViewById(R.id.zplayer_title);
        controller = findViewById(R.id.zplayer_controller);
        playButton = findViewById(R.id.zplayer_play);
        seekBar = findViewById(R.id.zplayer_seek);
        timeView = findViewById(R.id.zplayer_time);
        fullButton = findViewById(R.id.zplayer_full);

        // The buffering listener is attached to the MediaPlayer handed to onPrepared, so it is
        // installed again for each address prepared.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != null) {
                    mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                        @Override
                        public void onBufferingUpdate(MediaPlayer player, int percent) {
                            if (bufferListener != null) {
                                bufferListener.onBuffer(percent, 100);
                            }
                        }
                    });
                }
            }
        });
        // Playback is marked stopped and the completion runnable runs before any next lesson is
        // picked.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setPlaying(false);
                if (completeRunnable != null) {
                    completeRunnable.run();
                }
                // next > 0 rules out a list with no marked lesson (currentEpisode gives -1, so
                // next is 0), and next < size stops after the last lesson. Example: with 3 lessons
                // and lesson 1 marked, lesson 2 is picked; with lesson 2 marked, next is 3 and
                // nothing happens.
                int next = currentEpisode() + 1;
                if (autoPlay && codeListener != null && next > 0 && next < playerList.size()) {
                    selectEpisode(next);
                }
            }
        });
        // Both branches return true, which marks the error as handled, so VideoView does not show
        // its own error dialog.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The direct low stream is the fall-back when another address fails.
                if (tpUrl != null && !tpUrl.equals(currentUrl)) {
                    // Comparing with currentUrl stops an endless retry: when tpUrl itself fails,
                    // the next error falls through to setPlaying(false). A position of 0 loads
                    // tpUrl from the start.
                    playUrl(tpUrl, getCurrentPosition());
                    start();
                    return true;
                }
                setPlaying(false);
                return true;
            }
        });

        // A single tap is only confirmed once it cannot become a double tap, so a double tap never
        // also toggles the control bar. The single tap ignores enableGesture.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                controller.setVisibility(controller.getVisibility() == VISIBLE ? GONE : VISIBLE);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (enableGesture && doubleTapEnabled) {
                    togglePlay();
                }
                return true;
            }
        });
        videoView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every touch on the video; returning true keeps VideoView's own
                // touch handling from running for that event.
                return gestureDetector.onTouchEvent(event);
            }
        });

        navIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow does nothing when the view's context is not an Activity.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // progressTick sets the progress from code every second; without this check each
                // tick would seek the video to where it already is.
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        findViewById(R.id.zplayer_quality).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showQualityDialog();
            }
        });
        findViewById(R.id.zplayer_episodes).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showEpisodeDialog();
            }
        });
        findViewById(R.id.zplayer_timer).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's index picks the matching entry of TIMER_SECONDS.
                new AlertDialog.Builder(getContext())
                        .setTitle("定时关闭")
                        .setItems(TIMER_LABELS, (dialog, which) -> {
                            if (playTimeListener != null) {
                                playTimeListener.onPlayTime(TIMER_SECONDS[which]);
                            }
                        })
                        .show();
            }
        });
        fullButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A toggle from the last applied state, going through the orientation request in
                // setFullScreen.
                setFullScreen(!fullScreen);
            }
        });
    }

    // ---- settings

    /** Gestures on the video (double tap: play/pause); a single tap always shows or hides the control bar. */
    public ZPlayer setEnableGesture(boolean enable) {
        this.enableGesture = enable;
        return this;
    }

    public ZPlayer setDoubleTapEnabled(boolean enable) {
        this.doubleTapEnabled = enable;
        return this;
    }

    /** Kept for the callers; VideoView offers no playback speed, so no speed choice is shown. */
    public ZPlayer setSpeedEnabled(boolean enable) {
        this.speedEnabled = enable;
        return this;
    }

    /** Whether the control bar shows at first (a tap on the video shows or hides it). */
    public ZPlayer setShowController(boolean show) {
        controller.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /** A dark cover over the video until playback starts. */
    public ZPlayer setShowCover(boolean show) {
        this.showCover = show;
        // The cover shows only before playback; setPlaying recomputes it from showCover on each
        // change.
        cover.setVisibility(show && !isPlaying ? VISIBLE : GONE);
        return this;
    }

    public ZPlayer setShowTopControl(boolean show) {
        topBar.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public ZPlayer setShowNavIcon(boolean show) {
        navIcon.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public ZPlayer setCenterControlVisible(boolean visible) {
        playButton.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** A live stream has no seek bar. */
    public ZPlayer setLive(boolean live) {
        // Only the bar is hidden; progressTick keeps updating the time text and the progress
        // listener.
        seekBar.setVisibility(live ? GONE : VISIBLE);
        return this;
    }

    /** Kept for the caller; the player has one play mode. */
    public ZPlayer setPlayMode(int mode) {
        this.playMode = mode;
        return this;
    }

    /** After a lesson ends, the next one of the episode list is picked. */
    public ZPlayer setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** "fitXY" stretches the video over the whole player. */
    public ZPlayer setScaleType(String scaleType) {
        // Any other value, including null, keeps the video's height as wrap content.
        this.fitXY = "fitXY".equals(scaleType);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = fitXY ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        videoView.setLayoutParams(lp);
        return this;
    }

    /** The player's size in pixels; a value of 0 or less keeps that side as laid out. */
    public ZPlayer setPlayerSize(int width, int height) {
        // Before the player has layout params (not yet added to a parent), only the height is
        // remembered in portraitHeight, which applyFullScreen restores on leaving full screen.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (height > 0) {
            portraitHeight = height;
        }
        if (lp != null) {
            if (width > 0) {
                lp.width = width;
            }
            if (height > 0) {
                lp.height = height;
            }
            setLayoutParams(lp);
        }
        return this;
    }

    /** The player starts, and stays, in full screen. */
    public ZPlayer setFullScreenOnly(boolean fullScreenOnly) {
        // Passing false shows the full-screen button again but does not leave full screen.
        this.fullScreenOnly = fullScreenOnly;
        fullButton.setVisibility(fullScreenOnly ? GONE : VISIBLE);
        if (fullScreenOnly) {
            setFullScreen(true);
        }
        return this;
    }

    public ZPlayer setPlayerActionListener(PlayerActionListener listener) {
        this.actionListener = listener;
        return this;
    }

    public ZPlayer setPlayTimeListener(PlayTimeListener listener) {
        this.playTimeListener = listener;
        return this;
    }

    public ZPlayer setCodeListener(CodeListener listener) {
        this.codeListener = listener;
        return this;
    }

    public ZPlayer setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public ZPlayer setBufferListener(BufferListener listener) {
        this.bufferListener = listener;
        return this;
    }

    public ZPlayer setFullScreenListener(FullScreenListener listener) {
        this.fullScreenListener = listener;
        return this;
    }

    public ZPlayer setOnPlayStartListener(OnPlayStartListener listener) {
        this.playStartListener = listener;
        return this;
    }

    /** Runs when a lesson plays to its end. */
    public ZPlayer onComplete(Runnable runnable) {
        this.completeRunnable = runnable;
        return this;
    }

    public ZPlayer setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /** The default (low) stream. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** The low stream's direct address, played when another address fails. */
    public void setTpUrl(String tpUrl) {
        this.tpUrl = tpUrl;
    }

    public void setHighUrl(String highUrl) {
        this.highUrl = highUrl;
    }

    /** The standard-quality stream. */
    public void setSuperURL(String superUrl) {
        this.superUrl = superUrl;
    }

    /** Kept for sharing; the player itself offers no share button. */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setPlayerList(List<ZYPlayerListBean> list) {
        // A non-null list is kept as given, not copied, so the lesson marks that selectEpisode
        // sets are seen in the caller's list.
        this.playerList = list == null ? new ArrayList<ZYPlayerListBean>() : list;
    }

    // ---- playback

    public void playUrl(String url) {
        playUrl(url, 0);
    }

    /** Loads the address and goes to position (ms); start() plays it. */
    public void playUrl(String url, int position) {
        // Set before loading so that the error listener compares against the address that failed.
        // A position of 0 or less skips the seek.
        currentUrl = url;
        videoView.setVideoURI(Uri.parse(url));
        if (position > 0) {
            videoView.seekTo(position);
        }
    }

    public void start() {
        // Without a loaded address, the default stream is loaded from 0. Example: after release(),
        // start() plays url from the beginning.
        if (currentUrl == null && url != null) {
            playUrl(url, 0);
        }
        if (currentUrl == null) {
            return;
        }
        videoView.start();
        setPlaying(true);
        if (playStartListener != null) {
            playStartListener.onPlayStart();
        }
    }

    public void resume() {
        // Does nothing while already playing or before any address is loaded, and unlike start()
        // it does not call the play-start listener.
        if (currentUrl != null && !isPlaying) {
            videoView.start();
            setPlaying(true);
        }
    }

    public void pause() {
        // Always reports a state change, even when nothing was playing.
        videoView.pause();
        setPlaying(false);
    }

    public void release() {
        setPlaying(false);
        videoView.stopPlayback();
        // Cleared so that the next start() or togglePlay reloads the default stream instead of
        // resuming.
        currentUrl = null;
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public int getDuration() {
        return videoView.getDuration();
    }

    /** Leaves full screen when in it (true: the back press is used up). */
    public boolean handleBackPressed() {
        // In full-screen-only mode the back press is not used up here, so the screen handles it.
        if (fullScreen && !fullScreenOnly) {
            setFullScreen(false);
            return true;
        }
        return false;
    }

    /**
     * Changes only the layout and requests no orientation, so a rotation by the user brings
     * fullScreen in line. The comparison skips a change that setFullScreen has already applied.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape != fullScreen) {
            applyFullScreen(landscape);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the receiver is registered with the flag form, marked as not
            // exported.
            getContext().registerReceiver(networkReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(networkReceiver, filter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the registration in onAttachedToWindow, so each attach must be followed by a
        // detach. Removing the tick stops the loop from posting to a detached view.
        getContext().unregisterReceiver(networkReceiver);
        removeCallbacks(progressTick);
        super.onDetachedFromWindow();
    }

    // ---- inner workings

    private void togglePlay() {
        // Three cases: playing pauses, a loaded address resumes, and nothing loaded starts the
        // default stream.
        if (isPlaying) {
            pause();
        } else if (currentUrl != null) {
            resume();
        } else {
            start();
        }
    }

    private void setPlaying(boolean playing) {
        isPlaying = playing;
        playButton.setText(playing ? "暂停" : "播放");
        cover.setVisibility(showCover && !playing ? VISIBLE : GONE);
        // Removing the pending tick first keeps two calls of setPlaying(true) from running two
        // loops.
        removeCallbacks(progressTick);
        if (playing) {
            post(progressTick);
        }
        if (actionListener != null) {
            actionListener.onPlayerEvent();
        }
    }

    /**
     * Index of the first marked lesson, or -1 when none is marked or the list is empty.
     */
    private int currentEpisode() {
        for (int i = 0; i < playerList.size(); i++) {
            if (playerList.get(i).isRecod()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Leaves exactly one lesson marked. The position must be a valid index; both callers pass a
     * dialog index or a bounds-checked next.
     */
    private void selectEpisode(int position) {
        for (int i = 0; i < playerList.size(); i++) {
            playerList.get(i).setRecod(i == position);
        }
        if (codeListener != null) {
            codeListener.onCodeReceived(playerList.get(position).getPostion());
        }
    }

    private void showEpisodeDialog() {
        String[] names = new String[playerList.size()];
        for (int i = 0; i < names.length; i++) {
            // The marked lesson gets a "▶ " prefix.
            names[i] = (playerList.get(i).isRecod() ? "▶ " : "") + playerList.get(i).getLessonName();
        }
        new AlertDialog.Builder(getContext())
                .setTitle("选集")
                .setItems(names, (dialog, which) -> selectEpisode(which))
                .show();
    }

    /** 流畅 (low), 标清 (standard), 高清 (high): plays the picked stream from the current position. */
    private void showQualityDialog() {
        // Labels and addresses are kept in parallel and missing addresses are skipped, so the
        // dialog index maps onto urls. Example: with url and highUrl set and superUrl empty, the
        // labels are 流畅 and 高清, and index 1 plays highUrl.
        final List<String> labels = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        addQuality(labels, urls, "流畅", url);
        addQuality(labels, urls, "标清", superUrl);
        addQuality(labels, urls, "高清", highUrl);
        if (urls.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setTitle("清晰度")
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    playUrl(urls.get(which), getCurrentPosition());
                    start();
                })
                .show();
    }

    private static void addQuality(List<String> labels, List<String> urls, String label, String address) {
        // A null or empty address leaves its quality out of the dialog.
        if (address != null && !address.isEmpty()) {
            labels.add(label);
            urls.add(address);
        }
    }

    /**
     * The layout is applied at once; the configuration change that follows finds landscape equal
     * to fullScreen and does nothing.
     */
    private void setFullScreen(boolean full) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(full
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        applyFullScreen(full);
    }

    /**
     * Without layout params only the state and the listener change.
     */
    private void applyFullScreen(boolean full) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            // The height is stored only on entering, so a repeated full-screen call does not
            // overwrite it with MATCH_PARENT. Example: a 600 px player grows to MATCH_PARENT and
            // gets 600 back on leaving.
            if (full && !fullScreen) {
                portraitHeight = lp.height;
            }
            lp.height = full ? ViewGroup.LayoutParams.MATCH_PARENT : portraitHeight;
            setLayoutParams(lp);
        }
        fullScreen = full;
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenChanged(full);
        }
    }

    /**
     * Minutes are not folded into hours. Example: 3725000 ms is 3725 s, which gives "62:05".
     */
    private static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
