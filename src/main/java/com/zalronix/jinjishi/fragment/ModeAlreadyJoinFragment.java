/*
 * Lists the mock exams the user has already taken, read from the BeforeModeBean passed in the
 * fragment arguments rather than fetched. initView fills participatedList from the YiCanYu list of
 * the first data element, or shows the empty state. Each row has two actions. The see listener
 * opens the answer report for that attempt. The again listener builds a PaperBean from the row's
 * string fields and opens the paper screen, passing the minutes elapsed since the row's start
 * time.
 */
package com.zalronix.jinjishi.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYPaperDetailActivity;
import com.zalronix.jinjishi.activity.ZYSubjectReportActivity;
import com.zalronix.jinjishi.adapter.ExamResultAdapter;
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
 * 已参与  模考
 */
public class ModeAlreadyJoinFragment extends BaseFragment {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvModeTest)
    RecyclerView recyclerView;
    private ArrayList<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> participatedList;

    ExamResultAdapter participatedAdapter;

    public static ModeAlreadyJoinFragment newInstance(String key, BeforeModeBean beforeModeBean) {
        Bundle args = new Bundle();
        ModeAlreadyJoinFragment fragment = new ModeAlreadyJoinFragment();
        // Integer.valueOf throws NumberFormatException on a non-numeric key, so a bad key fails
        // when the fragment is created. The bean is stored as Serializable and read back by
        // getBeanArgument.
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
        return R.layout.fragment_mode_already_join;
    }

    @Override
    public void initView() {
        participatedList = new ArrayList<>();
        participatedAdapter = new ExamResultAdapter(activity, participatedList, R.layout.item_mode_participation);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(participatedAdapter);
        // Both listeners receive the row item as data and cast it to DataBean, so the adapter must
        // pass that type.
        participatedAdapter.setSeeListener(new ItemClickListener() {
            @Override
            public void onItemClick(Object data, int posititon) {
                BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean dataBean = (BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean) data;
                openSubjectReport(dataBean);
            }
        });

        participatedAdapter.setAgainListener(new ItemClickListener() {
            @Override
            public void onItemClick(Object data, int posititon) {
                BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean dataBean = (BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean) data;
                openPaperDetail(dataBean);
            }
        });

        // Expects getData() to hold at least one element, because get(0) is read before the check;
        // only the YiCanYu list inside that element may be empty.
        if (CommonUtils.isNotEmpty(getBeanArgument().getData().get(0).getYiCanYu())) {
            participatedList.addAll(getBeanArgument().getData().get(0).getYiCanYu());
            participatedAdapter.notifyDataSetChanged();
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
     * paperBean  试卷信息类
     */
    private void openPaperDetail(BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean dataBean) {
        PaperBean paperBean = new PaperBean();
        paperBean.setAllCount(parseCount(dataBean.getKaoShiTiShu()));
        paperBean.setPaperDec(dataBean.getPaperDec());
        // IsTrue is a numeric string, and any non-zero value marks the paper as done: "1" gives
        // true and "0" gives false.
        paperBean.setDone(parseCount(dataBean.getIsTrue()) != 0);
        paperBean.setHegeFen(dataBean.getHeGeFen());
        paperBean.setManFen(dataBean.getManFen());
        paperBean.setPaperId(parseCount(dataBean.getPaperId()));
        paperBean.setPaperName(dataBean.getPaperName());
        paperBean.setTime(dataBean.getKaoShiTime());
        // Recommended only when Isrem equals "true" ignoring case; null or any other text gives
        // false.
        paperBean.setTuiJian("true".equalsIgnoreCase(dataBean.getIsrem()));
        paperBean.setIsBaoCun(dataBean.getIsBaoCun());
        paperBean.setZuoTiMoShi(dataBean.getZuoTiMoShi());
        paperBean.setYiZuoTiMuShu(dataBean.getYiZuoTiMuShu());
        Intent intent = new Intent(activity, ZYPaperDetailActivity.class);
        intent.putExtra("key_paper_type", 4);
        // The column id here comes from the fragment's key, whereas openSubjectReport takes it
        // from the row's DirectoryId.
        intent.putExtra("key_lanmuid", getKeyArgument());
        intent.putExtra("key_mode", 4);
        intent.putExtra("key_kaoshi_moshi", 4);
        intent.putExtra("key_paperbean", paperBean);
        intent.putExtra("key_mokao_time", getElapsedMinutes(dataBean.getStratTime()));
        activity.startActivity(intent);
    }

    /**
     * 查看解析页面
     */
    private void openSubjectReport(BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean dataBean) {
        Intent intent = new Intent(activity, ZYSubjectReportActivity.class);
        intent.putExtra("key_baocun", dataBean.getIsBaoCun());
        // PaperId and DirectoryId are parsed as ints. A null or non-numeric value throws
        // NumberFormatException, and the screen does not open.
        intent.putExtra("key_paper_id", Integer.parseInt(dataBean.getPaperId()));
        intent.putExtra("key_paper_name", dataBean.getPaperName());
        intent.putExtra("key_paper_type", 4);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_rid", dataBean.getRId());
        intent.putExtra("key_kaoshi_moshi", 4);
        intent.putExtra("key_lanmuid", Integer.parseInt(dataBean.getDirectoryId()));
        intent.putExtra("key_manfen", dataBean.getManFen());
        activity.startActivity(intent);
    }

    /**
     * 字符串转整数
     */
    private int parseCount(String count) {
        // Has no fallback: null or non-digit text throws NumberFormatException.
        return Integer.parseInt(count);
    }

    /**
     * 获取模考时间 stratTime
     */
    private String getElapsedMinutes(String stratTime) {
        // Milliseconds are reduced to whole minutes with truncation: a start 630,000 ms ago gives
        // 630 s and then "10". A start more than a minute in the future gives a negative count.
        return String.valueOf(((System.currentTimeMillis() - parseStartTimeMillis(stratTime)) / 1000) / 60);
    }

    /**
     * 时间换算
     */
    private long parseStartTimeMillis(String stratTime) {
        // The pattern has no separator between day and hour, so the two-digit day must run
        // straight into the hour. Parsing uses the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/ddHH:mm:ss");

        // Defaults to the current time, so an unparsable start keeps "now" and getElapsedMinutes
        // returns "0".
        Date date = new Date();
        try {
            date = format.parse(stratTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
}
