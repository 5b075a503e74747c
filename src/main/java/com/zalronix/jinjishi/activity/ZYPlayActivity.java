/*
 * Plays a course's recorded lessons and also queues every lesson for download. PlayLessonPresenter
 * fetches the lessons into onLessonsLoaded, which fills the side list and the player's episode
 * list and then plays the first lesson. A tap in either list goes to playLesson, which saves the
 * position of the lesson being left under its id in SpUtils and resumes the new one from its own
 * saved position. timerHandler counts study seconds into the "PlayTime" record and reports
 * progress every 30 seconds; it also runs the player's countdown, and when that reaches zero the
 * activity finishes. Download taps in the adapter come back as handler message 4 and go through
 * ZYDownloadService.
 */
package com.zalronix.jinjishi.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edge.pcdn.PcdnManager;
import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.ZPlayer;
import com.zalronix.jinjishi.adapter.PlayListAdapter;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.network.AppConfig;
import com.zalronix.jinjishi.listener.CodeListener;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.httpbean.ZYPlayLuBoBean;
import com.zalronix.jinjishi.httpbean.ZYPlayerListBean;
import com.zalronix.jinjishi.presenter.PlayLessonPresenter;
import com.zalronix.jinjishi.presenter.StudyTimePresenter;
import com.zalronix.jinjishi.contract.LessonPlayContract;
import com.zalronix.jinjishi.contract.StudyTimeContract;
import com.zalronix.jinjishi.service.ZYDownloadService;
import com.zalronix.jinjishi.service.DownloadTask;
import com.zalronix.jinjishi.service.DownloadManager;
import com.zalronix.jinjishi.utils.SpUtils;
import com.zalronix.jinjishi.utils.ToastUtils;
import com.zalronix.jinjishi.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for the player, for lesson loading and for study-time uploads; initData
 * builds both presenters with this instance.
 */
public class ZYPlayActivity extends BaseActivity implements ZPlayer.PlayerActionListener, LessonPlayContract.NetworkListener, StudyTimeContract.StudyTimeListener {


