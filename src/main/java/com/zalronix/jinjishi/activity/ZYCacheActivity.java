/*
 * Shows the download rows from DownloadManager.getDownloads through a cursor-backed
 * CacheListAdapter and keeps them current through a bound ZYDownloadService. Once bound, the
 * service's listener pushes byte progress for single rows and triggers a full reload on status
 * changes. A tap toggles a row's checkbox in edit mode, and otherwise pauses or resumes the lesson
 * through the binder. Delete pauses the picked lessons, removes them through DownloadManager and
 * reloads the cursor. downloadBinder stays null until the connection arrives, so each binder call
 * checks it first.
 */
package com.zalronix.jinjishi.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.IBinder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.CacheListAdapter;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.service.DownloadManager;
import com.zalronix.jinjishi.service.DownloadTask;
import com.zalronix.jinjishi.service.ZYDownloadService;

import java.util.ArrayList;

/**
 * 我的缓存: the current user's queued and downloaded lessons with their progress. A tap pauses or
 * resumes a lesson; in edit mode lessons are picked (or all) and deleted with their files.
 */
public class ZYCacheActivity extends BaseActivity {

    private ListView cacheList;
    private TextView emptyView;
    private TextView editView;
    private View editBar;
    private CacheListAdapter adapter;
    /**
     * Null before onServiceConnected and again after onServiceDisconnected.
     */
    private ZYDownloadService.DownloadBinder downloadBinder;

    private final ZYDownloadService.ProgressListener progressListener = new ZYDownloadService.ProgressListener() {
        @Override
        public void onProgress(String tsTopUrl, long downloadSize, long totalSize) {
            // Progress is reported by ts URL and mapped through getHlsUrl before the adapter finds
            // the row to update.
            adapter.updateProgress(DownloadManager.getHlsUrl(tsTopUrl), downloadSize, totalSize);
        }

        @Override
        public void onStatusChanged() {
            // A status change requeries the whole cursor, so both the rows and the empty view
            // follow it.
            reload();
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
            if (downloadBinder != null) {
                // Attaching the listener here means no progress reaches the list until the service
                // is connected.
                downloadBinder.setProgressListener(progressListener);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downloadBinder = null;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_cache;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        cacheList = findViewById(R.id.cache_list);
        emptyView = findViewById(R.id.cache_empty);
        editView = findViewById(R.id.cache_edit);
        editBar = findViewById(R.id.cache_edit_bar);
        // The adapter holds this cursor; reload replaces it with changeCursor and onDestroy
        // releases it with changeCursor(null).
        adapter = new CacheListAdapter(this, DownloadManager.getDownloads(this));
        cacheList.setAdapter(adapter);
        showEmptyIfNone();

        findViewById(R.id.cache_back).setOnClickListener(v -> finish());
        editView.setOnClickListener(v -> setEditMode(!adapter.isEditMode()));
        findViewById(R.id.cache_select_all).setOnClickListener(v -> selectAll());
        findViewById(R.id.cache_delete).setOnClickListener(v -> deleteSelected());
        cacheList.setOnItemClickListener((parent, view, position, id) -> {
            // In edit mode a tap is passed to the row's checkbox, so selection goes through that
            // checkbox's own click handling.
            if (adapter.isEditMode()) {
                ((CacheListAdapter.CacheViewHolder) view.getTag()).checkBox.performClick();
                return;
            }
            DownloadTask task = (DownloadTask) adapter.getItem(position);
            if (downloadBinder == null || task == null) {
                return;
            }
            // Downloading or waiting rows pause and paused rows resume; any other status is
            // ignored.
            if (task.status == DownloadTask.STATUS_DOWNLOADING || task.status == DownloadTask.STATUS_WAITING) {
                downloadBinder.pause(task.lessonId);
            } else if (task.status == DownloadTask.STATUS_PAUSED) {
                downloadBinder.start(task.lessonId);
            }
        });

        // Bound on the application context, so onDestroy must unbind on that same context;
        // BIND_AUTO_CREATE creates the service if it is not running.
        getApplicationContext().bindService(new Intent(this, ZYDownloadService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // The listener is detached first so the service stops calling into this activity's adapter
        // after destroy.
        if (downloadBinder != null) {
            downloadBinder.setProgressListener(null);
        }
        getApplicationContext().unbindService(connection);
        adapter.changeCursor(null);
        super.onDestroy();
    }

    private void setEditMode(boolean editMode) {
        adapter.setEditMode(editMode);
        editView.setText(editMode ? "完成" : "编辑");
        editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    /** Picks every lesson, or none when every one is picked already. */
    private void selectAll() {
        ArrayList<Integer> ids = new ArrayList<>();
        Cursor cursor = adapter.getCursor();
        // Walks the cursor from row 0 until moveToPosition fails and collects each server_id; a
        // null cursor gives an empty list.
        for (int i = 0; cursor != null && cursor.moveToPosition(i); i++) {
            ids.add(cursor.getInt(cursor.getColumnIndexOrThrow("server_id")));
        }
        // The flag is true unless every id is already selected. For example, 3 rows with 2 picked
        // gives true (pick all), and 3 rows with 3 picked gives false (pick none).
        adapter.setSelectedIds(ids, !adapter.getSelectedIds().containsAll(ids));
        adapter.notifyDataSetChanged();
    }

    private void deleteSelected() {
        // A copy of the selection, so later changes to the adapter's set do not affect this pass.
        ArrayList<Integer> ids = new ArrayList<>(adapter.getSelectedIds());
        if (ids.isEmpty()) {
            showToast("请选择要删除的课程");
            return;
        }
        if (downloadBinder != null) {
            for (int lessonId : ids) {
                // Each picked lesson is paused before its rows and files are deleted; without a
                // binder the deletion goes ahead unpaused.
                downloadBinder.pause(lessonId);
            }
        }
        DownloadManager.delete(this, ids);
        // Leaving edit mode and then reloading shows the list without the deleted rows.
        setEditMode(false);
        reload();
    }

    private void reload() {
        adapter.changeCursor(DownloadManager.getDownloads(this));
        showEmptyIfNone();
    }

    private void showEmptyIfNone() {
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
