/*
 * Shows one subject's exam records in a RecyclerView through the collection contract. initData
 * builds the adapter, the state helper and the presenter, and onResume asks the presenter for
 * records, so the list refreshes on every return. The presenter answers through
 * onHistoricalTestLoaded, which replaces records in place. A tap goes to openRecord, which picks
 * the answering screen or the report screen from the record's saved flag and passes the shared
 * paper extras to either one.
 */
package com.zalronix.jinjishi.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.ExamRecordAdapter;
import com.zalronix.jinjishi.contract.CollectionContract;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.ErrorBean;
import com.zalronix.jinjishi.httpbean.ZYCollectionDetails;
import com.zalronix.jinjishi.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.jinjishi.httpbean.ZYHistoricalTest;
import com.zalronix.jinjishi.model.CourseListModel;
import com.zalronix.jinjishi.presenter.CollectionPresenter;
import com.zalronix.jinjishi.utils.CommonUtils;

import java.util.ArrayList;

/**
 * The user's answer records of a subject ("key_subject_id", default 79), newest first, from
 * JingJiShiApi.UserInfoApiV2.GetExamRecordList (all paper families). A saved record continues its
 * paper; a handed-in one opens its report. Reloaded on every return to the screen.
 */
public class ZYHistoricalTestActivity extends BaseActivity implements CollectionContract.ContractView {

    /**
     * Shared with the adapter and refilled in place, so the adapter always sees the current rows.
     */
    private final ArrayList<ZYDryCompeBeanExanListBean.DataBean> records = new ArrayList<>();
    private CollectionPresenter presenter;
    private CourseListModel stateHelper;
    private ExamRecordAdapter adapter;
    private int subjectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_historical_test;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        subjectId = getIntent().getIntExtra("key_subject_id", 79);
        RecyclerView recyclerView = findViewById(R.id.rvRecord);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExamRecordAdapter(this, records, R.layout.item_exam_record);
        adapter.setItemClickListener((data, position) -> openRecord((ZYDryCompeBeanExanListBean.DataBean) data));
        recyclerView.setAdapter(adapter);
        // The helper wraps the RecyclerView and is also handed to the presenter; this screen calls
        // showEmpty on it when there are no records.
        stateHelper = new CourseListModel(recyclerView);
        presenter = new CollectionPresenter(this, stateHelper);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a paper or report reloads the list; presenter
        // is set in initData, which must have run before this.
        presenter.loadHistoricalTest(69, subjectId, 0);
    }

    @Override
    public void onHistoricalTestLoaded(ZYHistoricalTest test) {
        records.clear();
        // A null or empty data list shows the empty message; records is cleared either way, so
        // stale rows disappear.
        if (CommonUtils.isNotEmpty(test.getData())) {
            records.addAll(test.getData());
        } else {
            stateHelper.showEmpty("暂无做题记录");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty: this screen only loads the record list.
     */
    @Override
    public void onCollectionDetailsLoaded(ZYCollectionDetails details) {
    }

    @Override
    public void onErrorCountLoaded(ErrorBean bean) {
    }

    private void openRecord(ZYDryCompeBeanExanListBean.DataBean record) {
        // ZuoTiMoShi must be a numeric string, or Integer.parseInt throws NumberFormatException;
        // the same number is sent as both the paper type and the exam mode.
        int paperType = Integer.parseInt(record.getZuoTiMoShi());
        Intent intent;
        // Only IsBaoCun "1" reopens the answering screen with the count answered and the time
        // used; any other value opens the report.
        if ("1".equals(record.getIsBaoCun())) {
            intent = new Intent(this, ZYDatiActivity.class);
            intent.putExtra("key_mode", 2);
            intent.putExtra("key_redo", 0);
            intent.putExtra("key_yizuoshiti", Integer.parseInt(record.getYiZuoTiMuShu()));
            intent.putExtra("key_spendtime", record.getKaoShiYongShi());
            intent.putExtra("key_tixing", record.getKaoShiTime());
        } else {
            intent = new Intent(this, ZYSubjectReportActivity.class);
            intent.putExtra("key_baocun", record.getIsBaoCun());
            intent.putExtra("key_mode", 2);
            intent.putExtra("key_rid", record.getRId());
            intent.putExtra("key_manfen", record.getManFen());
        }
        // The paper id must also be numeric, like YiZuoTiMuShu above, or parsing throws.
        intent.putExtra("key_paper_id", Integer.parseInt(record.getPaperId()));
        intent.putExtra("key_paper_name", record.getPaperName());
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_kaoshi_moshi", paperType);
        intent.putExtra("key_subject_id", subjectId);
        startActivity(intent);
    }
}