    @BindView(R.id.play_backImage)
    ImageView playBackImage;
    @BindView(R.id.play_relative)
    RelativeLayout playRelative;
    @BindView(R.id.play_text)
    TextView playText;
    @BindView(R.id.plat_recyclerview)
    RecyclerView platRecyclerview;
    @BindView(R.id.play_linout)
    LinearLayout playLinout;
    @BindView(R.id.view_super_player)
    ZPlayer viewSuperPlayer;
    private int sourceId;
    /**
     * Parsed from intent extras in initData and copied into each DownloadTask by downloadLesson.
     */
    private int subjectId;
    private int classTypeId;
    /**
     * Id of the lesson last chosen. It is set to the first lesson on load and on each list or
     * episode pick, and it is sent with every progress save.
     */
    private int lessonId;
    /**
     * The list the adapter shows; playLesson indexes it by position, and onLessonsLoaded fills it
     * with addAll.
     */
    private List<ZYPlayLuBoBean.DataBean> lessonList;
    /**
     * The same lesson list as the bean returned, in the same order, so a position from either list
     * gives the same lesson id.
     */
    private List<ZYPlayLuBoBean.DataBean> lessonData;
    private PlayListAdapter playListAdapter;
    /**
     * Time the activity opened, stored under "data" in playRecordJson.
     */
    private String startTime;
    private PlayLessonPresenter recordPresenter;
    /**
     * SpUtils key of the lesson now playing: its lesson id as text, whose stored value is the
     * saved position.
     */
    private String lessonKey;
    /**
     * Read from the "Backstage" preference; when true, onResume and onPause leave the player
     * untouched.
     */
    private boolean backstage;
    /**
     * Position passed to playUrl for the next lesson, read from SpUtils under lessonKey.
     */
    private int startPosition;
    private int playPosition;
    /**
     * Holds "data" (start time) and "shichang" (seconds counted as text); rewritten to the
     * "PlayTime" preference on each tick.
     */
    private JSONObject playRecordJson;
    /**
     * A single worker, so the download records queued in onLessonsLoaded are handled one at a
     * time, in list order.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Remaining countdown seconds from the player, lowered by one on each message 2.
     */
    private long countdownSeconds;
    private StudyTimePresenter progressPresenter;
    /**
     * Study seconds counted by the message 0 chain.
     */
    private int playSeconds = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void initViews() {
    }
    /**
     * Created on the activity's thread, so its messages run there. Codes: 0 ticks study time, 1
     * stops that tick, 2 ticks the countdown, 3 stops it, 4 carries a download request from the
     * adapter.
     */
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Dropping any pending tick before posting the next keeps a single one-second
                    // chain, even if message 0 is sent twice.
                    timerHandler.removeMessages(0);
                    playSeconds++;
                    try {
                        // After 90 ticks, for example, "shichang" is "90".
                        playRecordJson.put("shichang", Integer.toString(playSeconds));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Saved every second so the count outlasts the process; the next initData
                    // uploads it when online.
                    SpUtils.put(ZYPlayActivity.this, "PlayTime", playRecordJson.toString());
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                    // Every 30th tick (at 30, 60, 90 seconds) sends the duration, current position
                    // and lessonId.
                    if (playSeconds % 30 == 0) {
                        progressPresenter.saveProgress("", viewSuperPlayer.getDuration(), viewSuperPlayer.getCurrentPosition(), lessonId);
                    }
                    break;
                case 1:
                    timerHandler.removeMessages(0);
                    break;
                case 2:
                    // Trace from 2: the message with 2 leaves 1 and reposts, the message with 1
                    // leaves 0 and reposts, and the message with 0 finishes the activity, one
                    // second after reaching zero.
                    if (countdownSeconds > 0) {
                        timerHandler.removeMessages(2);
                        countdownSeconds--;
                        timerHandler.sendEmptyMessageDelayed(2, 1000);
                        // Progress is also saved whenever the remaining seconds are a multiple of
                        // 30.
                        if (countdownSeconds % 30 == 0) {
                            progressPresenter.saveProgress("", viewSuperPlayer.getDuration(), viewSuperPlayer.getCurrentPosition(), lessonId);
                        }
                    } else {
                        ZYPlayActivity.this.finish();
                    }
                    break;
                case 3:
                    // Cancels the countdown chain and any queued stop message.
                    timerHandler.removeMessages(3);
                    timerHandler.removeMessages(2);
                    break;
                case 4:
                    Bundle data = msg.getData();
                    if (data != null) {
                        // Bundle.getInt gives 0 when "server_id" is absent.
                        int serverId = data.getInt("server_id");
                        downloadById(serverId);
                    }
                    break;
            }
        }
    };
    private ZPlayer.PlayTimeListener timerListener = new ZPlayer.PlayTimeListener() {
        @Override
        public void onPlayTime(long seconds) {
            // Any nonzero value sends message 2, so the countdown runs from that value; 0 sends
            // message 3, which cancels it.
            countdownSeconds = seconds;
            if (countdownSeconds == (30 * 60)) {
                timerHandler.sendEmptyMessage(2);
            } else if (countdownSeconds == (60 * 60)) {
                timerHandler.sendEmptyMessage(2);
            } else if (countdownSeconds == 0) {
                timerHandler.sendEmptyMessage(3);
            } else {
                timerHandler.sendEmptyMessage(2);
            }
        }
    };
    private CodeListener episodeSelectListener = new CodeListener() {
        @Override
        public void onCodeReceived(int code) {
            // The index comes from the player's episode list; onLessonsLoaded built that list with
            // setPostion(i) in lessonData order, so it matches here.
            lessonId = lessonData.get(code).getLessonId();
            playLesson(code);
        }
    };
    @Override
    public void initData() {
        ImmersionBar.with(activity).fullScreen(true).init();//沉浸式
        ZYApplicationLike.getInstance().addActivity(this);
        backstage = (Boolean) SpUtils.get(activity, "Backstage", false);
        // The record must exist before the first tick, which writes into it.
        playRecordJson = new JSONObject();
        startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            playRecordJson.put("data", startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        progressPresenter = new StudyTimePresenter(this,this);

        if (NetworkUtils.isConnected(activity)) {
            // A non-empty "PlayTime" is the record from an earlier session. It is read and
            // uploaded before the first tick overwrites it with this session's record.
            if (!SpUtils.get(activity, "PlayTime", "").equals("")) {
                progressPresenter.uploadPlayTime((String) SpUtils.get(this, "PlayTime", ""));
            }
            // Study time is counted only when the device was online at open.
            timerHandler.sendEmptyMessage(0);
        }
        recordPresenter = new PlayLessonPresenter(this);
        Intent intent = getIntent();
        final String subjectId = intent.getStringExtra("subjectID");
        String classTypeId = intent.getStringExtra("classTypeId");
        String subj = intent.getStringExtra("subj");
        // The ids go into each lesson's download record. A package's list sends no subject.
        this.subjectId = subjectId == null ? 0 : Integer.parseInt(subjectId);
        // classTypeId must be a decimal number; Integer.parseInt throws on null or other text.
        this.classTypeId = Integer.parseInt(classTypeId);

        // The extra replaces the field's initial value and goes with subject and class type to
        // loadLessons.
        directoryId = intent.getStringExtra("key_directory_id");

        playText.setText(subj);
        recordPresenter.loadLessons(subjectId, classTypeId,directoryId);
        lessonList = new ArrayList<>();

        //初始化播放器
        viewSuperPlayer.setEnableGesture(false)
                .setDoubleTapEnabled(false)
                .setSpeedEnabled(false)
                .setPlayerActionListener(this)
                .setScaleType ("fitXY")
                .setPlayTimeListener(timerListener)
                .setCodeListener(episodeSelectListener)
                .setAutoPlay(false)
                .setPlayerSize(0, viewSuperPlayer.getMeasuredHeight())
                .setOnPlayStartListener(new ZPlayer.OnPlayStartListener() {
                    @Override
                    public void onPlayStart() {
                        // Playback start hides the back image, and completion shows it again.
                        playBackImage.setVisibility(View.GONE);
                    }
                })
                .onComplete(new Runnable() {
                    @Override
                    public void run() {
                        playBackImage.setVisibility(View.VISIBLE);
                    }
                })
                .setOnProgressListener(new ZPlayer.OnProgressListener() {
                    @Override
                    public void onProgress(int pro, int total) {

                    }
                })
                .setBufferListener(new ZPlayer.BufferListener() {
                    @Override
                    public void onBuffer(int pro, int total) {

                    }
                })
                .setFullScreenListener(new ZPlayer.FullScreenListener() {
                    @Override
                    public void onFullScreenChanged(boolean isFull) {

                    }
                });

        // The adapter keeps this same list instance, so addAll followed by refresh in
        // onLessonsLoaded is enough to show the lessons.
        playListAdapter = new PlayListAdapter(this, lessonList, playLinout);
        // Download taps in a row come back as message 4 on this handler.
        playListAdapter.setHandler(timerHandler);

        platRecyclerview.setAdapter(playListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        platRecyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        platRecyclerview.setLayoutManager(linearLayoutManager);
        playListAdapter.setOnItemClickListener(new PlayListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Set before playLesson so progress saves from now on name the newly chosen
                // lesson.
                lessonId = lessonData.get(position).getLessonId();
                playLesson(position);
            }
        });

        AppConfig.setFilesDir(getFilesDir().getAbsolutePath());

    }

    // 不是wifi状态下弹窗代码
    public void showNonWifiPopup(final int position,final String url) {
        // Asks before playing over a non-wifi network. "Continue" plays url from the startPosition
        // field as it is when tapped, and "stop" only dismisses. Callers dim the window to 0.4
        // right after opening this.
        View vContent = LayoutInflater.from(this).inflate(R.layout.popuwindow_mainlogin, null);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(vContent);
        TextView information = vContent.findViewById(R.id.information);
        information.setText("你正在使用非wifi网络");
        TextView cancleLogin = vContent.findViewById(R.id.cancel_login);
        cancleLogin.setText("停止播放");
        TextView goLogin = vContent.findViewById(R.id.go_login);
        goLogin.setText("继续播放");
        //设置动画渐变
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        //设置可获取焦点
        popupWindow.setFocusable(true);
        //设置popuWindow点击外面不消失
        popupWindow.setOutsideTouchable(false);
        // Centered over playLinout; being focusable and not closing on outside touch, it must be
        // answered through its buttons.
        popupWindow.showAtLocation(playLinout, Gravity.CENTER, 0, 0);
        //关闭时恢复背景亮度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming the caller applied.
                setWindowAlpha(1f);
            }
        });
        //停止播放
        cancleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //继续播放
        goLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                viewSuperPlayer.setTitle(lessonList.get(position).getLessonName()).playUrl(url, startPosition);
                viewSuperPlayer.start();
            }
        });
    }

    private void setWindowAlpha(float v) {
        //设置窗口透明度，弹窗时背景变暗
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = v;
        getWindow().setAttributes(attributes);
    }

    public void downloadLesson(final ZYPlayLuBoBean.DataBean dataBean) {
        // Describes the lesson for the download store, using this activity's subject and class
        // type.
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.lessonId = dataBean.getLessonId();
        downloadTask.subjectId = subjectId;
        downloadTask.classTypeId = classTypeId;
        downloadTask.lessonName = dataBean.getLessonName();
        downloadTask.tag = "";
        downloadTask.extra = "";
        downloadTask.tsTopUrl = dataBean.getTsTopUrl();
        downloadTask.lessonType = dataBean.getLessonType();
        downloadTask.userId = UserSession.getUserId();
        // A new record is started when none exists for this lesson, subject and class type;
        // otherwise the existing one is resumed. Called on the executor thread.
        if (!DownloadManager.contains(activity, downloadTask.lessonId, subjectId, downloadTask.classTypeId)) {
            downloadTask.start(activity);
        } else {
            downloadTask.resume(activity);
        }
    }

    private void downloadById(final int serverId) {
        // bindService connects asynchronously. On the first call downloadBinder is still null, so
        // the start/pause step below is skipped; onServiceConnected starts the waiting lesson.
        bindDownloadService();
        if (NetworkUtils.getSdCardPath(activity) == null) {
            ToastUtils.show("未检测到有SD卡不能缓存课件");
            return;
        }
        // Reads the stored task; its status is captured here and the later branch uses that value,
        // not the updated one.
        final DownloadTask task = DownloadManager.getTask(activity, serverId);
        String tsTopUrl = task.tsTopUrl;
        if (tsTopUrl.length() > 0) {
            // A URL already in downloadingUrls is under way, so the tap does nothing more.
            if (ZYDownloadService.downloadingUrls.containsKey(tsTopUrl)) return;
            // Toggles waiting to paused; any other status becomes waiting.
            if (task.status == DownloadTask.STATUS_WAITING) {
                DownloadManager.updateStatus(activity, serverId, DownloadTask.STATUS_PAUSED);
            } else {
                DownloadManager.updateStatus(activity, serverId, DownloadTask.STATUS_WAITING);
            }
        }

        // With the service bound, a task read as downloading is paused and any other is marked
        // downloading and started. For example, a paused task becomes waiting, then downloading,
        // and starts.
        if (downloadBinder != null) {
            if (task.status == DownloadTask.STATUS_DOWNLOADING) {
                downloadBinder.pause(serverId);
            } else {
                DownloadManager.updateStatus(activity, serverId, DownloadTask.STATUS_DOWNLOADING);
                downloadBinder.start(serverId);
            }
        }
    }

    private void bindDownloadService() {
        final Intent it = new Intent(activity, ZYDownloadService.class);
        // Binds through the application context; onServiceConnected stores the binder in
        // downloadBinder.
        activity.getApplicationContext().bindService(it, serviceConnection, Context.BIND_AUTO_CREATE);
    }
    private int mlessonId;
    /**
     * Needs a connection; offline it only shows a toast.
     */
    public void playLesson(final int position) {
        if (NetworkUtils.isConnected(activity)) {
            playListAdapter.setSelected(position);
            playPosition = viewSuperPlayer.getCurrentPosition();
            
            //保存上一节的播放位置，读取本节上次的播放位置
            if (lessonKey != null) {
                // Stores where the lesson being left stopped, under its own key.
                SpUtils.put(activity, lessonKey, playPosition);
            }
            lessonKey = Integer.toString(lessonList.get(position).getLessonId());
            // A saved value above 0 resumes with a toast; 0 or none starts from the beginning.
            if ((Integer) SpUtils.get(activity, lessonKey, 0) > 0) {
                startPosition = (Integer) SpUtils.get(activity, lessonKey, 0);
                ToastUtils.show("继续上一次播放");
            } else {
                startPosition = 0;
            }

            final String title = lessonList.get(position).getLessonName();
            final String url = lessonList.get(position).getTsTopUrl().trim();

            String videoUrlHigh = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(position).getHighPath();//拿到高清的地址
            String videoUrl = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(position).getMidPath();//拿到标清的地址

            // The high and mid URLs are passed through PcdnManager.PCDNAddress with "vod" before
            // the player gets them; the plain low URL goes to setTpUrl.
            final String videoUrlhighPcdnUrl = PcdnManager.PCDNAddress("vod",videoUrlHigh);
            final String PcdnUrl = PcdnManager.PCDNAddress("vod",videoUrl);

            String videoUrllow = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(position).getTsTopUrl()+"/low.m3u8";//拿到低清的地址

            viewSuperPlayer.setTpUrl(videoUrllow);

            viewSuperPlayer.setHighUrl(videoUrlhighPcdnUrl);
            viewSuperPlayer.setSuperURL(PcdnUrl);


            // Playback itself starts on the PCDN form of the low URL, built from the trimmed
            // tsTopUrl.
            String PcdnUrllow = PcdnManager.PCDNAddress("vod",AppConfig.getScheme() + "://" + AppConfig.getHost()  + "/" + url + "/low.m3u8");

                // On wifi it plays at once; otherwise the popup decides and the window is dimmed.
                if (NetworkUtils.isWifi(this)) {
                    viewSuperPlayer.setTitle(title).playUrl(PcdnUrllow, startPosition);
                    viewSuperPlayer.start();

                } else {
                    showNonWifiPopup(position,PcdnUrllow);
                    setWindowAlpha(0.4f);
                }
        } else {
            ToastUtils.show("请检查网络");
        }
    }

    @Override
    public void onWifiConnected() {
        ToastUtils.show("当前网络环境是WIFI");
    }

    @Override
    public void onMobileConnected() {
        ToastUtils.show("当前网络环境是手机网络");
    }

    @Override
    public void onNetworkDisconnected() {
        ToastUtils.show("网络链接断开");
    }

    @Override
    public void onNoNetwork() {
        ToastUtils.show("无网络链接");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With backstage set, the player keeps its state across pause and resume.
        if (!backstage) {
            if (viewSuperPlayer != null) {
                viewSuperPlayer.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!backstage) {
            if (viewSuperPlayer != null && viewSuperPlayer.isPlaying) {
                viewSuperPlayer.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the position under lessonKey so the next open resumes this lesson.
        int position = viewSuperPlayer.getCurrentPosition();
        SpUtils.put(this, lessonKey, position);
    }

    @Override
    protected void onDestroy() {
        if (viewSuperPlayer != null) {
            viewSuperPlayer.release();
        }
        // removeCallbacksAndMessages(null) then clears every pending tick and countdown message,
        // so no handler step runs after the player is released.
        timerHandler.sendEmptyMessage(1);
        timerHandler.removeCallbacksAndMessages(null);
        // The download records already queued are still written; then the worker thread ends.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (viewSuperPlayer != null) {
            // The player adapts first, then the activity handles the change.
            viewSuperPlayer.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // The back key goes to the player first; only when it does not consume the key does the
        // activity close.
        if (viewSuperPlayer != null && viewSuperPlayer.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStudyTimeUploaded(ZYAddressDelete result) {

    }

    @Override
    public void onLessonsLoaded(ZYPlayLuBoBean playLuBoBean) {
        // Lessons are used only when result is the text "true" and the data list is non-empty.
        if (playLuBoBean.getResult().equals("true")) {
            if (playLuBoBean.getData() != null) {
                if (playLuBoBean.getData().size() > 0) {
                    lessonId = playLuBoBean.getData().get(0).getLessonId();
                    lessonData = playLuBoBean.getData();
                    // The first lesson is marked as current in both the side list and the player
                    // list.
                    playLuBoBean.getData().get(0).setRecod(true);
                    lessonList.addAll(playLuBoBean.getData());
                    playListAdapter.refresh();
                    //将章节信息传递到播放器
                    if (viewSuperPlayer != null) {
                        // Builds the player's episode list with each lesson's index, which
                        // episodeSelectListener later maps back to lessonData.
                        List<ZYPlayerListBean> mPlayerList = new ArrayList<ZYPlayerListBean>();
                        for (int i = 0; i < playLuBoBean.getData().size(); i++) {
                            ZYPlayerListBean mPlayerListBean = new ZYPlayerListBean();
                            if (i == 0) {
                                mPlayerListBean.setRecod(true);
                            }
                            mPlayerListBean.setLessonName(playLuBoBean.getData().get(i).getLessonName());
                            mPlayerListBean.setPostion(i);
                            mPlayerList.add(mPlayerListBean);
                        }
                        viewSuperPlayer.setPlayerList(mPlayerList);
                    }
                    // When online, lesson 0 is set up with the same URL rules as playLesson, then
                    // played at once on wifi or after the popup.
                    if (NetworkUtils.isConnected(activity)) {
                        if (lessonList.size() != 0) {
                            viewSuperPlayer.setVisibility(View.VISIBLE);
                            String videoTitle = lessonList.get(0).getLessonName();
                            String videoUrlLow = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(0).getTsTopUrl()+"/low.m3u8";//拿到低清的地址
                            String PcdnUrlLow = PcdnManager.PCDNAddress("vod",AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(0).getTsTopUrl()+"/low.m3u8");//拿到低清的地址
                            String videoUrlHigh = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(0).getHighPath();//拿到高清的地址
                            String videoUrlMid = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(0).getMidPath();//拿到标清的地址

                            viewSuperPlayer.setTpUrl(videoUrlLow);
                            String videoUrlhighPcdnUrl = PcdnManager.PCDNAddress("vod",videoUrlHigh);
                            String videoUrlMidPcdnUrl = PcdnManager.PCDNAddress("vod",videoUrlMid);
                            viewSuperPlayer.setHighUrl(videoUrlhighPcdnUrl);
                            viewSuperPlayer.setSuperURL(videoUrlMidPcdnUrl);

                            viewSuperPlayer.setUrl(PcdnUrlLow);
                            // Lesson 0 plays under its own key too, so its position is kept and resumed.
                            lessonKey = Integer.toString(lessonList.get(0).getLessonId());
                            startPosition = (Integer) SpUtils.get(activity, lessonKey, 0);

                            if (NetworkUtils.isWifi(this)) {
                                viewSuperPlayer.setTitle(videoTitle).playUrl(PcdnUrlLow, startPosition);
                                viewSuperPlayer.start();
                            } else {
                                showNonWifiPopup(0,PcdnUrlLow);
                                setWindowAlpha(0.4f);
                            }
                        } else {
                            ToastUtils.show("请检查网络");
                        }
                    }
                    // Queues one download record per lesson on the single worker; downloadLesson
                    // then starts or resumes each.
                    List<ZYPlayLuBoBean.DataBean> lessons = playLuBoBean.getData();
                    for (int i = 0; i < lessons.size(); i++) {
                        final int position = i;
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                downloadLesson(lessons.get(position));
                            }
                        });
                    }
                }
            }
        }
    }

    @OnClick(R.id.play_backImage)
    public void onClick() {
        finish();
    }
    /**
     * Null until onServiceConnected runs.
     */
    private ZYDownloadService.DownloadBinder downloadBinder;
    private String directoryId = "4";
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; downloadBinder keeps its last value.
            Log.i("service disconnected", "" + name);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
            // A tap made before the binding connected left its lesson waiting: it starts now.
            downloadBinder.startWaiting();
        }
    };

}
