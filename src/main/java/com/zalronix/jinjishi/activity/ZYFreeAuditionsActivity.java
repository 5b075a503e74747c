/*
 * Plays a subject's free trial lessons, keeps a per-second study-time record, and queues every
 * listed lesson for download. initData wires the views and player, starts the counter and asks
 * FreeCoursePresenter for the list. onFreeAuditionsResult then fills the list and the player's
 * playlist, plays lesson 0 (asking first when not on Wi-Fi) and submits one startDownload per
 * lesson to a one-thread executor. playLesson is reached from list taps and from the player's
 * CodeListener; it stores the outgoing lesson's position under its lesson id in SpUtils and
 * resumes the new lesson from its own stored position. Two Handlers drive the counter and
 * countdown, and the adapter's download requests, which bind ZYDownloadService.
 */
package com.zalronix.jinjishi.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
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
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edge.pcdn.PcdnManager;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.ZPlayer;
import com.zalronix.jinjishi.adapter.PlayListAdapter;
import com.zalronix.jinjishi.contract.FreeCourseContract;
import com.zalronix.jinjishi.contract.StudyTimeContract;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.httpbean.ZYFreeAuditionsBean;
import com.zalronix.jinjishi.httpbean.ZYPlayerListBean;
import com.zalronix.jinjishi.listener.CodeListener;
import com.zalronix.jinjishi.network.AppConfig;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.presenter.StudyTimePresenter;
import com.zalronix.jinjishi.presenter.FreeCoursePresenter;
import com.zalronix.jinjishi.service.DownloadManager;
import com.zalronix.jinjishi.service.DownloadTask;
import com.zalronix.jinjishi.service.ZYDownloadService;
import com.zalronix.jinjishi.utils.NetworkUtils;
import com.zalronix.jinjishi.utils.SpUtils;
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
 * 免费试听界面
 */

public class ZYFreeAuditionsActivity extends BaseActivity implements ZPlayer.PlayerActionListener, StudyTimeContract.StudyTimeListener, FreeCourseContract.FreeCourseView {

	TextView titleView;
	@BindView(R.id.free_backImage)
	ImageView freeBackImage;
	@BindView(R.id.free_layout)
	LinearLayout freeLayout;
	@BindView(R.id.view_super_player)
	ZPlayer viewSuperPlayer;
	@BindView(R.id.free_recycle)
	RecyclerView freeRecycle;
	@BindView(R.id.free_relative)
	RelativeLayout freeRelative;

	/*
	 * 内部变量
	 */
	private int subjectId;
	//课程视频类集合
	private List<ZYFreeAuditionsBean.DataBean> freeAuditionlist;
	//适配器
	private PlayListAdapter lessonAdapter;
	//应用网络请求接口方法
	private FreeCoursePresenter freeAuditionsApi;
	private int pageIndex;
	private int classId;
	//下载id
	private int examId;
	/**
	 * SpUtils key under which the playing lesson's position is saved; null until a first lesson is
	 * chosen.
	 */
	private String currentLessonId;
	private int playSeconds;
	//分享地址
	private String shareUrl;
	//分享标题
	private String subjectName;
	//记录日期
	private String dateString;
	//剩余时间
	private long countTime;
	//是否后台播放
	private boolean backstage;
	//下载
	private ZYDownloadService.DownloadBinder downloadBinder;
	private Date startDate;
	private Date endDate;
	private long time;
	private String directoryId;
	/**
	 * Position of the outgoing lesson, read from the player just before playLesson switches
	 * lessons.
	 */
	private int playPosition;
	/**
	 * Position the next playUrl call starts from, loaded from SpUtils for the chosen lesson; 0
	 * when nothing is stored.
	 */
	private int savedPosition;
	private SimpleDateFormat thisDate;
	private StudyTimePresenter studyTimePresenter;
	//线程池
	private ExecutorService executorService = Executors.newFixedThreadPool(1);


	private boolean isCreate = false;

