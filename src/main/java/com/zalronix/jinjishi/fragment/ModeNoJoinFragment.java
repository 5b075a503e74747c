/*
 * Lists the mock exams the user has not taken yet, using the WeiCanYu list of the first data
 * element in the BeforeModeBean passed through the fragment arguments; nothing is fetched here.
 * Tapping a row opens a two-button confirmation dialog. Confirming builds a PaperBean from the
 * row's string fields and opens the paper screen, with the fragment's key as column id and the
 * minutes elapsed since the row's start time. Building that PaperBean parses several strings as
 * integers, so a malformed row throws at that point.
 */
package com.zalronix.jinjishi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYPaperDetailActivity;
import com.zalronix.jinjishi.adapter.ExamRecordAdapter;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.httpbean.BeforeModeBean;
import com.zalronix.jinjishi.httpbean.PaperBean;
import com.zalronix.jinjishi.base.ItemClickListener;
import com.zalronix.jinjishi.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 尚未参与模考
 */
public class ModeNoJoinFragment extends BaseFragment {


    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvModeTestNo)
    RecyclerView recyclerViewNo;

    private ArrayList<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> unparticipatedList;
    ExamRecordAdapter unparticipatedAdapter;

    public static ModeNoJoinFragment newInstance(String key, BeforeModeBean beforeModeBean) {
        Bundle args = new Bundle();
        ModeNoJoinFragment fragment = new ModeNoJoinFragment();
        // The key is stored as an int; Integer.valueOf throws NumberFormatException for a
        // non-numeric key when the fragment is created.
        args.putInt("key", Integer.valueOf(key));
        args.putSerializable("bean", beforeModeBean);
        fragment.setArguments(args);
        return fragment;
    }

    private int getKeyArgument() {
        assert getArguments() != null;
        return getArguments().getInt("key");
    }

    private BeforeModeBean getBeanArgument() {
        assert getArguments() != null;
        return (BeforeModeBean) getArguments().getSerializable("bean");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mode_no_join;
    }

    @Override
    public void initView() {
        unparticipatedList = new ArrayList<>();
        unparticipatedAdapter = new ExamRecordAdapter(activity, unparticipatedList, R.layout.item_mode_no_participation);
        recyclerViewNo.setLayoutManager(new LinearLayoutManager(activity));
        recyclerViewNo.setAdapter(unparticipatedAdapter);
        // The tapped row's data and position go straight to the dialog; only data is used after
        // confirmation.
        unparticipatedAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Object data, int posititon) {
                showStartDialog(data, posititon);
            }
        });

        // get(0) runs before the emptiness check, so getData() must contain at least one element;
        // an empty WeiCanYu list shows the empty state instead.
        if (CommonUtils.isNotEmpty(getBeanArgument().getData().get(0).getWeiCanYu())) {
            unparticipatedList.addAll(getBeanArgument().getData().get(0).getWeiCanYu());
            unparticipatedAdapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void onExtraDataLoaded(Object extra, Object type) {

    }

    @Override
    public void onRetry() {
        super.onRetry();
    }


    @Override
    void lazyLoad() {

    }

    @Override
    public void onDataLoaded(Object data) {

    }

    /**
     * 开始模拟的弹窗
     */
    private void showStartDialog(Object data, int posititon) {
        // Uses R.layout.dialog_ios and getChildFragmentManager(). Both buttons call dialog.dismiss();
        // only the right one then opens the paper.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_ios)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // These four ids must exist in dialog_ios.
                        TextView title = holder.getView(R.id.alertTitle);
                        TextView message = holder.getView(R.id.message);
                        Button button_left = holder.getView(R.id.button_left);
                        Button button_right = holder.getView(R.id.button_right);
                        // The message view and the left button keep their text from the layout;
                        // only the title and the right button are changed.
                        title.setText("确认开始补考？");
                        button_right.setText("开始补考");
                        button_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        button_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses first and then opens the paper. data is the row object
                                // captured from showStartDialog and must be a DataBean for the
                                // cast to succeed.
                                dialog.dismiss();
                                BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean dataBean = (BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean) data;
                                openPaperDetail(dataBean);
                            }
                        });
                    }

                })
                .setMargin(Gravity.TOP)
                .show(getChildFragmentManager());
    }

    /**
     * Copies the row into a PaperBean. Counts and ids are parsed to int, done means IsTrue is
     * non-zero, recommended means Isrem equals "true" ignoring case, and the remaining fields pass
     * through unchanged.
     */
    private void openPaperDetail(BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean dataBean) {
        PaperBean paperBean = new PaperBean();
        paperBean.setAllCount(parseCount(dataBean.getKaoShiTiShu()));
        paperBean.setPaperDec(dataBean.getPaperDec());
        paperBean.setDone(parseCount(dataBean.getIsTrue()) != 0);
        paperBean.setHegeFen(dataBean.getHeGeFen());
        paperBean.setManFen(dataBean.getManFen());
        paperBean.setPaperId(parseCount(dataBean.getPaperId()));
        paperBean.setPaperName(dataBean.getPaperName());
        paperBean.setTime(dataBean.getKaoShiTime());
        paperBean.setTuiJian("true".equalsIgnoreCase(dataBean.getIsrem()));
        paperBean.setIsBaoCun(dataBean.getIsBaoCun());
        paperBean.setZuoTiMoShi(dataBean.getZuoTiMoShi());
        paperBean.setYiZuoTiMuShu(dataBean.getYiZuoTiMuShu());
        Intent intent = new Intent(activity, ZYPaperDetailActivity.class);
        intent.putExtra("key_paper_type", 4);
        // The column id is the int stored from the key given to newInstance.
        intent.putExtra("key_lanmuid", getKeyArgument());
        intent.putExtra("key_mode", 4);
        intent.putExtra("key_kaoshi_moshi", 4);
        intent.putExtra("key_paperbean", paperBean);
        // Elapsed minutes are sent as a string, not as a number.
        intent.putExtra("key_mokao_time", getElapsedMinutes(dataBean.getStratTime()));
        activity.startActivity(intent);
    }

    private int parseCount(String count) {
        // Has no fallback: null or non-digit text throws NumberFormatException.
        return Integer.parseInt(count);
    }

    private String getElapsedMinutes(String stratTime) {
        // Uses truncating division: a start 125,000 ms ago gives 125 s and then "2".
        return String.valueOf(((System.currentTimeMillis() - parseStartTimeMillis(stratTime)) / 1000) / 60);
    }

    private long parseStartTimeMillis(String stratTime) {
        // Day and hour abut in the pattern with no separator between them, and the device's
        // default time zone applies.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/ddHH:mm:ss");

        // If parsing fails, the date stays at the current time, so the elapsed minutes come out as
        // "0" instead of an exception.
        Date date = new Date();
        try {
            date = format.parse(stratTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
}
