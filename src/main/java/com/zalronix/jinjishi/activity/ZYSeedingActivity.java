/*
 * Runs a live-session page on top of a Gensee Player. initData reads the join parameters from the
 * launching Intent, binds the player to a video view and a document view, and joins the room. The
 * player then reports join, leave, error, roster and chat events through OnPlayListener and
 * OnChatListener. Callbacks that touch views either post through runOnUiThread or send a code to
 * uiHandler, which updates the join flag, the loading dialog, control visibility and the chat list
 * on its own thread. Touches on the player area adjust volume or brightness and show or hide the
 * controls, and the small window can be dragged or swapped with the main one. Watch time is
 * measured from onResume and reported on pause or destroy.
 */
package com.zalronix.jinjishi.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.common.ServiceType;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.OnChatListener;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.ChatListAdapter;
import com.zalronix.jinjishi.contract.StudyTimeContract;
import com.zalronix.jinjishi.customview.ConfirmDialog;
import com.zalronix.jinjishi.customview.ConfirmDialog3;
import com.zalronix.jinjishi.customview.EmotionKeyBoard.EmotionEditText;
import com.zalronix.jinjishi.customview.EmotionKeyBoard.EmotionUtil;
import com.zalronix.jinjishi.customview.ExitConfirmDialog;
import com.zalronix.jinjishi.customview.share.ShareDialog;
import com.zalronix.jinjishi.customview.share.ShareItem;
import com.zalronix.jinjishi.customview.share.ShareListener;
import com.zalronix.jinjishi.httpbean.ChatItemBeen;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.statistics.DeviceInfo;
import com.zalronix.jinjishi.statistics.StatisticsEvent;
import com.zalronix.jinjishi.statistics.StatisticsReporter;
import com.zalronix.jinjishi.presenter.StudyTimePresenter;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.DensityUtil;
import com.zalronix.jinjishi.utils.KeyboardUtil;
import com.zalronix.jinjishi.utils.MenuHelper;
import com.zalronix.jinjishi.utils.QqOpener;
import com.zalronix.jinjishi.utils.ShareHelper;
import com.zalronix.jinjishi.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * player.join in joinRoom receives this instance as its listener, so every OnPlayListener override
 * below is a callback from the player.
 */
