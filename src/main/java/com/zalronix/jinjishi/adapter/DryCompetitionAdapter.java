/*
 * Shows the mock-contest list and turns each row's button into one of four actions.
 * onBindViewHolder picks a flag from the bean: first the hand-in state, then the sign-up state,
 * then the start time read by parseTime against the clock. It labels and enables the button from
 * that flag. Its click handler starts ZYPaperDetailActivity through openPaper or
 * ZYSubjectReportActivity through openReport, then tells the optional ItemClickListener. The flag
 * is fixed at bind time, so a row whose start time passes while it stays on screen keeps 已报名 until
 * it is bound again.
 */
package com.zalronix.jinjishi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYPaperDetailActivity;
import com.zalronix.jinjishi.activity.ZYSubjectReportActivity;
import com.zalronix.jinjishi.httpbean.PaperBean;
import com.zalronix.jinjishi.httpbean.ZYDryCompeBeanExanListBean.DataBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Mock-contest rows: name, time, questions and marks, sign-ups, and one button by state: 立即报名
 * (flag 2, the listener signs up), 已报名 while the contest has not begun (flag 0), 开始考试 once it
 * has (flag 1, opens the paper's detail), 查看成绩 after the hand-in (flag 3, opens the report).
 * Every tap is also reported to the listener with its flag.
 */
public class DryCompetitionAdapter extends RecyclerView.Adapter<DryCompetitionAdapter.Holder> {

    private final List<DataBean> list;
    private final Activity activity;
    private ItemClickListener listener;

    public DryCompetitionAdapter(List<DataBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_dry_competition, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final DataBean data = list.get(position);
        holder.tvTitle.setText(data.getPaperName());
        holder.tvTime.setText(data.getStratTime() + " 至 " + data.getEndTime());
        holder.tvInfo.setText("共" + data.getKaoShiTiShu() + "道 · " + data.getKaoShiTime() + "分钟 · 满分" + data.getManFen()
                + " · " + data.getYiZuoRenShu() + "人报名");
        // The checks run in order, so a handed-in contest (isTrue "1") shows 查看成绩 whatever its
        // sign-up value. The clock is read only for signed-up contests that are not yet handed in.
        final int flag;
        if ("1".equals(data.getIsTrue())) {
            flag = 3;
            holder.tvAction.setText("查看成绩");
        } else if (data.getIsBaoMing() == 0) {
            flag = 2;
            holder.tvAction.setText("立即报名");
        } else if (parseTime(data.getStratTime()) <= System.currentTimeMillis()) {
            flag = 1;
            holder.tvAction.setText("开始考试");
        } else {
            flag = 0;
            holder.tvAction.setText("已报名");
        }
        // Only the 已报名 state disables the button; the other three stay tappable.
        holder.tvAction.setEnabled(flag != 0);
        holder.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the flag captured at bind time; flags 0 and 2 start nothing here,
                // so signing up is left wholly to the listener.
                if (flag == 1) {
                    openPaper(data);
                } else if (flag == 3) {
                    openReport(data);
                }
                if (listener != null) {
                    // getAdapterPosition is read at click time, so the listener gets the row's
                    // current position, which can differ from the bind-time one after inserts or
                    // removals.
                    listener.onItemClick(data, holder.getAdapterPosition(), flag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Copies the row into a PaperBean for the detail screen. The paper id and question count go
     * through Integer.parseInt, which throws NumberFormatException unless the text is a whole
     * number.
     */
    private void openPaper(DataBean data) {
        PaperBean paperBean = new PaperBean();
        paperBean.setPaperId(Integer.parseInt(data.getPaperId()));
        paperBean.setPaperName(data.getPaperName());
        paperBean.setPaperDec(data.getPaperDec());
        paperBean.setAllCount(Integer.parseInt(data.getKaoShiTiShu()));
        paperBean.setManFen(data.getManFen());
        paperBean.setHegeFen(data.getHeGeFen());
        paperBean.setTime(data.getKaoShiTime());
        Intent intent = new Intent(activity, ZYPaperDetailActivity.class);
        // Paper type, mode and exam mode are all 4 here; openReport keeps type and exam mode 4 but
        // uses mode 2 and adds the record id and save state.
        intent.putExtra("key_paper_type", 4);
        intent.putExtra("key_mode", 4);
        intent.putExtra("key_kaoshi_moshi", 4);
        intent.putExtra("key_paperbean", paperBean);
        activity.startActivity(intent);
    }

    private void openReport(DataBean data) {
        Intent intent = new Intent(activity, ZYSubjectReportActivity.class);
        intent.putExtra("key_baocun", data.getIsBaoCun());
        intent.putExtra("key_paper_id", Integer.parseInt(data.getPaperId()));
        intent.putExtra("key_paper_name", data.getPaperName());
        intent.putExtra("key_paper_type", 4);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_rid", data.getRId());
        intent.putExtra("key_kaoshi_moshi", 4);
        intent.putExtra("key_manfen", data.getManFen());
        activity.startActivity(intent);
    }

    /** The server's times read "yyyy/MM/ddHH:mm:ss"; unreadable text counts as now. */
    private static long parseTime(String time) {
        try {
            // The pattern has no separator between day and hour, so the text must run them
            // together; a new SimpleDateFormat is made on each call.
            return new SimpleDateFormat("yyyy/MM/ddHH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return new Date().getTime();
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvInfo;
        final TextView tvAction;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            tvAction = itemView.findViewById(R.id.tvAction);
        }
    }

    public interface ItemClickListener {
        void onItemClick(DataBean data, int position, int flag);
    }
}
