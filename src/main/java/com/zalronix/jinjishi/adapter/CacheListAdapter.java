/*
 * Lists cached downloads from a database cursor, one row per download with name, size, progress
 * bar, status text and an edit-mode checkbox. newView inflates a row and stores its
 * CacheViewHolder as the view tag; bindView fills that holder from the cursor and records it in
 * holdersByUrl under the download's HLS url, so updateProgress can refresh a visible row's bar and
 * size text directly as bytes arrive. Checked rows are kept as server ids in selectedIds, which
 * setEditMode and setSelectedIds reset; notifyDataSetChanged empties holdersByUrl before rows are
 * rebound.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CursorAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.network.AppConfig;
import com.zalronix.jinjishi.service.DownloadManager;
import com.zalronix.jinjishi.service.DownloadTask;
import com.zalronix.jinjishi.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CacheListAdapter extends CursorAdapter {

    private Context context;
    private Cursor cursor;
    private LayoutInflater inflater;
    /**
     * Holder of the row most recently bound; bindView reassigns it on every call.
     */
    private CacheViewHolder currentHolder;
    private Handler handler;
    private boolean editMode;
    /**
     * Server ids of checked rows; each checkbox's view id is set to its row's server id so the
     * listener can record it.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<Integer>();
    /**
     * key:hlsUrl
     */
    public HashMap<String, CacheViewHolder> holdersByUrl = new HashMap<String,
            CacheViewHolder>();

    public CacheListAdapter(Context context,
                            Cursor c) {
        super(context, c);
        this.context = context;
        this.cursor = c;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);

    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 从下载列表中获取
     */
    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when the cursor is gone.
        Cursor cursor = getCursor();
        if (cursor == null || cursor.isClosed()) {
            return null;
        }
        // Moves the adapter's own cursor, then looks the row's server_id up in DownloadManager
        // rather than returning cursor data.
        cursor.moveToPosition(position);
        int server_id = cursor.getInt(cursor.getColumnIndex("server_id"));
        return DownloadManager.getDownloadInfo(context, server_id);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        currentHolder = (CacheViewHolder) view.getTag();
        String name = cursor.getString(cursor.getColumnIndex("name"));
        long size = cursor.getLong(cursor.getColumnIndex("download_size"));
        long total_size = cursor.getLong(cursor.getColumnIndex("total_size"));

        int percent;
        String percentTxt = "0%";
        // A total of 0 would divide by zero, so an unknown size shows 0 percent.
        if (total_size == 0) {
            percent = 0;
        } else {
            // Multiplying in long before dividing keeps the integer percent exact: 5,242,880 of
            // 20,971,520 bytes gives 25, and the size text reads 5.0M/20.0M.
            percent = (int) (100 * size / total_size);
            percentTxt = String.format("%.1f%%", size * 100f / total_size);
        }

        String format = String.format("%.1fM/%.1fM", size / 1024f / 1024f, total_size /
                1024f / 1024f);
        currentHolder.titleView.setText(name);
        currentHolder.sizeView.setText(format);

        int status = cursor.getInt(cursor.getColumnIndex("download_status"));

        currentHolder.progressBar.setProgress(percent);


        // Network state takes priority over the stored status: no connection first, then a mobile
        // connection under the Wi-Fi-only setting, and only after these the cursor's
        // download_status.
        if (!NetworkUtils.isConnected(context)) {
            currentHolder.statusView.setText("搜索网络...");
        } else if (!NetworkUtils.isWifi(context) && AppConfig.isWifiOnlyDownload()) {
            currentHolder.statusView.setText("运营商网络下暂停");
        } else {
            if (status == DownloadTask.STATUS_DOWNLOADING) {
                currentHolder.statusView.setText("正在下载");
            } else if (status == DownloadTask.STATUS_WAITING) {
                currentHolder.statusView.setText("等待缓存");
            } else if (status == DownloadTask.STATUS_DONE) {
                currentHolder.statusView.setText("已缓存");
            } else {
                // Any status other than downloading, waiting or done is shown as paused.
                currentHolder.statusView.setText("已暂停");
            }
        }

        int serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
        if (editMode) {
            currentHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            currentHolder.checkBox.setVisibility(View.GONE);
        }
        // Because the id is set before setChecked, a listener left from the row's previous binding
        // records the change under this row's server id.
        currentHolder.checkBox.setId(serverId);
        if (selectedIds.contains(serverId)) {
            currentHolder.checkBox.setChecked(true);
        } else {
            currentHolder.checkBox.setChecked(false);
        }

        currentHolder.checkBox.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Keeps the list free of duplicates when an already selected box is checked
                    // again during binding.
                    if (selectedIds.contains(buttonView.getId())) {
                        return;
                    }
                    selectedIds.add(buttonView.getId());
                } else {
                    // Integer.valueOf makes this remove the id value rather than the element at
                    // that index.
                    selectedIds.remove(Integer.valueOf(buttonView.getId()));
                }


            }
        });

        // A row reused for another download no longer takes the progress of the one it showed.
        holdersByUrl.values().remove(currentHolder);
        String playUrl = cursor.getString(cursor.getColumnIndex("play_url"));
        if (!TextUtils.isEmpty(playUrl)) {
            String hlsUrl = DownloadManager.getHlsUrl(playUrl);
            if (!TextUtils.isEmpty(hlsUrl)) {
                holdersByUrl.put(hlsUrl, currentHolder);
            }

        }

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        CacheViewHolder holder = new CacheViewHolder();
        View view = inflater.inflate(R.layout.item_cache, null);
        holder.checkBox = view.findViewById(R.id.cache_check);
        holder.statusView = view.findViewById(R.id.Download_failure);
        holder.sizeView = view.findViewById(R.id.file_currentSize);
        holder.progressBar = view.findViewById(R.id.pb_progressbar);
        holder.titleView = view.findViewById(R.id.cache_title);

        holder.progressBar.setProgress(0);
        view.setTag(holder);
        return view;
    }

    public void updateProgress(String hlsUrl, long downloadSize, long totalSize) {
        // Only rows currently registered by bindView are updated; an url with no visible row is
        // ignored, and the status text stays as bindView set it.
        CacheViewHolder holder = this.holdersByUrl.get(hlsUrl);
        if (holder != null) {
            int percent;
            String percentTxt = "0%";
            if (totalSize == 0) {
                percent = 0;
            } else {
                // Same integer percent as in bindView: 1,048,576 of 4,194,304 bytes gives 25.
                percent = (int) (100 * downloadSize / totalSize);
                percentTxt = String.format("%d%%", percent);
            }
            String format = String.format("%.1fM/%.1fM", downloadSize / 1024f / 1024f, totalSize /
                    1024f / 1024f);
            holder.progressBar.setProgress(percent);
            holder.sizeView.setText(format);
        }
    }

    public void setSelectedIds(ArrayList<Integer> ids, boolean selectAll) {
        // selectAll false leaves the selection empty, so this also clears it; checkboxes show the
        // new state the next time their rows are bound.
        selectedIds.clear();
        if (selectAll) {
            selectedIds.addAll(ids);
        }
    }

    public void setEditMode(boolean editMode) {
        // Entering or leaving edit mode drops the selection, and the refresh shows or hides every
        // checkbox.
        this.editMode = editMode;
        selectedIds.clear();
        this.notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public ArrayList<Integer> getSelectedIds() {
        // Returns the live list itself, so changes made by the caller change the adapter's
        // selection.
        return this.selectedIds;
    }

    @Override
    public void notifyDataSetChanged() {
        // Cleared first because the rebind that follows registers every visible row again under
        // its current url.
        holdersByUrl.clear();
        super.notifyDataSetChanged();
    }

    public class CacheViewHolder {
        //缓存中的文件名
        public TextView titleView;
        //下载状态
        public TextView statusView;
        //文件的大小
        public TextView sizeView;
        /**
         * Set from the percent computed in bindView and updateProgress.
         */
        public ProgressBar progressBar;
        /**
         * Its view id is replaced by the row's server id on each bind.
         */
        public CheckBox checkBox;
    }


}