	//开启下载
	@SuppressLint("HandlerLeak")
	private Handler downloadHandler = new Handler() {
		// Handles MSG_DOWNLOAD messages from PlayListAdapter, which gets this handler in initData.
		// The bundle carries the lesson id as int "server_id" and "examId" as a string; a missing
		// or non-numeric examId throws NumberFormatException. examId is assigned only after
		// downloadLesson returns, so it affects later startDownload tasks, not this call.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_DOWNLOAD:
					Bundle bundle = msg.getData();
					if (bundle != null) {
						downloadLesson(bundle.getInt("server_id"));
						examId = Integer.parseInt(bundle.getString("examId"));
					}
					break;
			}
		}
	};


	//播放计时与倒计时
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Removing the pending tick first keeps a single one-second chain even if another
				// tick is posted. Each tick adds one second, writes it as a string under
				// "shichang" and saves the whole record under "PlayTime"; after 90 ticks
				// "shichang" is "90" next to the "data" start time.
				case MSG_TIMER_TICK:
					mHandler.removeMessages(MSG_TIMER_TICK);
					playThisSecond++;
					try {
						jsonPlayRecord.put("shichang", Integer.toString(playThisSecond));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					SpUtils.put(ZYFreeAuditionsActivity.this, "PlayTime", jsonPlayRecord.toString());
					mHandler.sendEmptyMessageDelayed(MSG_TIMER_TICK, 1000);
					break;
				// Counts countTime down once per second while it is above 0; a tick that finds 0
				// finishes the activity. Starting from 2, ticks leave 1, then 0, and the third
				// tick calls finish().
				case MSG_COUNTDOWN_TICK:
					if (countTime > 0) {
						mHandler.removeMessages(MSG_COUNTDOWN_TICK);
						countTime--;
						mHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, 1000);
					} else {
						finish();
					}
					break;
				// Sent only from onDestroy; it drops the pending tick, so the counter stops.
				case MSG_TIMER_STOP:
					mHandler.removeMessages(MSG_TIMER_TICK);
					break;
				// Drops both pending countdown ticks and stop messages, so the countdown halts
				// without finishing the activity.
				case MSG_COUNTDOWN_STOP:
					mHandler.removeMessages(MSG_COUNTDOWN_STOP);
					mHandler.removeMessages(MSG_COUNTDOWN_TICK);
					break;
			}


		}
	};

	/**
	 * mHandler's codes run from 0 to 3 and are distinct; MSG_DOWNLOAD is handled only by
	 * downloadHandler.
	 */
	public static final int MSG_COUNTDOWN_TICK = 0x02;
	public static final int MSG_DOWNLOAD = 4;
	private static final int MSG_TIMER_TICK = 0;
	private static final int MSG_TIMER_STOP = 0x1;
	private static final int MSG_COUNTDOWN_STOP = 0x3;
	/**
	 * Study-time record of this session: "data" holds the start time string and "shichang" the
	 * seconds counted; the next initData uploads it from SpUtils.
	 */
	private JSONObject jsonPlayRecord;
	/**
	 * Seconds counted since initData posted the first MSG_TIMER_TICK.
	 */
	private int playThisSecond = 0;

	@Override
	public void initData() {
		titleView=(TextView)findViewById(R.id.title_auditions) ;
		// When "Backstage" is true, onResume and onPause leave the player alone, so playback goes
		// on while the screen is hidden.
		backstage = (boolean) SpUtils.get(activity, "Backstage", false);

		jsonPlayRecord = new JSONObject();
		// Start time at one-second resolution in local time, stored under "data".
		dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		try {
			jsonPlayRecord.put("data", dateString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//获取子目录的ID
		subjectId = getIntent().getIntExtra("key_free_subjectid", UserSession.getSubjectId());
		//获取子标题
		subjectName = getIntent().getStringExtra("key_free_name");
		directoryId = getIntent().getStringExtra("key_directory_id");
		studyTimePresenter = new StudyTimePresenter(ZYFreeAuditionsActivity.this, this);
		// subjectName must be present: getStringExtra gives null for a missing extra and contains
		// then throws. The first matching keyword in this order wins, so a name containing both
		// "工商" and "金融" shows "工商管理"; with no match the raw name is shown.
		if(subjectName.contains("经济基础")){
			titleView.setText("经济基础");
		}
		else if(subjectName.contains("工商")){
			titleView.setText("工商管理");
		}
		else if(subjectName.contains("金融")){
			titleView.setText("金融专业");
		}
		else if(subjectName.contains("人力")){
			titleView.setText("人力资源");
		}
		else if(subjectName.contains("建筑")){
			titleView.setText("建筑经济");
		}
		else if(subjectName.contains("财政")){
			titleView.setText("财政税收");
		}
		else if(subjectName.contains("农业")){
			titleView.setText("农业经济");
		}
		else{
			titleView.setText(subjectName);
		}
		if(NetworkUtils.isConnected(activity)) {
			// A record left by an earlier session is handed to studyTimePresenter before the new
			// counter starts overwriting "PlayTime".
			if (!SpUtils.get(activity, "PlayTime", "").equals("")) {
				studyTimePresenter.uploadPlayTime((String) SpUtils.get(ZYFreeAuditionsActivity.this, "PlayTime", ""));
			}
			// The per-second counter starts only if the network is connected
			// when the screen opens.
			mHandler.sendEmptyMessage(MSG_TIMER_TICK);
		}
		//初始化列表
		freeAuditionlist = new ArrayList<>();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		/* 3.将LayoutManager设置给RecyclerView */
		freeRecycle.setLayoutManager(linearLayoutManager);
		// The adapter is given freeAuditionlist; onFreeAuditionsResult adds items to that list and
		// then calls refresh.
		lessonAdapter = new PlayListAdapter(ZYFreeAuditionsActivity.this, freeAuditionlist, freeLayout);
		freeRecycle.setAdapter(lessonAdapter);
		// Lets the adapter post MSG_DOWNLOAD messages to downloadHandler.
		lessonAdapter.setHandler(downloadHandler);
		//请求免费试听列表
		freeAuditionsApi = new FreeCoursePresenter(this);
		// The reply arrives in onFreeAuditionsResult, which fills the list and starts lesson 0.
		freeAuditionsApi.loadFreeAuditions("69", subjectId);
		// The player shows no controller or cover, ignores gestures, autoplays, and takes its
		// height from the height_212 dimension. Play-time updates go to timeListener, and playlist
		// picks go to positionListener, which plays that index.
		viewSuperPlayer.setEnableGesture(false)
				.setShowController(false).setShowCover(false)
				.setPlayerActionListener(this).setScaleType("fitXY")
				.setPlayTimeListener(timeListener).setCodeListener(positionListener)
				.setAutoPlay(true).setPlayerSize(0, (int) getResources().getDimension(R.dimen.height_212))
				.onComplete(new Runnable() {
					@Override
					public void run() {
					}
				})
				.setOnProgressListener(new ZPlayer.OnProgressListener() {
					@Override
					public void onProgress(int progress, int max) {
					}
				})
				.setBufferListener(new ZPlayer.BufferListener() {
					@Override
					public void onBuffer(int pro, int maxDuration) {

					}
				}).setFullScreenListener(new ZPlayer.FullScreenListener() {
			// FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS are set and cleared together; on KitKat
			// only, the top_statusbar view is hidden and shown in step.
			@Override
			public void onFullScreenChanged(boolean full) {
				if (full) {
					WindowManager.LayoutParams attrs = getWindow().getAttributes();
					attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
					ZYFreeAuditionsActivity.this.getWindow().setAttributes(attrs);
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
					if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
						findViewById(R.id.top_statusbar).setVisibility(View.GONE);
					}
				} else {
					WindowManager.LayoutParams attrs = getWindow().getAttributes();
					attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
					ZYFreeAuditionsActivity.this.getWindow().setAttributes(attrs);
					ZYFreeAuditionsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
					if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
						findViewById(R.id.top_statusbar).setVisibility(View.VISIBLE);
					}
				}
			}
		});
		//设置适配器点击事件
		lessonAdapter.setOnItemClickListener(new PlayListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				playLesson(position);
			}
		});
		//本地路径链接
		AppConfig.setFilesDir(getFilesDir().getAbsolutePath());

	}



	/**
	 * Shown when a lesson would play on a network other than Wi-Fi. "停止播放" only dismisses, leaving
	 * nothing playing; "继续播放" plays url with the lesson name at position. savedPosition is read
	 * when that button is tapped, and setOutCancel(false) stops a tap outside from dismissing the
	 * dialog.
	 */
	public void showDataWarning(final int position, final String url) {
		NiceDialog.init()
				.setLayoutId(R.layout.popuwindow_mainlogin) // 设置弹窗布局
				.setConvertListener(new ViewConvertListener() {
					@Override
					protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
						holder.setText(R.id.information, "您正在使用手机流量观看视频，\n继续播放将产生流量费用");
						holder.setText(R.id.cancel_login, "停止播放");
						holder.setText(R.id.go_login, "继续播放");
						holder.setOnClickListener(R.id.cancel_login, new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								dialog.dismiss();
							}
						});
						holder.setOnClickListener(R.id.go_login, new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								dialog.dismiss();
								viewSuperPlayer.setTitle(freeAuditionlist.get(position).getLessonName()).playUrl(url, savedPosition);
								viewSuperPlayer.start();
							}
						});
					}
				})
				.setMargin(Gravity.TOP)
				.setAnimStyle(R.style.AnimBottom)
				.setShowBottom(false)
				.setOutCancel(false)
				.show(getSupportFragmentManager());

	}


	/**
	 * Sets the whole window's opacity, from 0 (transparent) to 1 (opaque).
	 */
	private void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * 跳转视频方法
	 *
	 * @param position
	 */
	public void playLesson(final int position) {
		// Offline, only a toast is shown: selection, saved positions and currentLessonId stay
		// unchanged.
		if (NetworkUtils.isConnected(activity)) {
			lessonAdapter.setSelected(position);
			//调用播放接口
			freeAuditionsApi.addFreeClassCount(freeAuditionlist.get(position).getLessonId());

			// Saves the outgoing lesson's position under its id; skipped on the first call, while
			// currentLessonId is still null.
			playPosition = viewSuperPlayer.getCurrentPosition();
			if (currentLessonId != null) {
				SpUtils.put(activity, currentLessonId, playPosition);
			}
			currentLessonId = Integer.toString(freeAuditionlist.get(position).getLessonId());
			// A stored 0 is treated as never played and starts at the beginning without a toast.
			if ((Integer) SpUtils.get(activity, currentLessonId, 0) > 0) {
				savedPosition = (Integer) SpUtils.get(activity, currentLessonId, 0);
				ToastUtils.show("继续上一次播放");
			} else {
				savedPosition = 0;
			}

			freeRelative.setVisibility(View.GONE);
			viewSuperPlayer.setVisibility(View.VISIBLE);

			// The share link changes only when midPath is non-empty; otherwise the previous
			// lesson's link stays on the player.
			if (freeAuditionlist.get(position).getMidPath() != null && !freeAuditionlist.get(position).getMidPath().equals("")) {
				shareUrl = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(position).getMidPath();
				viewSuperPlayer.setShareUrl(shareUrl);
			}

			String tpUrl = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(position).getTsTopUrl() + "/low.m3u8";
			String tsUrl = PcdnManager.PCDNAddress("vod", AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(position).getTsTopUrl() + "/low.m3u8");
			String highUrl = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(position).getHighPath();
			highUrl = PcdnManager.PCDNAddress("vod", AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(position).getHighPath());
			String superUrl = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(position).getMidPath();
			superUrl = PcdnManager.PCDNAddress("vod", AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(position).getMidPath());
			viewSuperPlayer.setTpUrl(tpUrl);
			viewSuperPlayer.setHighUrl(highUrl);
			viewSuperPlayer.setSuperURL(superUrl);
			viewSuperPlayer.setUrl(tsUrl);

			// On Wi-Fi playback starts at savedPosition. On other networks the dialog decides, and
			// its continue button starts there too.
			if (NetworkUtils.isWifi(this)) {
				viewSuperPlayer.setTitle(freeAuditionlist.get(position).getLessonName()).playUrl(tsUrl, savedPosition);
				viewSuperPlayer.start();
			} else {
				showDataWarning(position, tsUrl);
			}


		} else {
			ToastUtils.show("请检查网络");
		}

	}

	/**
	 * 获取列表数据更新UI
	 */

	@Override
	public void onFreeAuditionsResult(final ZYFreeAuditionsBean result) {
		// The result flag is compared as the string "true"; any other value shows the server's
		// error message.
		if (result.getResult().equals("true")) {
			if (result.getData() != null && result.getData().size() > 0) {
				// The first lesson gets setRecod(true), matching the first playlist entry built
				// below.
				result.getData().get(0).setRecod(true);
				freeAuditionlist.addAll(result.getData());
				lessonAdapter.refresh();

				if (viewSuperPlayer != null) {
					List<ZYPlayerListBean> playListData = new ArrayList<>();
					ZYPlayerListBean zyPlayerListBean;
					// Positions are indexes into this result. positionListener passes them back to
					// playLesson, which indexes freeAuditionlist, so they line up only while that
					// list was empty before the addAll above.
					for (int i = 0; i < result.getData().size(); i++) {
						zyPlayerListBean = new ZYPlayerListBean();
						if (i == 0) {
							zyPlayerListBean.setRecod(true);
						}
						zyPlayerListBean.setLessonName(result.getData().get(i).getLessonName());
						zyPlayerListBean.setPostion(i);
						playListData.add(zyPlayerListBean);
					}
					viewSuperPlayer.setPlayerList(playListData);
				}

				// Lesson 0 starts automatically when connected; offline, only a toast is shown,
				// but downloads are still queued below.
				if (NetworkUtils.isConnected(activity)) {
					freeAuditionsApi.addFreeClassCount(result.getData().get(0).getLessonId());
					freeRelative.setVisibility(View.GONE);
					viewSuperPlayer.setVisibility(View.VISIBLE);
					if (freeAuditionlist.get(0).getMidPath() != null && !freeAuditionlist.get(0).getMidPath().equals("")) {
						shareUrl = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(0).getMidPath();
						viewSuperPlayer.setShareUrl(shareUrl);
					}


					// Same URL construction as playLesson, applied to lesson 0.
					String tpUrl = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(0).getTsTopUrl() + "/low.m3u8";
					String tsUrl = PcdnManager.PCDNAddress("vod", AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(0).getTsTopUrl() + "/low.m3u8");
					String highUrl = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(0).getHighPath();
					highUrl = PcdnManager.PCDNAddress("vod", AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(0).getHighPath());
					String superUrl = AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(0).getMidPath();
					superUrl = PcdnManager.PCDNAddress("vod", AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + freeAuditionlist.get(0).getMidPath());
					viewSuperPlayer.setTpUrl(tpUrl);
					viewSuperPlayer.setHighUrl(highUrl);
					viewSuperPlayer.setSuperURL(superUrl);
					viewSuperPlayer.setUrl(tsUrl);
					// Lesson 0 plays under its own key too, so its position is kept and resumed.
					currentLessonId = Integer.toString(freeAuditionlist.get(0).getLessonId());
					// Unlike playLesson, no resume toast is shown; a stored 0 starts at the
					// beginning.
					savedPosition = (Integer) SpUtils.get(activity, currentLessonId, 0);
					if (NetworkUtils.isWifi(this)) {
						viewSuperPlayer.setTitle(freeAuditionlist.get(0).getLessonName()).playUrl(tsUrl, savedPosition);
						viewSuperPlayer.start();
					} else {
						showDataWarning(0, tsUrl);
					}


				} else {
					ToastUtils.show("请检查网络");
				}
				// Each lesson becomes one task on the single-thread executor, so startDownload
				// runs off the main thread one lesson at a time, in list order. position is a
				// final copy of i because the anonymous Runnable must capture it.
				for (int i = 0; i < result.getData().size(); i++) {
					final int position = i;
					executorService.execute(new Runnable() {
						@Override
						public void run() {
							startDownload(result.getData().get(position));
						}
					});
				}
			} else {

				ToastUtils.show("暂无视频");

			}
		} else {
			ToastUtils.show(result.getErrMsg());
		}

	}

	/**
	 * 播放时长回调，按剩余时间启动或停止倒计时
	 */
	private ZPlayer.PlayTimeListener timeListener = new ZPlayer.PlayTimeListener() {
		// countTime is overwritten by every player report. Reports of 1800, 3600 or any other
		// nonzero value all post an immediate countdown tick, and only 0 posts the stop. For a
		// report of 1800 the tick lowers countTime to 1799 and schedules the next one a second
		// later; if the ticks reach 0 the activity finishes, while a reported 0 just stops them.
		@Override
		public void onPlayTime(long progress) {
			countTime = progress;
			if (countTime == 1800) {
				mHandler.sendEmptyMessage(MSG_COUNTDOWN_TICK);
			} else if (countTime == 60 * 60) {
				mHandler.sendEmptyMessage(MSG_COUNTDOWN_TICK);
			} else if (countTime == 0) {
				mHandler.sendEmptyMessage(MSG_COUNTDOWN_STOP);
			} else {
				mHandler.sendEmptyMessage(MSG_COUNTDOWN_TICK);
			}
		}
	};


	/**
	 * 任务下载
	 */
	public void startDownload(ZYFreeAuditionsBean.DataBean data) {
		//创建下载任务类，可以把一些常用的属性放到类中，便于管理
		DownloadTask task = new DownloadTask();
		// Runs on the executor thread. examId and classId are read at this moment, so examId is 0
		// until a MSG_DOWNLOAD has set it.
		task.lessonId = data.getLessonId();
		task.examId = examId;
		task.classId = classId;
		task.lessonName = data.getLessonName();
		task.filePath = "";
		task.fileName = "";
		task.tsTopUrl = data.getTsTopUrl();
		// A lessonType that isn't an integer throws NumberFormatException and no task is started
		// for that lesson.
		task.lessonType = Integer.parseInt(data.getLessonType());
		task.userId = UserSession.getUserId();
		//任务开始下载前，先检测当前任务是新任务还是暂停的任务
		if (!DownloadManager.contains(activity, task.lessonId, examId, task.classId)) {//如果任务不存在，则开始新任务
			task.start(activity);
		} else {//重新开始任务，或者恢复暂停的任务
			task.resume(activity);
		}
	}

	/**
	 * 下载所选视频
	 *
	 * @param lessonId
	 */
	private void downloadLesson(int lessonId) {
		// Binding is asynchronous and downloadBinder is set only in onServiceConnected. On the
		// first call it can still be null, so only the status updates run here and
		// onServiceConnected starts the waiting lesson. Each call binds again.
		bindDownloadService();
		// The service is bound before this check, so a missing SD card still binds it; only the
		// toast is shown and no status changes.
		if (NetworkUtils.getSdCardPath(activity) == null) {
			ToastUtils.show("未检测到有SD卡不能缓存视频");
			return;
		}
		// dbInfo is read before the status updates below, so the binder branch acts on the old
		// status.
		DownloadTask dbInfo = DownloadManager.getTask(activity, lessonId);

		String url = dbInfo.tsTopUrl;
		// When the lesson's tsTopUrl is already in downloadingUrls, nothing changes. Otherwise
		// WAITING becomes PAUSED and any other status becomes WAITING.
		if (url.length() > 0) {
			if (ZYDownloadService.downloadingUrls.containsKey(url)) {
				return;
			}
			if (dbInfo.status == DownloadTask.STATUS_WAITING) {
				DownloadManager.updateStatus(activity, lessonId, DownloadTask.STATUS_PAUSED);
			} else {
				DownloadManager.updateStatus(activity, lessonId, DownloadTask.STATUS_WAITING);
			}
		}

		// Once bound, an old DOWNLOADING status pauses the lesson; anything else is marked
		// DOWNLOADING and started. For an old PAUSED status with a tsTopUrl, the row goes to
		// WAITING, then to DOWNLOADING, and start(lessonId) runs.
		if (downloadBinder != null) {
			// 判断当前下载状态对应的下载操作
			if (dbInfo.status == DownloadTask.STATUS_DOWNLOADING) {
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
		// Binds through the application context, and BIND_AUTO_CREATE creates the service if it
		// isn't running.
		Intent downloadIntent = new Intent(activity, ZYDownloadService.class);
		activity.getApplicationContext().bindService(downloadIntent, downloadConnection,
				BIND_AUTO_CREATE);
	}

	/**
	 * 当前网络为WIFI
	 */
	@Override
	public void onWifiConnected() {
		// Only a toast; playback and the study-time counter are not touched.
		ToastUtils.show("当前网络环境是WIFI");
	}

	/**
	 * 当前网络为手机网络
	 */
	@Override
	public void onMobileConnected() {
		ToastUtils.show("当前网络环境是手机网络");
	}

	/**
	 * 网络连接断开
	 */
	@Override
	public void onNetworkDisconnected() {
		ToastUtils.show("网络链接断开");


	}

	/**
	 * 无网络连接
	 */
	@Override
	public void onNoNetwork() {
		ToastUtils.show("无网络链接");
	}

	/**
	 * onServiceConnected casts the binder to ZYDownloadService.DownloadBinder;
	 * onServiceDisconnected only logs, and downloadBinder keeps its last value.
	 */
	private ServiceConnection downloadConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.i("service disconnected", name + "");
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			downloadBinder = (ZYDownloadService.DownloadBinder) binder;
			// A tap made before the binding connected left its lesson waiting: it starts now.
			downloadBinder.startWaiting();
		}
	};

	/**
	 * The activity_free_audition_zx button opens ZYFuntalkActivity without closing this screen;
	 * the back image finishes it.
	 */
	@OnClick({R.id.activity_free_audition_zx, R.id.free_backImage})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.activity_free_audition_zx:
				Intent intent = new Intent(this, ZYFuntalkActivity.class);
				startActivity(intent);
				break;
			case R.id.free_backImage:
				finish();
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_free_auditions;
	}


	@Override
	protected void initViews() {

	}

	@Override
	@SuppressLint("WakelockTimeout")
	protected void onResume() {
		super.onResume();
		if (!backstage) {
			if (viewSuperPlayer != null) {
				viewSuperPlayer.resume();
			}
		}

	}

	@Override
	protected void onPause() {
		// Pauses only a player that is playing, and only when background playback is off.
		super.onPause();
		if (!backstage) {
			if (viewSuperPlayer != null && (viewSuperPlayer.isPlaying)) {
				viewSuperPlayer.pause();
			}
		}

	}

	@Override
	protected void onStop() {
		// Saves the position on every stop under currentLessonId, so a later playLesson or a new
		// list load resumes that lesson there.
		super.onStop();
		int currentPosition = viewSuperPlayer.getCurrentPosition();
		SpUtils.put(this, currentLessonId, currentPosition);
	}


	@Override
	protected void onDestroy() {
		// The player is released first; then the timer stops and all pending messages are cleared,
		// so no tick or countdown finish runs after destruction. The last "PlayTime" record stays
		// in SpUtils for the next initData to upload.
		if (viewSuperPlayer != null) {
			viewSuperPlayer.release();
		}
		mHandler.sendEmptyMessage(MSG_TIMER_STOP);
		mHandler.removeCallbacksAndMessages(null);
		// The downloads already queued are still recorded; then the worker thread ends.
		executorService.shutdown();
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Passes configuration changes on to the player when it exists.
		if (viewSuperPlayer != null) {
			viewSuperPlayer.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onBackPressed() {
		// If the player reports that it handled back, the activity stays open.
		if (viewSuperPlayer != null && viewSuperPlayer.handleBackPressed()) {
			return;
		}
		super.onBackPressed();
	}


	@Override
	public void onStudyTimeUploaded(ZYAddressDelete result) {
		// Only a "false" result shows a toast; any other value passes silently.
		if (result.getResult().equals("false")) {
			ToastUtils.show("时间上传失败");
		}
	}

	/**
	 * The received code is the postion set in onFreeAuditionsResult, played as an index into
	 * freeAuditionlist through the same path as a list tap.
	 */
	private CodeListener positionListener = new CodeListener() {
		@Override
		public void onCodeReceived(int code) {
			playLesson(code);
		}
	};

}
