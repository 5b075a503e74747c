/*
 * Binds past-paper beans to rows and opens a paper on tap. onBindViewHolder fills the three texts,
 * and openPaper copies the row into a PaperBean, which goes with the adapter's subjectId to
 * ZYPaperDetailActivity. updateData swaps the list reference; rows already on screen change only
 * when they are bound again.
 */
package com.zalronix.jinjishi.adapter.list;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYPaperDetailActivity;
import com.zalronix.jinjishi.httpbean.PaperBean;
import com.zalronix.jinjishi.httpbean.ZYZhenTiExamListBean.DataBean.PaperListBean;

import java.util.List;

/**
 * Past-paper rows (name; questions, minutes, full marks; how many did it). A tap opens the paper's
 * detail (paper type 3), from which it is answered.
 */
public class PaperListAdapter extends RecyclerView.Adapter<PaperListAdapter.Holder> {

    private final Activity activity;
    private final int subjectId;
    /**
     * Not final, because updateData replaces it; a null list is treated as empty by getItemCount.
     */
    private List<PaperListBean> list;

    public PaperListAdapter(Activity activity, List<PaperListBean> list, int subjectId) {
        this.activity = activity;
        this.list = list;
        this.subjectId = subjectId;
    }

    public void updateData(List<PaperListBean> list) {
        // Nothing is notified here, so the caller must call notifyDataSetChanged or a related
        // method for the new rows to show.
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_paper_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The bean is captured per bind, so a tap opens the paper bound to that row at that
        // moment.
        final PaperListBean paper = list.get(position);
        holder.tvTitle.setText(paper.getPaperName());
        holder.tvInfo.setText("共" + paper.getKaoShiTiShu() + "道 · " + paper.getKaoShiTime() + "分钟 · 满分" + paper.getManFen());
        holder.tvCount.setText(paper.getYiZuoRenShu() + "人已做");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPaper(paper);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private void openPaper(PaperListBean paper) {
        PaperBean paperBean = new PaperBean();
        // The paper id and question count must be whole-number text, or Integer.parseInt throws
        // NumberFormatException on the tap.
        paperBean.setPaperId(Integer.parseInt(paper.getPaperId()));
        paperBean.setPaperName(paper.getPaperName());
        paperBean.setPaperDec(paper.getPaperDec());
        paperBean.setAllCount(Integer.parseInt(paper.getKaoShiTiShu()));
        paperBean.setManFen(paper.getManFen());
        paperBean.setHegeFen(paper.getHeGeFen());
        paperBean.setTime(paper.getKaoShiTime());
        Intent intent = new Intent(activity, ZYPaperDetailActivity.class);
        // Only the paper type and subject id go with the bean here, unlike the contest list, which
        // also sets mode and exam mode.
        intent.putExtra("key_paper_type", 3);
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_paperbean", paperBean);
        activity.startActivity(intent);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvInfo;
        final TextView tvCount;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            tvCount = itemView.findViewById(R.id.tvCount);
        }
    }
}