public class ZYSeedingActivity extends BaseActivity implements OnPlayListener, StudyTimeContract.StudyTimeListener {
    /**
     * Passed as the fourth argument of each outgoing ChatMsg built in sendChat.
     */
    private static final String GIFT_ID_KEY = "GIFT-ID";
    private static final String TAG = "ZYSeedingActivity";
    @BindView(R.id.app_video_brightness)
    TextView videoBrightness;
    @BindView(R.id.app_video_brightness_box)
    LinearLayout videoBrightnessBox;
    @BindView(R.id.app_video_volume)
    TextView videoVolume;
    @BindView(R.id.app_video_volume_box)
    LinearLayout videoVolumeBox;
    @BindView(R.id.view_super_player_center)
    RelativeLayout viewSuperPlayerCenter;
    @BindView(R.id.app_video_volume_icon)
    ImageView videoVolumeIcon;
    private final static int DEFAULT_DELAY = 15;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_full)
    ImageView btnFull;
    @BindView(R.id.btn_change)
    ImageView btnChange;
    @BindView(R.id.layout_max)
    FrameLayout layoutMax;
    @BindView(R.id.gs_doc_view)
    GSDocViewGx gsDocView;
    @BindView(R.id.gs_video_view)
    GSVideoView gsVideoView;
    @BindView(R.id.layout_min)
    FrameLayout lin_min;
    @BindView(R.id.view_min)
    View view_min;
    @BindView(R.id.ll_char)
    LinearLayout ll_char;
    @BindView(R.id.seed_number)
    TextView seed_number;
    @BindView(R.id.emotion_edit_text)
    EmotionEditText emotionEditText;
    @BindView(R.id.list_view_chat)
    ListView listViewChat;
    private ShareDialog shareDialog;
    private String shareUrl;
    private Player player;
    /**
     * True while gsVideoView sits in layoutMax and gsDocView in the small window; swapVideoAndDoc
     * moves the views first and only then flips this flag.
     */
    private boolean videoOnMain = true;
    private static final int MSG_CONTROLS_HIDE = 9;
    private Context context;
    //控制控件延时消失
    private static final int MSG_CONTROLS_TIMEOUT = 10;
    private AudioManager audioManager;
    private int maxVolume;
    /**
     * Base brightness for the current swipe. -1 means not yet captured; endGesture resets it to -1
     * on finger up.
     */
    private float brightnessLevel = -1;
    /**
     * Base music-stream volume for the current swipe, with the same -1 rule as brightnessLevel.
     */
    private int startVolume = -1;
    private static final int MSG_SEEK = 11;
    private static final int MSG_OVERLAY_HIDE = 12;
    private static final int MSG_ROOT_CHANGE = 13;
    private static final int MSG_CHAT_SENT = 14;
    private long seekPosition = -1;
    private boolean isFullscreen = false;
    private boolean isMuted = false;
    /**
     * Set to true by handler code 4 after a successful join. It is cleared by releasePlayer and by
     * onLeave, and releasePlayer only leaves and releases while it is true.
     */
    private boolean isJoined = false;
    private boolean hasJoinedOk = false;
    private ChatListAdapter chatAdapter;
    private List<ChatItemBeen> chatItems;
    /**
     * Mirrors whether btnBack and btnFull are showing, so that a single tap knows which way to
     * toggle.
     */
    private boolean controlsVisible;
    private String joinPwd;
    private String domain;
    private String liveId;
    private String serviceType;
    private String nickName;
    /**
     * Epoch milliseconds at which the current watch span began. 0 means no span is open.
     */
    private long  resumeTimeMillis;
    private int subjectId;
    private JSONObject statParams;
    private Date joinTime;
    private Date leaveTime;
    private Long sessionId;
    private StudyTimePresenter studyTimePresenter;

    /**
     * Built with no Looper argument, so it is bound to the thread that constructs the activity.
     * The codes are: 4 marks the room joined, 5 opens the exit dialog, 7 and 8 hide the loading
     * dialog or show the reconnect message, 10 hides the back and full buttons, 12 hides the swipe
     * overlays, and 14 and 15 append a chat item. Codes 1, 2 and 3 from the user callbacks reach
     * the default branch and do nothing.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by onJoin on JOIN_OK, so isJoined becomes true on the handler's thread
                // after the join result.
                case 4:
                    //joinsuccess
                    isJoined = true;
                    break;
                case 5:
                    showExitDialog();
                    break;
                case 7:
                    showLoading(false, "");
                    break;
                case 8:
                    showLoading(true, "正在重连...");
                    break;
                case MSG_CONTROLS_TIMEOUT:
                    // Fires 3000 ms after initData, or after a tap that shows the controls. Only
                    // the back and full buttons are hidden here; btnChange keeps its state.
                    if (btnBack != null && btnFull != null) {
                        btnBack.setVisibility(View.GONE);
                        btnFull.setVisibility(View.GONE);
                    }
                    controlsVisible = false;
                    break;
                case MSG_OVERLAY_HIDE:
                    videoVolumeBox.setVisibility(View.GONE);
                    videoBrightnessBox.setVisibility(View.GONE);
                    break;
                case MSG_CHAT_SENT:
                    // msg.obj must be a ChatItemBeen. Because every list change is made here, on
                    // the handler's thread, the list and the adapter reading it stay in step.
                    chatItems.add((ChatItemBeen) msg.obj);
                    chatAdapter.notifyDataSetChanged();
                    break;
                case 15:
                    chatItems.add((ChatItemBeen) msg.obj);
                    chatAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public void initData() {
        // Both branches enable dark status-bar font, keyboard handling and fitsSystemWindows. Only
        // the else branch also sets the status bar color to R.color.black.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .fitsSystemWindows(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        context = this;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The loading dialog stays up until onJoin or onErr hides it.
        showLoading(true, getString(R.string.strLoading));
        statParams = new JSONObject();
        // readIntentExtras and initPlayer must both run before joinRoom. joinRoom reads the fields
        // set from the extras and calls player.join on the player that initPlayer creates.
        readIntentExtras();
        initPlayer();
        final GestureDetector gestureDetector = new GestureDetector(this, new PlayerGestureListener());
        viewSuperPlayerCenter.setClickable(true);
        // The GestureDetector sees each event first, and a consumed event returns at once.
        // Otherwise, on finger up, endGesture clears the swipe bases and schedules the overlays to
        // hide. All other unconsumed events return false.
        viewSuperPlayerCenter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (gestureDetector.onTouchEvent(ev))
                    return true;
                switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        endGesture();
                        break;
                }
                return false;
            }
        });
        gsDocView.setBackgroundColor(Color.parseColor("#32405c"));
        gsVideoView.setBackgroundColor(Color.parseColor("#32405c"));
        view_min.setOnTouchListener(dragTouchListener);
        joinRoom();
        controlsVisible = true;
        // The controls start visible and are hidden after 3000 ms unless a tap reschedules the
        // hide.
        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_CONTROLS_TIMEOUT), 3000);
        initChatInput();
        // Defaults to 79 when the "subject" extra is absent. It is read after joinRoom but before
        // any onPause can report watch time.
        subjectId = getIntent().getIntExtra("subject",79);

    }

    @Override
    protected void onResume() {
        // onPause passes true to the same two player calls, so resume and pause always switch
        // audio and video settings as a pair. The timestamp is set only when it is 0, so an open
        // span is not restarted.
        super.onResume();
        player.audioSet(false);
        player.videoSet(false);
        if (resumeTimeMillis==0){
            resumeTimeMillis=System.currentTimeMillis();
        }
    }

    /**
     * Reports the seconds since resumeTimeMillis, then zeroes it so the second call (onPause
     * followed by onDestroy) reports nothing. The int cast applies to the millisecond difference
     * before the division. Example: resume at 1,000,000 and report at 1,090,500 give 90,500 / 1000
     * = 90 seconds.
     */
    public void saveWatchTime(){
        if(resumeTimeMillis!=0) {
            StatisticsEvent statisticsEvent = new StatisticsEvent(subjectId, (int) (System.currentTimeMillis() - resumeTimeMillis) / 1000, "K2002_open_course_details_page", "K2002_open_course_details_page", DeviceInfo.getDeviceId());
            StatisticsReporter.report(statisticsEvent);
            resumeTimeMillis=0;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.audioSet(true);
        player.videoSet(true);
        saveWatchTime();
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back requests portrait. Otherwise the exit dialog opens only when
        // handleBackPress returns false.
        if (isFullscreen) {
            toggleOrientation();
        } else if (!emotionEditText.handleBackPress()) {
            showExitDialog();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_change, R.id.btn_full, R.id.llQQ, R.id.ivQQ, R.id.llZiXun, R.id.llFenXiang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (isFullscreen) {
                    toggleOrientation();
                } else {
                    showExitDialog();
                }
                break;
            case R.id.btn_full:
                toggleOrientation();
                break;
            case R.id.btn_change:
                swapVideoAndDoc();
                break;
            case R.id.llQQ:
            case R.id.ivQQ:
                openQq();
                break;
            case R.id.llFenXiang:
                if (CommonUtils.isNotEmpty(shareUrl)) {
                    shareDialog = new ShareDialog(context);
                    shareDialog.setShareListener(shareListener);
                    shareDialog.show();
                } else {
                    ToastUtils.show("分享链接为空");
                }

                break;
            case R.id.llZiXun:
                // Opens ZYFuntalkActivity on top of this page; this page is not finished.
                Intent intent = new Intent(this, ZYFuntalkActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void releasePlayer() {
        // The isJoined guard makes leave and release run at most once per join, although the exit
        // dialog and both confirm dialogs all call this method.
        if (player != null && isJoined) {
            player.leave();
            player.release(this);
            isJoined = false;
        }
    }

    /**
     * Only requests an orientation; isFullscreen and the layout change later, when
     * onConfigurationChanged calls enterFullscreen or exitFullscreen.
     */
    public void toggleOrientation() {
        if (isFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Each view is removed from its current parent before being added to the other one, because a
     * View can have only one parent. Index 0 puts each view first in draw order, beneath its
     * container's other children.
     */
    private void swapVideoAndDoc() {
        if (videoOnMain) {
            layoutMax.removeView(gsDocView);
            lin_min.removeView(gsVideoView);
            layoutMax.addView(gsVideoView, 0);
            lin_min.addView(gsDocView, 0);
        } else {
            layoutMax.removeView(gsVideoView);
            lin_min.removeView(gsDocView);
            layoutMax.addView(gsDocView, 0);
            lin_min.addView(gsVideoView, 0);
        }
        videoOnMain = !videoOnMain;
        // In fullscreen the small window is hidden, so the view just moved into it is set GONE and
        // the view now in layoutMax is made visible.
        if (isFullscreen) {
            layoutMax.getChildAt(0).setVisibility(View.VISIBLE);
            lin_min.getChildAt(0).setVisibility(View.GONE);
        }
    }

    private void sendChat(final String msg) {
        // isMuted is set by both onMute and onRoomMute, so whichever of them arrived last decides
        // here.
        if (isMuted) {
            ToastUtils.show("管理员已经开启禁言");
            emotionEditText.hideEmotionPanel();
        } else {
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.show("聊天内容不能为空");
            } else {
                // The parsed text is passed as both of the first two ChatMsg arguments.
                ChatMsg chat = new ChatMsg(msg, msg, 0, GIFT_ID_KEY);
                player.chatToPublic(chat, new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean success, int code, String message) {
                        if (success) {
                            // Only a successful send is echoed into the list, as type 50 with the
                            // label "我". The item is added later, when the handler processes code
                            // 14.
                            uiHandler.obtainMessage(MSG_CHAT_SENT, new ChatItemBeen(50, "我", msg)).sendToTarget();
                        }
                    }
                });
                // The panel is hidden as soon as the send is requested, without waiting for the
                // task result.
                emotionEditText.hideEmotionPanel();
            }
        }
    }

    /**
     * 初始化输入框
     */
    public void initChatInput() {

        // The small window is hidden while the soft keyboard or the emotion panel is up, and
        // restored when either one closes.
        emotionEditText.bindListView(listViewChat);
        KeyboardUtil.addKeyboardListener(this, new KeyboardUtil.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                lin_min.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                lin_min.setVisibility(View.VISIBLE);
            }
        });
        emotionEditText.setEmotionEditTextListerner(new EmotionEditText.EmotionListener() {
            @Override
            public void onSend(String input) {
                // The input is converted by EmotionUtil.parse first, so the emptiness check in
                // sendChat applies to the converted text.
                String msg = EmotionUtil.parse(input);
                sendChat(msg);
            }

            @Override
            public void onPanelToggled(boolean visible) {
                if (visible) {
                    lin_min.setVisibility(View.GONE);

                } else {
                    lin_min.setVisibility(View.VISIBLE);

                }
            }
        });

    }

    /**
     * 关闭页面提示框
     */
    private void showExitDialog() {
        // Confirm releases the player and finishes the page. The secondary action opens
        // ZYFuntalkActivity and leaves this page and its player running.
        new ExitConfirmDialog(this) {

            @Override
            public void onConfirm() {
                releasePlayer();
                finish();
            }

            @Override
            public void onSecondary() {
                Intent intent = new Intent(ZYSeedingActivity.this, ZYFuntalkActivity.class);
                startActivity(intent);
            }
        }.
                show();
    }


    /**
     * btnChange ends up VISIBLE in both branches; only btnBack and btnFull toggle.
     */
    private void setControlsHidden(boolean hidden) {
        if (hidden) {
            btnBack.setVisibility(View.GONE);
            btnFull.setVisibility(View.GONE);
            btnChange.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.VISIBLE);
            btnFull.setVisibility(View.VISIBLE);
            btnChange.setVisibility(View.VISIBLE);
        }
        controlsVisible = !hidden;
    }

    /**
     * Any orientation other than portrait, including undefined, enters fullscreen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int ori = newConfig.orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }
    }

    /**
     * Applies to the container and to its first child, which is whichever view swapVideoAndDoc
     * last placed at index 0.
     */
    private void setMinVisibility(int visible) {
        lin_min.setVisibility(visible);
        lin_min.getChildAt(0).setVisibility(visible);
    }

    /**
     * A missing extra leaves its field null. joinRoom calls serviceType.equals, so the ServiceType
     * extra must be present.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        joinPwd = intent.getStringExtra("JoinPwd");
        domain = intent.getStringExtra("Domain");
        liveId = intent.getStringExtra("Num");
        serviceType = intent.getStringExtra("ServiceType");
        nickName = intent.getStringExtra("NickName");
    }

    private void initPlayer() {
        // chatItems is created before the chat listener is registered and before chatAdapter wraps
        // it, so chat callbacks have a list to add to.
        player = new Player();
        player.setGSVideoView(gsVideoView);
        player.setGSDocViewGx(gsDocView);
        chatItems = new ArrayList<>();
        player.setOnChatListener(new OnChatListener() {

            @Override
            public void onReconnection() {
            }

            @Override
            public void onMute(boolean bMute) {
                isMuted = bMute;
            }

            @Override
            public void onRoomMute(boolean bMute) {
                isMuted = bMute;
            }


            @Override
            public void onChatcensor(String id, String context) {

            }

            @Override
            public void onChatWithPerson(ChatMsg chatMsg) {

            }

            @Override
            public void onPublish(boolean isSuc){

            }

            @Override
            public void onChatWithPublic(ChatMsg chatMsg) {
                // A public message whose sender equals this user's nickname is shown as the user's
                // own message, with type 50 and the label "我".
                // The item is added to the list, and the adapter told, on the UI thread when the
                // handler processes message 15.
                if (chatMsg.getSender().equals(nickName)) {
                    uiHandler.obtainMessage(15, new ChatItemBeen(50, "我", chatMsg.getContent())).sendToTarget();
                } else {
                    uiHandler.obtainMessage(15, new ChatItemBeen(chatMsg.getChatMsgType(), chatMsg.getSender(), chatMsg.getContent())).sendToTarget();
                }
            }
        });

        chatAdapter = new ChatListAdapter(chatItems, this);
        listViewChat.setAdapter(chatAdapter);

    }

    public void joinRoom() {
        // A serviceType of exactly "webcast" selects WEBCAST; any other value selects TRAINING.
        // The outcome arrives later in onJoin or onErr.
        InitParam initParam = new InitParam();
        initParam.setDomain(domain);
        initParam.setLiveId(liveId);
        if (serviceType.equals("webcast")) {
            initParam.setServiceType(ServiceType.WEBCAST);
        } else {
            initParam.setServiceType(ServiceType.TRAINING);
        }

        initParam.setJoinPwd(joinPwd);
        initParam.setNickName(nickName);

        player.join(getApplicationContext(), initParam, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.leave();
        player.release(getApplicationContext());
        saveWatchTime();
    }

    /**
     * The dialog work is posted with runOnUiThread, so player callbacks on any thread can call
     * this. loadingDialog is inherited, and hide keeps the dialog for reuse by the next show.
     */
    private void showLoading(final boolean isShow, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    loadingDialog.setMessage(message);
                    loadingDialog.show();
                } else {
                    loadingDialog.hide();
                }
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, and the event is still dispatched normally after the panel
        // is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutside(emotionEditText, event)) {
                emotionEditText.hideEmotionPanel();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns false for null or for any view that is not a FrameLayout. Otherwise it compares the
     * event's coordinates with the view's bounds in the window, using strict comparisons, so a
     * touch on an edge counts as outside. Example: a 1080x150 view at window top 1500 gives false
     * for y 1600 and true for y 1400.
     */
    private boolean isTouchOutside(View view, MotionEvent event) {

        if ((view != null) && (view instanceof FrameLayout)) {

            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom))) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Sizes layoutMax to the current display metrics. Example: a 2340x1080 landscape display gives
     * a layoutMax of width 2340 and height 1080.
     */
    private void enterFullscreen() {
        isFullscreen = true;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏表情库面板
        emotionEditText.hideEmotionPanel();
        //隐藏底部菜单
        ll_char.setVisibility(View.GONE);
        //隐藏小窗
        setMinVisibility(View.GONE);
        //全屏按钮资源切换
        btnFull.setImageResource(R.drawable.ztc);
        //音视频切换按钮资源切换
        btnChange.setImageResource(R.drawable.qp_qh);

        //修改视频播放控件的宽高
        ViewGroup.LayoutParams layoutParams = layoutMax.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
        layoutParams.height = screenHeight;
        layoutParams.width = screenWidth;
        layoutMax.setLayoutParams(layoutParams);
        layoutMax.requestLayout();

    }

    /**
     * Reverses enterFullscreen: layoutMax returns to full width and a fixed height of 202 dp,
     * converted to pixels by DensityUtil.
     */
    private void exitFullscreen() {
        isFullscreen = false;
        //取消全屏模式
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //显示底部菜单
        ll_char.setVisibility(View.VISIBLE);
        //显示小窗
        setMinVisibility(View.VISIBLE);
        //全屏按钮资源切换
        btnFull.setImageResource(R.drawable.zqp);
        //音视频切换按钮资源切换
        btnChange.setImageResource(R.drawable.bf_qh);

        //修改视频播放控件的宽高
        ViewGroup.LayoutParams layoutParams = layoutMax.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dip2px(this, 202);
        layoutMax.setLayoutParams(layoutParams);
        layoutMax.requestLayout();
    }

    /**
     * percent is the fraction of layoutMax's height swiped since the gesture began. The target is
     * the start volume plus percent times the maximum, clamped to 0..maxVolume. Example: max 15,
     * start 5, swipe up 0.4 give 6 + 5 = 11, shown as 73%. A swipe of -0.5 gives (int) -7.5 = -7,
     * so -2 is clamped to 0 and "off" is shown.
     */
    private void adjustVolume(float percent) {
        if (startVolume == -1) {
            // The base is captured once per gesture, so repeated onScroll calls measure from the
            // same start.
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (startVolume < 0)
                startVolume = 0;
        }
        int index = (int) (percent * maxVolume) + startVolume;
        if (index > maxVolume)
            index = maxVolume;
        else if (index < 0)
            index = 0;
        // change volume
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        int sysVolume = (int) (index * 1d / maxVolume * 100);
        String strVolume = (sysVolume) + "%";
        if (sysVolume == 0) {
            strVolume = "off";
        }
        // change the volume indicator
        videoVolumeIcon.setImageResource(sysVolume == 0 ? R.drawable.ic_volume_off_white_36dp : R.drawable.ic_volume_up_white_36dp);
        videoBrightnessBox.setVisibility(View.GONE);
        videoVolumeBox.setVisibility(View.VISIBLE);
        videoVolume.setVisibility(View.VISIBLE);
        videoVolume.setText(strVolume);
    }

    private void adjustBrightness(float percent) {
        // A negative level means no base has been captured in this gesture yet.
        // endGesture sets it back to -1 on finger up, so each new swipe starts from the
        // window's current brightness.
        if (brightnessLevel < 0) {
            // A value at or below 0, which includes the default of -1 meaning follow the system,
            // starts from 0.5. Example: base 0.5 and a swipe of +0.3 give 0.8, shown as "80%". A
            // swipe of -0.7 clamps to 0.01, shown as "1%".
            brightnessLevel = getWindow().getAttributes().screenBrightness;
            if (brightnessLevel <= 0.00f)
                brightnessLevel = 0.50f;
            else if (brightnessLevel < 0.01f)
                brightnessLevel = 0.01f;
        }
        Log.d(this.getClass().getSimpleName(), "brightness:" + brightnessLevel + ",percent:" + percent);
        videoBrightnessBox.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        lpa.screenBrightness = brightnessLevel + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        videoBrightness.setText(((int) (lpa.screenBrightness * 100)) + "%");
        getWindow().setAttributes(lpa);
    }

    /**
     * Each of the four matched titles calls share with the same arguments; any other title does
     * nothing. The dialog is dismissed right after the permission request, without waiting for its
     * callback.
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShareSelected(final ShareItem item) {
            MenuHelper.requestPermission(ZYSeedingActivity.this, 8, new MenuHelper.ShareCallback() {
                @Override
                public void onPermissionGranted(int position) {
                    switch (item.getTitle()) {
                        case "QQ":
                            new ShareHelper(ZYSeedingActivity.this).share(item.getPlatform(), getString(R.string.app_name), "", shareUrl);
                            break;
                        case "QQ空间":
                            new ShareHelper(ZYSeedingActivity.this).share(item.getPlatform(), getString(R.string.app_name), "", shareUrl);
                            break;
                        case "微信":
                            new ShareHelper(ZYSeedingActivity.this).share(item.getPlatform(), getString(R.string.app_name), "", shareUrl);
                            break;
                        case "朋友圈":
                            new ShareHelper(ZYSeedingActivity.this).share(item.getPlatform(), getString(R.string.app_name), "", shareUrl);
                            break;
                    }
                }
            });
            if (shareDialog != null) {
                shareDialog.dismiss();
            }

        }
    };

    /**
     * Clears both swipe bases so the next gesture captures fresh ones. The pending overlay hide is
     * removed before a new one is posted, so repeated gestures restart the 500 ms delay.
     */
    private void endGesture() {
        startVolume = -1;
        brightnessLevel = -1;

        if (seekPosition >= 0) {
            uiHandler.removeMessages(MSG_SEEK);
            uiHandler.sendEmptyMessage(MSG_SEEK);
        }
        uiHandler.removeMessages(MSG_OVERLAY_HIDE);
        uiHandler.sendEmptyMessageDelayed(MSG_OVERLAY_HIDE, 500);
    }

    /**
     * A null message is ignored. The toast is posted with runOnUiThread, so player callbacks can
     * call this from any thread.
     */
    private void showToast2(final String msg) {
        if (msg == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Moves lin_min directly with layout() while a finger drags view_min. lastX and lastY hold the
     * previous raw position, giving a per-move delta; downX and downY hold the press position,
     * giving the total displacement at finger up.
     */
    private View.OnTouchListener dragTouchListener = new View.OnTouchListener() {
        int lastX, lastY;
        int downX, downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //拿到屏幕的宽高
            Rect outRect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
            int screenRight = outRect.width();
            int screenBottom = outRect.height();
            // The window's top edge may not go above a y equal to layoutMax's height. Its right
            // and bottom edges are bounded by the visible display frame.
            int screenTop = layoutMax.getHeight();

            //拖拽视图的宽
            int viewWidth = lin_min.getWidth();
            //拖拽视图的高
            int viewHeight = lin_min.getHeight();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int disX = (int) (event.getRawX() - lastX);
                    int disY = (int) (event.getRawY() - lastY);

                    // Example: lin_min at left 10 dragged by -30 gives left -20, which is clamped
                    // to 0, with right set to 0 + viewWidth.
                    int left = lin_min.getLeft() + disX;
                    int top = lin_min.getTop() + disY;
                    int right = lin_min.getRight() + disX;
                    int bottom = lin_min.getBottom() + disY;

                    //View的上下左右移动到边界以内
                    if (left < 0) {
                        left = 0;
                        right = left + viewWidth;
                    }

                    if (right > screenRight) {
                        right = screenRight;
                        left = screenRight - viewWidth;
                    }

                    if (top < screenTop) {
                        top = screenTop;
                        bottom = top + viewHeight;
                    }

                    if (bottom > screenBottom) {
                        bottom = screenBottom;
                        top = screenBottom - viewHeight;
                    }
                    lin_min.layout(left, top, right, bottom);
                    Log.v("TAG", "left=" + left + "top" + top + "right" + right + "bottom" + bottom);
                    Log.v("TAG", "screenWidth=" + screenRight + "screenHeight=" + screenBottom);
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    int dX = (int) (event.getRawX() - downX);
                    int dY = (int) (event.getRawY() - downY);
                    // A total move of more than 4 px in either direction counts as a drag; either
                    // way the event is consumed below, so this view keeps receiving the whole
                    // stream.
                    if (dX > 4 || dX < -4 || dY > 4 || dY < -4) {
                        return true;
                    }
            }
            return true;
        }
    };

    /**
     * 弹出错误提示框，确认后退出直播间
     */
    private void showErrorDialog(final String toast) {

        // Posted with runOnUiThread because player callbacks call it. Confirming releases the
        // player and finishes the page; the cancel button leaves the page open.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //形成新的提示文案
                String text = toast + "!!!";
                new ConfirmDialog(ZYSeedingActivity.this, text, "取消", "确定") {
                    @Override
                    public void onConfirm() {
                        releasePlayer();
                        finish();
                    }
                }.show();
            }
        });
    }

    /**
     * 滑动屏幕调节音量和亮度
     */
    public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Direction and screen side are fixed on the first onScroll of each gesture and reset by
         * onDown. Horizontal swipes are ignored. Vertical swipes whose start lies in the right
         * half of the display width adjust volume; all others adjust brightness.
         */
        private boolean isFirstScroll;
        private boolean isHorizontalScroll;
        private boolean isRightHalf;

        @Override
        public boolean onDown(MotionEvent e) {
            isFirstScroll = true;
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float fromY = e1.getY();
            float e1X = e1.getX();
            if (isFirstScroll) {
                isHorizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                isRightHalf = e1X > context.getResources().getDisplayMetrics().widthPixels * 0.5f;
                isFirstScroll = false;
            }
            if (!isHorizontalScroll) {
                // Measured from the down event e1, not from the last move, and positive when the
                // finger moves up. Example: a 600 px layoutMax with the finger 150 px above its
                // start gives 0.25.
                float percent = (fromY - e2.getY()) / layoutMax.getHeight();
                if (isRightHalf) {
                    adjustVolume(percent);
                } else {
                    adjustBrightness(percent);
                }
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Hiding leaves any pending timeout in place. Showing cancels the pending timeout and
            // posts a fresh 3000 ms one.
            if (controlsVisible) {
                setControlsHidden(true);
            } else {
                setControlsHidden(false);
                uiHandler.removeMessages(MSG_CONTROLS_TIMEOUT);
                uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_CONTROLS_TIMEOUT), 3000);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Returning true consumes double taps, so they reach neither the volume and brightness
            // logic nor endGesture.
            return true;
        }
    }

    @Override
    public void onAudioLevel(int arg0) {

    }

    @Override
    public void onCameraNotify(int arg0) {

    }

    @Override
    public void onCaching(boolean isCaching) {
        showToast2(isCaching ? "正在缓冲" : "缓冲完成");
    }

    @Override
    public void onDocSwitch(int arg0, String arg1) {

    }

    /**
     * Maps known codes to messages; any other code is shown with its number. The loading dialog is
     * hidden before the error dialog opens.
     */
    @Override
    public void onErr(int errCode) {
        String errStr = null;
        switch (errCode) {
            case 0:
                errStr = "编号不存在";
                break;
            case 4:
                errStr = "口令错误";
                break;
            case 5:
                errStr = "站点登录帐号或登录密码错误";
                break;
            case 8:
                errStr = "直播还未开始";
                break;
            case -100:
                errStr = "域名domain不正确";
                break;
            case -101:
                errStr = "请求超时，稍后重试";
                break;
            case -103:
                errStr = "站点不可用，请联系客服或相关人员";
                break;
            case -104:
                errStr = "网络不可用，请检查网络连接正常后再试";
                break;
            case -106:
                errStr = "service  错误，请确认是webcast还是training";
                break;
            case -107:
                errStr = "initparam参数不全";
                break;
            case -108:
                errStr = "第三方认证失败";
                break;
            default:
                errStr = "错误：errCode = " + errCode;
                break;
        }
        showLoading(false, "");
        if (null != errStr) {
            showErrorDialog(errStr);
        }


    }

    @Override
    public void onFileShare(int arg0, String arg1, String arg2) {

    }

    @Override
    public void onFileShareDl(int arg0, String arg1, String arg2) {

    }

    @Override
    public void onGetUserInfo(UserInfo[] users) {
    }

    @Override
    public void onGotoPay(PayInfo arg0) {

    }

    @Override
    public void onIdcList(List<PingEntity> arg0) {

    }

    @Override
    public void onInvite(int arg0, boolean arg1) {

    }

    /**
     * JOIN_OK records joinTime and posts code 4 to set isJoined. Result 7 only shows a toast;
     * every other result opens the error dialog, whose confirm closes the page.
     */
    @Override
    public void onJoin(int result) {
        showLoading(false, "");
        switch (result) {
            case JOIN_OK:  //join success
                joinTime = new Date(System.currentTimeMillis());
                hasJoinedOk = true;
                uiHandler.sendEmptyMessage(4);
                showToast2("加入成功");
                break;
            case 7: //joining
                showToast2("正在加入");
                break;
            case 8://join fail
                showErrorDialog("连接失败");
                break;
            case 10:
                showErrorDialog("连接服务器失败");
                break;
            case 11:
                showErrorDialog("直播还未开始");
                break;
            case 12:
                showErrorDialog("人数已满");
                break;
            default:
                showErrorDialog("加入返回错误" + result);
                break;
        }
    }

    @Override
    public void onLeave(int reason) {
        // Cleared here, so a later releasePlayer from a dialog skips leave and release. Reason 2
        // also posts code 5, which opens the exit dialog as well as the error dialog. Reasons not
        // listed show nothing.
        isJoined = false;
        switch (reason) {
            case LEAVE_NORMAL:
                showErrorDialog("您已经退出直播间");
                break;
            case 2:
                uiHandler.sendEmptyMessage(5);
                showErrorDialog("您已被踢出直播间");
                break;
            case 14:
                showErrorDialog("被踢出直播间（相同用户在其他设备上加入）");
                break;
            case 3:
                showErrorDialog("连接超时，您已经退出直播间");
                break;
            case 4:
                showErrorDialog("直播已经停止");
                break;
            case 5:
                showErrorDialog("您已退出直播间，请检查网络、直播间等状态");
                break;
        }

    }

    @Override
    public void onLiveInfo(LiveInfo arg0) {

    }

    @Override
    public void onLiveText(String lang, String content) {
        showToast2("文字直播\n语言：" + lang + "\n内容：" + content);
    }

    @Override
    public void onLottery(int arg0, String arg1) {

    }

    @Override
    public void onMicNotify(int arg0) {

    }

    @Override
    public void onModuleFocus(int arg0) {

    }

    @Override
    public void onPageSize(int arg0, int arg1, int arg2) {

    }

    @Override
    public void onPublish(boolean arg0) {

    }

    @Override
    public void onPublicMsg(BroadCastMsg msg) {
        showToast2("广播消息：" + msg.getContent());
    }

    @Override
    public void onRedBagTip(RewardResult arg0) {

    }

    @Override
    public void onRewordEnable(boolean arg0, boolean arg1) {

    }

    @Override
    public void onRollcall(int arg0) {

    }

    @Override
    public void onRosterTotal(final int total) {
        GenseeLog.d(TAG, "onRosterTotal total = " + total);
        // The count arrives in a callback, so the TextView is updated through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seed_number.setText(String.valueOf(total));

            }
        });
    }

    @Override
    public void onScreenStatus(boolean arg0) {

    }

    @Override
    public void onSubject(String subject) {
        GenseeLog.d(TAG, "onSubject subject = " + subject);
    }

    @Override
    public void onThirdVote(String arg0) {

    }

    @Override
    public void onVideoBegin() {

    }

    /**
     * The toast and the confirm dialog are posted separately, and the page stays open until the
     * dialog is confirmed.
     */
    @Override
    public void onVideoEnd() {
        GenseeLog.d(TAG, "onVideoEnd");
        //视频停止弹出dialog提示
        showToast2("视频已停止");
        // Confirming releases the player and closes the page. The dialog is made on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ConfirmDialog(ZYSeedingActivity.this, "确定退出直播???", "取消", "退出") {
                    @Override
                    public void onConfirm() {
                        releasePlayer();
                        finish();
                    }
                }.show();
            }
        });
    }

    @Override
    public void onVideoSize(int arg0, int arg1, boolean arg2) {
        GenseeLog.d(TAG, "onVideoSize");
    }

    @Override
    public void onReconnecting() {
        // Code 8 shows the reconnect message in the loading dialog.
        uiHandler.sendEmptyMessage(8);
    }

    @Override
    public void onUserJoin(UserInfo user) {
        // The UserInfo is sent as msg.obj under code 1; codes 2 and 3 below are used the same way
        // for leave and update.
        uiHandler.sendMessage(uiHandler
                .obtainMessage(1, user));
    }

    @Override
    public void onUserLeave(UserInfo user) {
        uiHandler.sendMessage(uiHandler
                .obtainMessage(2, user));

    }

    @Override
    public void onUserUpdate(UserInfo user) {
        uiHandler.sendMessage(uiHandler
                .obtainMessage(3, user));

    }

    @Override
    public void onVideoDataNotify() {

    }

    /**
     * 是否在前台
     */
    public boolean isAppInForeground() {
        // Returns true only when a running process whose name equals this package has foreground
        // importance. A null process list returns false.
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开QQ
     */
    private void openQq() {
        // QqOpener.open runs only when the dialog is confirmed; cancelling does nothing.
        ConfirmDialog3.newInstance("提示", "题库通“想要打开“QQ””", "取消", "打开").setOnConfirmListener(new ConfirmDialog3.OnConfirmListener() {
            @Override
            public void onConfirm() {
                QqOpener.open(context);
            }
        }).show(getSupportFragmentManager());
    }

    @Override
    public void onStudyTimeUploaded(ZYAddressDelete result) {

    }

    interface ActionCodes {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
        int CODE_FIVE = 5;
        int CODE_SIX = 6;
        int CODE_SEVEN = 7;
        int CODE_EIGHT = 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seeding;
    }
}
