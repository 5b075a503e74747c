/*
 * Binds lesson beans to rows and passes taps outward. A row tap reports the adapter position to
 * OnItemClickListener. The cache button sends MSG_DOWNLOAD with the lesson id and EXAM_ID to the
 * handler from setHandler, then queues notifyItemChanged for that row on the same handler. Each
 * bind reads the lesson's download task status from DownloadManager to label the button, and the
 * isRecod flag written by setSelected colours the playing lesson.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.httpbean.LessonBean;
import com.zalronix.jinjishi.service.DownloadManager;

import java.util.List;

/**
 * The lesson list under a player: a row per lesson (the playing one marked), a tap plays it, and
 * the row's cache button posts message 4 with the lesson id ("server_id") to the screen's handler.
 */
public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** The download toggle message of the play screens' handlers. */
    public static final int MSG_DOWNLOAD = 4;
    /** The app's exam (经济师), as every lesson list request sends it. */
    private static final String EXAM_ID = "69";
    /**
     * The label for task status i is STATUS_LABELS[i]; any status outside 0-4 shows the first
     * label.
     */
    private static final String[] STATUS_LABELS = {"缓存", "下载中", "已暂停", "等待中", "已缓存"};

    private final Context context;
    private final List<? extends LessonBean> list;
    private Handler handler;
    private OnItemClickListener onItemClickListener;

    /**
     * @param anchor the layout holding the list; the rows need nothing from it
     */
    public PlayListAdapter(Context context, List<? extends LessonBean> list, LinearLayout anchor) {
        this.context = context;
        this.list = list;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Marks the lesson at position as the playing one. */
    public void setSelected(int position) {
        // Writes isRecod on every lesson, so at most one is true; a position outside the list
        // clears them all.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setRecod(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_play_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final LessonBean lesson = list.get(position);
        holder.name.setText(lesson.getLessonName());
        // The playing lesson is opaque orange and the others opaque black; the colour is set on
        // every bind, so a recycled row does not keep the orange.
        holder.name.setTextColor(lesson.isRecod() ? 0xFFFF8A00 : 0xFF000000);
        int status = DownloadManager.getTask(context, lesson.getLessonId()).status;
        // Example: status 2 gives 已暂停, while -1 or 7 fall back to 缓存 instead of indexing past the
        // array.
        holder.download.setText(status >= 0 && status < STATUS_LABELS.length ? STATUS_LABELS[status] : STATUS_LABELS[0]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a handler from setHandler, the cache button does nothing.
                if (handler == null) {
                    return;
                }
                Message msg = handler.obtainMessage(MSG_DOWNLOAD);
                Bundle data = new Bundle();
                data.putInt("server_id", lesson.getLessonId());
                data.putString("examId", EXAM_ID);
                msg.setData(data);
                handler.sendMessage(msg);
                // The position is taken at click time. The posted runnable joins the handler's
                // queue after the message sent just before it, so the row is redrawn with the
                // status read after the handler has dealt with message 4.
                final int row = holder.getAdapterPosition();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemChanged(row);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView download;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.play_item_name);
            download = itemView.findViewById(R.id.play_item_download);
        }
    }
}
