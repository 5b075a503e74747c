/*
 * Shows a user's wrong-answer questions and lets them practise, redo or delete them. onErrorRetry
 * asks the ErrorPresenter for per-category counts; onErrorCountLoaded fills errorCounts, which
 * backs the first RecyclerView adapter whose rows launch ZYDatiActivity. Picking a question type
 * in the popup calls requestLanMu. onSuccess rebuilds the tabs alongside subjectIds, and selecting
 * a tab loads that subject's wrong-question groups into onErrorSubjectLoaded, which swaps in an
 * ErrorSubjectAdapter. Edit mode relies on editMode, editing, selectedCount, allSelected and the
 * per-item select flags staying in step, and deletion posts the selected groups' exam record ids
 * before reloading the list.
 */
package com.zalronix.jinjishi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.ErrorSubjectAdapter;
import com.zalronix.jinjishi.adapter.QuestionCategoryListAdapter;
import com.zalronix.jinjishi.contract.ErrorRequest;
import com.zalronix.jinjishi.contract.SubjectRequest;
import com.zalronix.jinjishi.customview.LanMuPopupWindow;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.ErrorBean;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYErrorSubject;
import com.zalronix.jinjishi.httpbean.ZYSubjectLanMuBean;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.presenter.DeleteRecordRequest;
import com.zalronix.jinjishi.presenter.ErrorPresenter;
import com.zalronix.jinjishi.presenter.SubjectPresenter;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYErrorSubjectActivity extends BaseActivity implements View.OnClickListener, ErrorSubjectAdapter.OnItemSelectListener,ErrorRequest.ErrorListener {

    @BindView(R.id.activity_error_subject_rv)
    RecyclerView activityErrorSubjectRv;
    @BindView(R.id.activity_error_subject_tv)
    TextView activityErrorSubjectTv;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.delete)
    TextView mBtnDelete;
    @BindView(R.id.top_title_right_delete)
    TextView top_title_right_delete;
    @BindView(R.id.tv_select_num)// 选中的数量
            TextView mTvSelectNum;
    @BindView(R.id.btn_delete)
    RelativeLayout btn_delete;
    @BindView(R.id.activity_error_subject_ll)
    LinearLayout mLlBottomDialog;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_historical_test_back)
    ImageView activityHistoricalTestBack;
    @BindView(R.id.activity_error_test_layout)
    LinearLayout activityErrorTestLayout;
    @BindView(R.id.collection_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.gray_layout)
    View gray_layout;
    @BindView(R.id.error_tab_layout_ll)
    LinearLayout error_tab_layout_ll;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * Parallel to the tabs: index i holds the subject ID of tab i, so onTabSelected can map a tab
     * position to an ID.
     */
    private ArrayList<Integer> subjectIds;
    private QuestionCategoryListAdapter lanMuAdapter;
    private ErrorSubjectAdapter errorSubjectAdapter;

    private LanMuPopupWindow typePopup;
    /**
     * Starts at 2 so the first column request and tab loads use the same type as the first count
     * row.
     */
    private int paperType = 2;//当前选择的题型
    private int examMode;//当前考试类型-模式
    /**
     * Holds STATE_OFF or STATE_ON and is flipped only by toggleEditMode; editing mirrors it except
     * between a delete and its response.
     */
    private int editMode = 0;
    private boolean allSelected = false;//是否全选
    private static final int STATE_OFF = 0;
    private static final int STATE_ON = 1;
    private boolean editing = false;//是否为编辑中
    private int selectedCount = 0;//已经选择的数量
    private List<ZYErrorSubject.DataBean> dataList;//集合列表
    private int lanMuId;//选择的栏目ID
    private SubjectPresenter subjectPresenter;
    private ErrorPresenter errorPresenter;
    private int subjectId;
    private String userId;
    /**
     * Four counts in the order added by onErrorCountLoaded; the list object is shared with
     * lanMuAdapter, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<Integer> errorCounts;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_subject;
    }

    @Override
    public void initData() {
        statusView = multipleStatusView;
        ZYApplicationLike.getInstance().addActivity(this);
        subjectIds = new ArrayList<>();
        errorCounts = new ArrayList<>();
        CommonUtils.setupRefreshLayout(mRefreshLayout);
        // Falls back to subject 79 when the launching intent carries no subject id.
        subjectId = getIntent().getIntExtra("key_subject_id", 79);
        errorPresenter = new ErrorPresenter(this,multipleStatusView);
        userId = UserSession.getUserId();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed at once and the count request then runs on its own.
                refreshLayout.finishRefresh();
                onErrorRetry();
            }
        });
        // 切换科目
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions line up with subjectIds because onSuccess skips blank names for
                // both lists together.
                lanMuId = subjectIds.get(tab.getPosition());
                errorPresenter.loadErrorSubjects(69, lanMuId, paperType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The RecyclerView first shows the count rows; onErrorSubjectLoaded later replaces this
        // adapter with the wrong-question list.
        lanMuAdapter = new QuestionCategoryListAdapter(this,errorCounts,R.layout.item_my_error);
        activityErrorSubjectRv.setLayoutManager(new LinearLayoutManager(activity));
        activityErrorSubjectRv.setAdapter(lanMuAdapter);
        lanMuAdapter.setListener(new QuestionCategoryListAdapter.ChapterActionListener() {
            @Override
            public void onAction(int position, int action) {
                // Position indexes errorCounts, so rows with no wrong questions open nothing.
                if (errorCounts.get(position) == 0){
                    ToastUtils.show("你还没有错题题目");
                    return;
                }
                // Row order follows onErrorCountLoaded, so rows 0, 1 and 2 map to types 2, 3 and
                // 4, and any later row maps to type 1. For example, tapping the second row gives
                // paperType 3 and examMode 3.
                if (position == 0){
                    paperType = 2;
                    examMode = 2;
                } else if (position == 1){
                    paperType = 3;
                    examMode = 3;
                } else if (position == 2){
                    paperType = 4;
                    examMode = 4;
                } else {
                    paperType = 1;
                    examMode = 1;
                }
                // Action 0 opens practice mode; any other value opens the redo flow with the same
                // type and column.
                if (action == 0){//模拟练习
                    startPracticeDati();
                } else {//错题重做
                    startErrorReviewDati();
                }
            }
        });
        // onResume also calls onErrorRetry, so the counts are requested again whenever the screen
        // comes back to the foreground.
        onErrorRetry();
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        // Only the counts are fetched here; the question list itself is loaded through tab
        // selection.
        errorPresenter.loadErrorCount(subjectId);
    }

    private void requestLanMu() {
        if (subjectPresenter == null) {
            subjectPresenter = new SubjectPresenter(this);
        }
        // The columns for the current paperType arrive asynchronously in onSuccess, which rebuilds
        // the tabs.
        subjectPresenter.loadLanMu(69, paperType);
    }

    /**
     * Adds a single tab and then loads wrong questions using the parsed userId as the second
     * argument. Both subjectID and userId must be numeric strings, because Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    private void addTab(String subjectName, String subjectID) {
        List<ZYSubjectLanMuBean.DataBean> subjectLanMuBeans = new ArrayList<>();
        ZYSubjectLanMuBean.DataBean bean = new ZYSubjectLanMuBean.DataBean();
        bean.setName(subjectName);
        bean.setSubjectID(Integer.parseInt(subjectID));
        subjectLanMuBeans.add(bean);
        tabLayout.addTab(tabLayout.newTab().setText(bean.getName()));
        errorPresenter.loadErrorSubjects(69,Integer.parseInt(userId),paperType);
    }

    @OnClick({R.id.activity_historical_test_back, R.id.activity_error_test_layout, R.id.select_all, R.id.btn_delete,R.id.top_title_right_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_historical_test_back:// 返回
                finish();
                break;
            case R.id.activity_error_test_layout:// 列表

                showTypePopup();
                break;
            case R.id.select_all:// 全选
                toggleSelectAll();
                break;
            case R.id.btn_delete:// 删除
                deleteSelected();
                break;
            case R.id.top_title_right_delete:// 编辑
                // Edit mode is offered only once a non-empty wrong-question list has been loaded.
                if (dataList != null && dataList.size() > 0) {
                    toggleEditMode();
                }
                break;
        }
    }


    // 显示类型
    private void showTypePopup() {
        // The popup is built once on first use and seeded with the title text at that time; later
        // calls only show it again.
        if (typePopup == null) {
            typePopup = new LanMuPopupWindow(this, activityErrorSubjectTv.getText().toString().trim(), gray_layout);
            typePopup.setOnLanMuSelectListener(new LanMuPopupWindow.OnLanMuSelectListener() {
                @Override
                public void onLanMuSelected(int position, int type, String title, int mode) {
                    // A request is sent only when the chosen type differs from paperType: the
                    // type's subject tabs, whose first tab then loads its papers.
                    if (paperType != type) {
                        paperType = type;
                        activityErrorSubjectTv.setText(title);
                        requestLanMu();
                    }
                }
            });
        }
        typePopup.showAsDropDown(activityErrorSubjectTv);
    }


    @Override
    public void onSuccess(ZYBaseHttpBean baseHttpBean) {
        // Only column responses are handled here; any other response type is ignored.
        if (baseHttpBean instanceof ZYSubjectLanMuBean) {
            List<ZYSubjectLanMuBean.DataBean> data = ((ZYSubjectLanMuBean) baseHttpBean).getData();
            // A null or empty result leaves the existing tabs and subjectIds untouched.
            if (data != null && data.size() > 0) {
                subjectIds.clear();
                tabLayout.removeAllTabs();
                for (int i = 0; i < data.size(); i++) {
                    ZYSubjectLanMuBean.DataBean newBean = new ZYSubjectLanMuBean.DataBean();
                    ZYSubjectLanMuBean.DataBean oldBean = data.get(i);
                    // TextUtils.isEmpty already covers both null and ""; blank entries are dropped
                    // from both lists so their indexes stay equal.
                    if (TextUtils.isEmpty(oldBean.getName()) || oldBean.getName().equals(""))
                        continue;
                    newBean.setName(oldBean.getName());
                    newBean.setSubjectID(oldBean.getSubjectID());
                    // The ID is stored before its tab is added because adding the first tab to an
                    // empty TabLayout selects it. That selection fires onTabSelected, which reads
                    // subjectIds at that position.
                    subjectIds.add(newBean.getSubjectID());
                    tabLayout.addTab(tabLayout.newTab().setText(oldBean.getName()));
                }
                // The tab row stays hidden until the first non-empty column response.
                error_tab_layout_ll.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onErrorSubjectLoaded(ZYErrorSubject errorSubject) {
        // 获取数据中的一个集合
        dataList = errorSubject.getData();
        // Clears the select flags and counters for the new items; dataList must be non-null here,
        // because resetSelection iterates over it.
        resetSelection();
        if (dataList.size() > 0) {
            // 创建Adapter
            errorSubjectAdapter = new ErrorSubjectAdapter(activity, errorSubject);
            // 注册监听
            activityErrorSubjectRv.setAdapter(errorSubjectAdapter);
            errorSubjectAdapter.setOnItemSelectListener(this);
            multipleStatusView.showContent();
        }else {
            multipleStatusView.showEmpty();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onErrorRetry();
    }

    @Override
    public void onErrorCountLoaded(ErrorBean bean) {
        // Only the first data entry is read; its four counts are stored in row order 0 to 3, which
        // the row click handler maps to types 2, 3, 4 and 1.
        if (CommonUtils.isNotEmpty(bean.getData())){
            errorCounts.clear();
            errorCounts.add(bean.getData().get(0).getZhangJie());
            errorCounts.add(bean.getData().get(0).getLiNian());
            errorCounts.add(bean.getData().get(0).getMoKao());
            errorCounts.add(bean.getData().get(0).getZhiNeng());
            lanMuAdapter.notifyDataSetChanged();
        }
    }

    // 切换编辑状态
    private void toggleEditMode() {
        // 切换到编辑状态
        editMode = editMode == STATE_OFF ? STATE_ON : STATE_OFF;
        // 编辑中状态
        if (editMode == STATE_ON) {
            // Entering edit mode shows the bottom bar, disables the type popup trigger and hides
            // the back button, so the list cannot change mid-selection.
            top_title_right_delete.setText("取消");
            mLlBottomDialog.setVisibility(View.VISIBLE);
            activityErrorTestLayout.setEnabled(false);
            activityHistoricalTestBack.setVisibility(View.GONE);
            editing = true;
        } else {
            // Leaving edit mode undoes each of those steps and clears every selection.
            top_title_right_delete.setText("编辑");
            activityErrorTestLayout.setEnabled(true);
            activityHistoricalTestBack.setVisibility(View.VISIBLE);
            mLlBottomDialog.setVisibility(View.GONE);
            editing = false;
            // 重置全选状态
            resetSelection();
        }
        // 通知Adapter进行状态切换
        if (errorSubjectAdapter != null) {
            // There is no adapter until a wrong-question list has loaded, so only the labels
            // change before that.
            errorSubjectAdapter.setEditMode(editMode);
        }
    }

    // 重置全选
    private void resetSelection() {
        // Clears the item flags and selectedCount with the counter text, allSelected, the label
        // and the delete button.
        for (ZYErrorSubject.DataBean data : dataList) {
            data.setSelect(false);
        }
        selectedCount = 0;
        mTvSelectNum.setText("(0)");
        allSelected = false;
        mSelectAll.setText("全选");
        updateDeleteButton(0);

    }

    // 更新删除按钮的状态
    private void updateDeleteButton(int count) {
        // Any nonzero count enables the button in black; zero disables it and greys it out.
        if (count != 0) {
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.BLACK);
        } else {
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark_readed));
        }
    }

    // 监听Item的选择情况
    @Override
    public void onItemSelected(int groupPosition, int group, int child, List<ZYErrorSubject.DataBean> lists) {
        // 编辑状态下
        if (editing) {
            //当前未选择的  则增加一个
            if (!lists.get(groupPosition).isSelect()) {
                // The count and the flag change together. When the count reaches the list size,
                // for example on the third tap in a three-item list, the label switches to
                // deselect-all.
                selectedCount++;
                lists.get(groupPosition).setSelect(true);
                // 更新全选状态
                if (selectedCount == lists.size()) {
                    allSelected = true;
                    mSelectAll.setText("取消全选");
                }

            }
            //取消选择
            else {
                // Any single deselection clears allSelected, so the next select-all tap selects
                // everything again.
                lists.get(groupPosition).setSelect(false);
                selectedCount = selectedCount - 1;
                // 更新全选状态
                allSelected = false;
                mSelectAll.setText("全选");
            }

            // 更新删除按钮状态
            updateDeleteButton(selectedCount);
            mTvSelectNum.setText("(" + selectedCount + ")");
            errorSubjectAdapter.notifyDataSetChanged();//刷新列表
        }
        // 非编辑状态
        else {
            // Guards against a missing list or an out-of-range position outside edit mode.
            if (lists == null || groupPosition >= lists.size()) {
                return;
            }
            ZYErrorSubject.DataBean data = lists.get(groupPosition);
        }

    }

    // 进入显示全选或反选的作用
    private void toggleSelectAll() {
        // Without an adapter no list has loaded and there is nothing to select.
        if (errorSubjectAdapter == null) {
            return;
        }
        // 全部选中
        if (!allSelected) {
            // Every item is flagged and the count is set to the list size, which keeps
            // selectedCount consistent with the flags.
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                dataList.get(i).setSelect(true);
            }
            selectedCount = dataList.size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            allSelected = true;
        }
        // 全部不选
        else {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                dataList.get(i).setSelect(false);
            }
            selectedCount = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            allSelected = false;
        }
        // 通知刷新
        errorSubjectAdapter.notifyDataSetChanged();
        // Recomputes both the enabled state and the colour from the new count, overriding the
        // plain setEnabled calls above.
        updateDeleteButton(selectedCount);
        mTvSelectNum.setText("(" + selectedCount + ")");
    }

    // 删除选中的Item
    private void deleteSelected() {
        // 如果一个都没有选择
        if (selectedCount == 0) {
            // Nothing selected means there is nothing to send, so the button is simply disabled.
            mBtnDelete.setEnabled(false);
            return;
        }
        int size = dataList.size();
        int recordCount;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if (dataList.get(i).isSelect()) {
                recordCount = dataList.get(i).getSbjList().size();
                for (int j = 0; j < recordCount; j++) {
                    stringBuilder.append(dataList.get(i).getSbjList().get(j).getExamRecordId() + ",");
                }
            }
        }
        String examRecords = stringBuilder.substring(0, stringBuilder.length() - 1);
        // The request runs asynchronously, so the local reset below happens before any response
        // arrives.
        deleteRecords(examRecords );


        // editing is cleared but editMode stays STATE_ON; the toggleEditMode in the response
        // callback then flips it off, restoring the back button and the popup trigger.
        selectedCount = 0;
        mTvSelectNum.setText("(0)");
        updateDeleteButton(selectedCount);
        top_title_right_delete.setText("编辑");
        mLlBottomDialog.setVisibility(View.GONE);
        editing = false;
        // 重置全选状态
        resetSelection();
        errorSubjectAdapter.notifyDataSetChanged();
    }


    private void deleteRecords(String examRecords) {
        // In every outcome the callback ends edit mode and shows the server text or error in a
        // toast.
        DeleteRecordRequest request = new DeleteRecordRequest(new SubjectRequest.Callback() {
            @Override
            public void onSuccess(ZYAddressDelete responseBean) {
                // paperType and examMode are derived from the popup title text before reloading:
                // the chapter label gives 2, the past-papers label 3, the smart-paper label 1 and
                // any other text 4.
                if (activityErrorSubjectTv.getText().toString().trim().equals("章节练习")) {
                    paperType = 2;
                    examMode = 2;
                } else if (activityErrorSubjectTv.getText().toString().trim().equals("历年真题")) {
                    paperType = 3;
                    examMode = 3;
                } else if (activityErrorSubjectTv.getText().toString().trim().equals("智能组卷")) {
                    paperType = 1;
                    examMode = 1;
                } else {
                    paperType = 4;
                    examMode = 4;
                }
                // Reloads the column that was last selected by a tab, so the deleted groups
                // disappear.
                errorPresenter.loadErrorSubjects(69,lanMuId, paperType);
                //切换到非编辑状态
                toggleEditMode();
                ToastUtils.show(responseBean.getErrMsg());
            }
            // On failure the list is not reloaded: the message is shown and edit mode ends.
            @Override
            public void showLoading() {
            }
            @Override
            public void onError(String err) {
                toggleEditMode();
                ToastUtils.show(err);
            }
            @Override
            public void onException(String ex) {
                toggleEditMode();
                ToastUtils.show(ex);
            }

            @Override
            public void hideLoading() {
            }
        }, examRecords , "ErrorSubjectRecords");
        // The comma-joined ids and the "ErrorSubjectRecords" tag travel together in this one
        // request.
        request.execute();

    }

    // 进入模拟练习
    private void startPracticeDati() {
        // Practice mode: it carries key_load_network and no redo flags, while the redo intent
        // below adds key_view_error, key_redo, key_chongzuo and key_wrong_question.
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_paper_id", 1);
        intent.putExtra("key_paper_name", "");
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_load_network", true);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_lanmuid", lanMuId);
        intent.putExtra("key_rid", "");
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_isIndex", "0");
        intent.putExtra("key_subject_type", 1);
        startActivity(intent);
    }

    /**
     * Redo flow for the current paperType, examMode and lanMuId, with key_redo and key_chongzuo
     * both set to 1.
     */
    private void startErrorReviewDati() {
        Intent intent = new Intent(activity, ZYDatiActivity.class);
        intent.putExtra("key_view_error", true);
        intent.putExtra("key_paper_id", 1);
        intent.putExtra("key_paper_name", "");
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_lanmuid", lanMuId);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_wrong_question", "0");
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_rid", "");
        intent.putExtra("key_chongzuo", 1);
        intent.putExtra("key_isIndex", "0");
        intent.putExtra("key_subject_type", 1);
        startActivity(intent);
    }


    /**
     * Uses the same title-to-type mapping as the delete callback, where any unmatched title falls
     * to type 4.
     */
    private void syncExamType() {
        if (activityErrorSubjectTv.getText().toString().trim().equals("章节练习")) {
            paperType = 2;
            examMode = 2;
        } else if (activityErrorSubjectTv.getText().toString().trim().equals("历年真题")) {
            paperType = 3;
            examMode = 3;
        } else if (activityErrorSubjectTv.getText().toString().trim().equals("智能组卷")) {
            paperType = 1;
            examMode = 1;
        } else {
            paperType = 4;
            examMode = 4;
        }
    }


}
