/*
 * Plays a course's recorded lessons. initData reads the ids from the intent and asks
 * PlayLessonPresenter for the lesson list. onLessonsLoaded fills the shared list, gives the names
 * to ZPlayer, starts lesson 0 and queues a download record for every lesson on a one-thread
 * executor. A row tap, or a position from the player's own list, goes through playLesson: it saves
 * the old lesson's position in SpUtils under that lesson's id and seeks the new lesson to its
 * saved position. One main-thread Handler runs a per-second study timer, kept as JSON under
 * "PlayTime", along with the player countdown and download taps.
 */
package com.zalronix.jinjishi.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Build;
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
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edge.pcdn.PcdnManager;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.ZPlayer;
import com.zalronix.jinjishi.adapter.PlayListAdapter;
import com.zalronix.jinjishi.contract.LessonPlayContract;
import com.zalronix.jinjishi.contract.StudyTimeContract;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.httpbean.ZYPlayLuBoBean;
import com.zalronix.jinjishi.httpbean.ZYPlayerListBean;
import com.zalronix.jinjishi.listener.CodeListener;
import com.zalronix.jinjishi.network.AppConfig;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.presenter.StudyTimePresenter;
import com.zalronix.jinjishi.presenter.PlayLessonPresenter;
import com.zalronix.jinjishi.service.DownloadManager;
import com.zalronix.jinjishi.service.DownloadTask;
import com.zalronix.jinjishi.service.ZYDownloadService;
import com.zalronix.jinjishi.utils.NetworkUtils;
import com.zalronix.jinjishi.utils.SpUtils;
import com.zalronix.jinjishi.utils.StatusBarUtils;
import com.zalronix.jinjishi.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频播放
 *
 */
public class ZYPlayBackActivity extends BaseActivity implements
        ZPlayer.PlayerActionListener, LessonPlayContract.NetworkListener, StudyTimeContract.StudyTimeListener {

    /**
     * These views are filled by ZYPlayBackActivity_ViewBinding from activity_play, so they must
     * stay non-private for the binding to assign them.
     */
    @BindView(R.id.view_super_player)
    ZPlayer viewSuperPlayer;
    @BindView(R.id.play_text)
    TextView playText;
    @BindView(R.id.plat_recyclerview)
    RecyclerView platRecyclerview;
    @BindView(R.id.play_linout)
    LinearLayout playLinout;
    @BindView(R.id.play_backImage)
    ImageView playBackImage;

    /**
     * With a single worker thread, the downloadLesson calls queued by onLessonsLoaded run one at a
     * time, in list order.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    private ZYDownloadService.DownloadBinder downloadBinder;
    /**
     * This same instance is handed to playListAdapter. onLessonsLoaded appends to it, and
     * positions from the adapter or the player index into it.
     */
    private List<ZYPlayLuBoBean.DataBean> lessonList;
    private PlayListAdapter playListAdapter;
    private int subjectId;//科目Id
    private int directoryId;//课程Id
    private int classTypeId;//班别Id
    private int pageNo;
    private PlayLessonPresenter playLessonPresenter;
    /**
     * The seek offset passed to playUrl. It is set from the value stored under the lesson's key,
     * or 0 when nothing is stored.
     */
    private int startSeekPosition;
    //课堂计时
    private String startTime;
    /**
     * Counts the ticks of timerHandler message 0 since this screen opened, and is written into
     * playRecord as "shichang".
     */
    private int playSeconds = 0;
    /**
     * Holds "data" (the open time) and "shichang" (the tick count). Its string is saved under
     * "PlayTime" on every tick and uploaded on the next online open.
     */
    private JSONObject playRecord;
    private StudyTimePresenter playTimePresenter;
    private int playPosition;
    /**
     * The lesson id as a string, used as the SpUtils key for that lesson's resume position. It
     * stays null until the first lesson plays.
     */
    private String currentLessonKey;
    /**
     * The player position taken just before switching lessons. It is stored under the key of the
     * lesson being left.
     */
    private int savedPosition;
    /**
     * Read from the "Backstage" preference. When true, onPause and onResume leave the player
     * untouched.
     */
    private boolean isBackstage;//是否在后台播放
    /**
     * Set by playTimeListener and counted down once a second by message 2. When a message 2 finds
     * it at 0, the activity finishes.
     */
    private long remainingSeconds;// 剩余秒数

    @Override
    protected void initViews() {

        // From Lollipop the status bar is tinted. Older releases go translucent, and the
        // top_statusbar spacer takes the status-bar height, shown only in portrait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setColor(this, R.color.colorTheme);
        } else {
            StatusBarUtils.setTranslucent(this);
            View top_statusbar = findViewById(R.id.top_statusbar);
            ViewGroup.LayoutParams layoutParams = top_statusbar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
            top_statusbar.setLayoutParams(layoutParams);
            top_statusbar.setVisibility(
                    getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                            View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        lessonList = new ArrayList<ZYPlayLuBoBean.DataBean>();
        //记录是否在后台播放
        isBackstage = (boolean) SpUtils.get(this, "Backstage", false);
        //提交播放客户端的计时
        playRecord = new JSONObject();
        // Uses the default locale and time zone, in the pattern yyyy-MM-dd HH:mm:ss.
        startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            playRecord.put("data", startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //计数
        playTimePresenter = new StudyTimePresenter(this, this);
        // Only when online: a record left by an earlier session is uploaded, then the timer
        // starts. The upload call is made before message 0 is handled, and that message overwrites
        // the stored record. Offline, no time is counted.
        if (NetworkUtils.isConnected(activity)) {
            if (!SpUtils.get(activity, "PlayTime", "").equals("")) {
                playTimePresenter.uploadPlayTime((String) SpUtils.get(this, "PlayTime", ""));
            }
            timerHandler.sendEmptyMessage(0);
        }

        playLessonPresenter = new PlayLessonPresenter(this);
        //Get传过来的值
        Intent intent = getIntent();
        String Subject = intent.getStringExtra("subj");
        String subjectID = intent.getStringExtra("subjectID");
        String directoryID = intent.getStringExtra("key_directory_id");
        String classtypeid = intent.getStringExtra("classTypeId");
        // The ids go into each lesson's download record. The live tab sends no subject.
        subjectId = subjectID == null ? 0 : Integer.parseInt(subjectID);
        directoryId = Integer.parseInt(directoryID);
        // The reply arrives in onLessonsLoaded, which fills lessonList and starts playback.
        playLessonPresenter.getLessonList(subjectID, classtypeid, "69");
        playText.setText(Subject);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        platRecyclerview.setLayoutManager(linearLayoutManager);
//加载分割线
        platRecyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // setHandler gives the adapter timerHandler. Message 4 on that handler carries a lesson id
        // under "server_id" and toggles that lesson's download.
        playListAdapter = new PlayListAdapter(this, lessonList, playLinout);
        playListAdapter.setHandler(timerHandler);
        platRecyclerview.setAdapter(playListAdapter);
        // Sets the player up for on-demand video. playTimeListener feeds the countdown and
        // positionListener switches lessons. playBackImage hides when play starts and shows again
        // on completion.
        viewSuperPlayer.setLive(false).setShowNavIcon(false).setShowTopControl(false).setPlayerActionListener(this).setScaleType("fitXY")
                .setPlayTimeListener(playTimeListener).setCodeListener(positionListener)
                .setFullScreenOnly(false)
                .setPlayerSize(0, viewSuperPlayer.getMeasuredHeight())
                .setOnPlayStartListener(new ZPlayer.OnPlayStartListener() {
                    @Override
                    public void onPlayStart() {
                        playBackImage.setVisibility(View.GONE);
                    }
                }).onComplete(new Runnable() {
            @Override
            public void run() {
                ZYPlayBackActivity.this.playBackImage.setVisibility(View.VISIBLE);
            }
        }).setOnProgressListener(new ZPlayer.OnProgressListener() {
            @Override
            public void onProgress(int playedTime, int totalTime) {
            }
        }).setBufferListener(new ZPlayer.BufferListener() {
            @Override
            public void onBuffer(int seconds, int totalSeconds) {
            }
        }).setFullScreenListener(new ZPlayer.FullScreenListener() {
            @Override
            public void onFullScreenChanged(boolean isFullScreen) {

                // Entering full screen sets FLAG_FULLSCREEN and lets layout extend past the system
                // bars. On KitKat it also hides the spacer. Leaving full screen undoes each of
                // these steps.
                if (isFullScreen) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(params);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        findViewById(R.id.top_statusbar).setVisibility(View.GONE);
                    }
                } else if (!(isFullScreen)) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(params);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        findViewById(R.id.top_statusbar).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        playListAdapter.setOnItemClickListener(new PlayListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                playLesson(position);
            }
        });
        AppConfig.setFilesDir(getFilesDir().getAbsolutePath());


    }

    /**
     * Asks before streaming without Wi-Fi. "Stop" only dismisses the popup. "Continue" plays url
     * for lessonList[position] at startSeekPosition, read at tap time. Callers dim the window to
     * 0.4, and any dismissal restores alpha 1.0.
     */
    public void showNonWifiPopup(final int position, final String url) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuwindow_mainlogin, null);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        ((TextView) contentView.findViewById(R.id.information)).setText("你正在使用非wifi网络");
        TextView text = (TextView) contentView.findViewById(R.id.cancel_login);
        text.setText("停止播放");
        TextView text2 = (TextView) contentView.findViewById(R.id.go_login);
        text2.setText("继续播放");
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setFocusable(true);// 获取焦点
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(playLinout, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                viewSuperPlayer.setTitle(lessonList.get(position).getLessonName()).playUrl(url, startSeekPosition);
                viewSuperPlayer.start();
            }
        });


    }

    /**
     * Changes the opacity of the whole activity window: 0.4 dims it behind the popup, and 1.0
     * restores it.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 缓存课程
     *
     * @param dataBean
     */
    public void downloadLesson(ZYPlayLuBoBean.DataBean dataBean) {
        // Runs on the executor thread, once per lesson. It builds a record with an empty file path
        // and name plus the session user. A new combination of lesson, subject and directory is
        // started, and one already known is resumed.
        DownloadTask task = new DownloadTask();
        task.lessonId = dataBean.getLessonId();
        task.subjectId = this.subjectId;
        task.directoryId = this.directoryId;
        task.lessonName = dataBean.getLessonName();
        task.filePath = "";
        task.fileName = "";
        task.tsTopUrl = dataBean.getTsTopUrl();
        task.lessonType = dataBean.getLessonType();
        task.userId = UserSession.getUserId();
        if (!DownloadManager.contains(activity, task.lessonId, this.subjectId, task.directoryId)) {
            task.start(activity);
        } else {
            task.resume(activity);
        }
    }

    /**
     * 根据课程id下载课程
     *
     * @param lessonId
     */
    private void downloadLessonById(int lessonId) {
        // Binds on every tap. BIND_AUTO_CREATE creates the service if needed, and
        // onServiceConnected sets downloadBinder later.
        bindDownloadService();
        if (NetworkUtils.getSdCardPath(activity) == null) {
            ToastUtils.show("未检测到有SD卡不能缓存课件");
            return;
        }

        // Reads the stored task. An empty tsTopUrl skips the status toggle, and a URL already in
        // downloadingUrls returns at once. Otherwise WAITING becomes PAUSED and any other status
        // becomes WAITING.
        DownloadTask item = DownloadManager.getTask(activity, lessonId);
        String path = item.tsTopUrl;
        if (path.length() > 0) {
            if (ZYDownloadService.downloadingUrls.containsKey(path)) {
                return;
            }
            if (item.status == DownloadTask.STATUS_WAITING) {
                DownloadManager.updateStatus(activity, lessonId, DownloadTask.STATUS_PAUSED);
            } else {
                DownloadManager.updateStatus(activity, lessonId, DownloadTask.STATUS_WAITING);
            }
        }
        // Before the first connection, downloadBinder is null, so the tap only leaves the status
        // set above. Example: a PAUSED task with a binder is set to WAITING, then DOWNLOADING, and
        // is started. A DOWNLOADING task is set to WAITING and paused.
        if (downloadBinder != null) {
            // This checks item.status as read before the update above, not the value just written.
            if (item.status == DownloadTask.STATUS_DOWNLOADING) {
                downloadBinder.pause(lessonId);
            } else {
                DownloadManager.updateStatus(activity, lessonId, DownloadTask.STATUS_DOWNLOADING);
                downloadBinder.start(lessonId);
            }
        }
    }

    /**
     * 绑定下载服务
     */
    private void bindDownloadService() {
        Intent intent = new Intent(this.activity, ZYDownloadService.class);
        this.activity.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    //播放课程
    public void playLesson(int position) {
        // Offline, it only shows a toast and the current lesson keeps playing.
        if (NetworkUtils.isConnected(activity)) {
            playListAdapter.setSelected(position);
            // The current position is saved under the key of the lesson being left, before
            // currentLessonKey moves on.
            savedPosition = viewSuperPlayer.getCurrentPosition();
            if (currentLessonKey != null) {
                SpUtils.put(activity, currentLessonKey, savedPosition);
            }
            currentLessonKey = Integer.toString(lessonList.get(position).getLessonId());
            // A stored value above 0 resumes with a toast; for example, 90000 stored seeks to
            // 90000. A value of 0, or none, starts from the beginning.
            if ((int) SpUtils.get(activity, currentLessonKey, 0) > 0) {
                startSeekPosition = (int) SpUtils.get(activity, currentLessonKey, 0);
                ToastUtils.show("继续上一次播放");
            } else {
                startSeekPosition = 0;
            }
            String tpUrl = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(position).getTsTopUrl() + "/low.m3u8";
            String url = PcdnManager.PCDNAddress("vod", AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(position).getTsTopUrl() + "/low.m3u8");
            String urlHigh = PcdnManager.PCDNAddress("vod", AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(position).getHighPath());
            String urlMid = PcdnManager.PCDNAddress("vod", AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(position).getMidPath());
            viewSuperPlayer.setHighUrl(urlHigh);
            viewSuperPlayer.setSuperURL(urlMid);
            viewSuperPlayer.setTpUrl(tpUrl);
            //判断是非为WiFi状态
            if (NetworkUtils.isWifi(this)) {
                viewSuperPlayer.setTitle(lessonList.get(position).getLessonName()).playUrl(url, startSeekPosition);
                viewSuperPlayer.start();
            } else {
                setWindowAlpha(0.4f);
                showNonWifiPopup(position, url);
            }
        } else {
            ToastUtils.show("请检查网络");
            return;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        //关掉播放器之前 调用此方法保存当前播放进度
        int position = viewSuperPlayer.getCurrentPosition();
        // Stores the resume point so that reopening the lesson seeks back to it through playLesson
        // or onLessonsLoaded.
        SpUtils.put(this, currentLessonKey, position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With background play on, the player is neither resumed here nor paused in onPause.
        if (!isBackstage) {
            if (viewSuperPlayer != null) {
                viewSuperPlayer.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isBackstage) {
            if (viewSuperPlayer != null && viewSuperPlayer.isPlaying) {
                viewSuperPlayer.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released first. removeCallbacksAndMessages(null) then drops every pending
        // message, so no tick or countdown runs after destroy.
        if (viewSuperPlayer != null) {
            viewSuperPlayer.release();
        }
        //停止播放计数
        timerHandler.sendEmptyMessage(1);
        timerHandler.removeCallbacksAndMessages(null);
        // The download records already queued are still written; then the worker thread ends.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only when the manifest lets the activity handle the change itself.
        // The player is told so it can relayout.
        super.onConfigurationChanged(newConfig);
        if (viewSuperPlayer != null) {
            viewSuperPlayer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. The activity closes only when handleBackPressed
        // returns false.
        if (viewSuperPlayer != null && viewSuperPlayer.handleBackPressed()) {
            return;
        }
        super.onBackPressed();

    }


    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onLoadFailed() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {//启动计时
                    //移除现有的所有消息
                    timerHandler.removeMessages(0);
                    //秒数+1
                    playSeconds += 1;
                    try {
                        // Each tick rewrites "shichang" and saves the whole record. Example: after
                        // three ticks the stored string holds "shichang":"3" next to the open
                        // time.
                        playRecord.put("shichang", Integer.toString(playSeconds));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SpUtils.put(ZYPlayBackActivity.this, "PlayTime", playRecord.toString());
                    //延时发送消息0
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                }
                case 1: {//销毁
                    timerHandler.removeMessages(0);
                    break;
                }
                case 2: {//处理播放器时间控制
                    // Removing pending 2s first keeps a single countdown chain even when
                    // playTimeListener sends 2 again. Example: a value of 2 goes to 1, then 0, and
                    // the next message finishes the activity.
                    if (remainingSeconds > 0) {
                        timerHandler.removeMessages(2);
                        remainingSeconds--;
                        // 延时发送消息2
                        timerHandler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        finish();
                    }
                    break;
                }
                case 3: {//播放结束
                    timerHandler.removeMessages(3);
                    timerHandler.removeMessages(2);
                    break;
                }
                case 4: {//下载选中
                    // getInt returns 0 when "server_id" is missing.
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        int lessonId = bundle.getInt("server_id");
                        downloadLessonById(lessonId);
                    }
                }
            }
        }
    };

    /**
     * Receives remaining seconds from the player. At 0 it sends message 3, which stops the
     * countdown. Any other value, 1800 and 3600 included, sends message 2, which restarts the
     * countdown from that value.
     */
    private ZPlayer.PlayTimeListener playTimeListener = new ZPlayer.PlayTimeListener() {
        @Override
        public void onPlayTime(long seconds) {
            remainingSeconds = seconds;
            if (remainingSeconds == 1800) {
                timerHandler.sendEmptyMessage(2);
            } else if (remainingSeconds == 3600) {
                timerHandler.sendEmptyMessage(2);
            } else if (remainingSeconds == 0) {
                timerHandler.sendEmptyMessage(3);
            } else {
                timerHandler.sendEmptyMessage(2);
            }
        }
    };

    /**
     * Positions from the player's own list go through playLesson, just as a row tap does.
     */
    private CodeListener positionListener = new CodeListener() {
        //播放下一个视频
        @Override
        public void onCodeReceived(int position) {
            playLesson(position);
        }
    };
    /**
     * Stores downloadBinder once the connection is up. downloadLessonById checks it for null
     * before using it.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("service disconnected", "" + name);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
            // A tap made before the binding connected left its lesson waiting: it starts now.
            downloadBinder.startWaiting();
        }
    };

    /**
     * The back image is shown over the player before play starts and after it completes; tapping
     * it closes the screen.
     */
    @OnClick(R.id.play_backImage)
    public void onClick() {
        finish();
    }

    //课程信息回调
    @Override
    public void onLessonsLoaded(ZYPlayLuBoBean result) {
        // Nothing happens unless the result is "true" and carries at least one lesson. Otherwise
        // the list stays empty and nothing plays.
        if (result.getResult().equals("true")) {
            if (result.getData() != null && result.getData().size() > 0) {
                // The first item gets setRecod(true) both in the adapter data and in the player
                // list built below.
                result.getData().get(0).setRecod(true);
                lessonList.addAll(result.getData());
                playListAdapter.notifyDataSetChanged();
                if (viewSuperPlayer != null) {
                    List<ZYPlayerListBean> playerListBeans = new ArrayList<>();
                    // Builds one ZYPlayerListBean per lesson, holding its name and its index.
                    for (int i = 0; i < result.getData().size(); i++) {
                        ZYPlayerListBean zyPlayerListBean = new ZYPlayerListBean();
                        if (i == 0) {
                            zyPlayerListBean.setRecod(true);
                        }
                        zyPlayerListBean.setLessonName(result.getData().get(i).getLessonName());
                        zyPlayerListBean.setPostion(i);
                        playerListBeans.add(zyPlayerListBean);
                    }
                    //向播放控制器传值
                    viewSuperPlayer.setPlayerList(playerListBeans);
                }
                //检查网络连接
                if (NetworkUtils.isConnected(activity)) {
                    //有网
                    if (lessonList.size() != 0) {
                        viewSuperPlayer.setVisibility(View.VISIBLE);
                        //p2p流
                        String url = PcdnManager.PCDNAddress("vod", AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(0).getTsTopUrl() + "/low.m3u8");
                        String urlHigh = PcdnManager.PCDNAddress("vod", AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(0).getHighPath());
                        String urlMid = PcdnManager.PCDNAddress("vod", AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(0).getMidPath());
                        String tpUrl = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + lessonList.get(0).getTsTopUrl() + "/low.m3u8";
                        viewSuperPlayer.setTpUrl(tpUrl);
                        viewSuperPlayer.setHighUrl(urlHigh);
                        viewSuperPlayer.setSuperURL(urlMid);
                        // Lesson 0 is prepared as in playLesson, but with no previous position to
                        // save and no resume toast.
                        viewSuperPlayer.setUrl(url);
                        // Lesson 0 plays under its own key too, so its position is kept and resumed.
                        currentLessonKey = Integer.toString(lessonList.get(0).getLessonId());
                        startSeekPosition = (int) SpUtils.get(activity, currentLessonKey, 0);
                        //判断是非为WiFi状态
                        if (NetworkUtils.isWifi(this)) {
                            viewSuperPlayer.setTitle(lessonList.get(0).getLessonName()).playUrl(url, startSeekPosition);
                            viewSuperPlayer.start();
                        } else {
                            showNonWifiPopup(0, url);
                            setWindowAlpha(0.4f);
                        }
                    }
                } else {
                    //无网
                    ToastUtils.show("请检查网络");
                }

                // Queues one download record per lesson. Each Runnable reads lessonList by its
                // index on the worker thread.
                for (int i = 0; i < lessonList.size(); i++) {
                    final int position = i;
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            downloadLesson(lessonList.get(position));
                        }
                    });
                }
            }
        }
    }

    /**
     * The upload reply is ignored, and "PlayTime" keeps being rewritten by the timer.
     */
    @Override
    public void onStudyTimeUploaded(ZYAddressDelete result) {

    }

    @Override
    public void onPlayerEvent() {

    }
}
