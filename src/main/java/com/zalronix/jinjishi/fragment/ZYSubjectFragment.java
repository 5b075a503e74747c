/*
 * Shows the exam papers of one subject in a pull-to-refresh list. initView reads the subject id,
 * sets up the list and refresh layout, and ties pull-to-refresh to a request through
 * ExamListPresenter. Results come back to onExamListLoaded, which switches CourseListModel between
 * content and a message, while the error callbacks always show a message. The isFirstLoad flag is
 * shared by these paths: the first usable result creates the adapter, and later results from
 * refresh, retry or resume update it and redraw only the visible rows.
 */
package com.zalronix.jinjishi.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.list.PaperListAdapter;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYZhenTiExamListBean;
import com.zalronix.jinjishi.presenter.ExamListPresenter;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.model.CourseListModel;

import java.util.ArrayList;
import java.util.List;

public class ZYSubjectFragment extends BaseFragment{

    /**
     * Read once from the arguments under key_subject_id and passed both to each request and to the
     * adapter. Bundle.getInt returns 0 if the key is absent.
     */
    private int subjectId;
    @BindView(R.id.subject_list_recyclerview)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * True until a result with a non-null first item builds the adapter. It picks
     * create-versus-update in onExamListLoaded and gates the reload in onResume.
     */
    private boolean isFirstLoad = true;
    private ExamListPresenter examListPresenter;
    private CourseListModel courseListModel;
    private PaperListAdapter paperListAdapter;

    @Override
    void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subjectlist_layout;
    }

    @Override
    public void initView() {
        initRecyclerView();
        // CourseListModel must exist before any presenter callback runs, since every result and
        // error path calls it.
        courseListModel = new CourseListModel(mRecyclerView);
        subjectId = getArguments().getInt("key_subject_id");
        CommonUtils.setupRefreshLayout(smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestExamList();
            }
        });
        // A fresh view starts with no adapter, so the next result must take the create path.
        isFirstLoad = true;
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onRetry() {
        requestExamList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen reloads only after the adapter exists, so the update path always
        // has an adapter to work on.
        if(!isFirstLoad){
            requestExamList();
        }
    }

    private void requestExamList() {
        // The presenter is created on the first request and reused by every later refresh, retry
        // or resume.
        if(examListPresenter == null){
            examListPresenter = new ExamListPresenter(this);
        }
        // subjectId is the second argument; the other two are fixed.
        examListPresenter.loadExamList(69,subjectId,3);
    }

    @Override
    public void onExamListLoaded(ZYBaseHttpBean bean) {
        // Only the first element of the data list is used. Another bean type, a null or empty
        // list, or a null first element all end in the no-data message.
        if (bean instanceof ZYZhenTiExamListBean) {
            List<ZYZhenTiExamListBean.DataBean> levelList = ((ZYZhenTiExamListBean) bean).getData();
            if (levelList != null && levelList.size() > 0) {
                ZYZhenTiExamListBean.DataBean data = levelList.get(0);
                if (data == null) {
                    courseListModel.showMessage(getString(R.string.strNoData));
                } else {
                    courseListModel.showContent();
                    List<ZYZhenTiExamListBean.DataBean.PaperListBean> list = data.getPaperList();
                    copyPapers(list);
                    // The first result attaches a new adapter. Later results reuse it, which keeps
                    // the list's scroll position.
                    if (isFirstLoad) {
                        paperListAdapter = new PaperListAdapter(activity, list, subjectId);
                        mRecyclerView.setAdapter(paperListAdapter);
                        isFirstLoad = false;
                    } else {
                        // Only the visible rows are redrawn after the data swap, not the whole
                        // list.
                        paperListAdapter.updateData(data.getPaperList());
                        notifyVisibleItemsChanged();
                    }
                }
            } else {
                courseListModel.showMessage(getString(R.string.strNoData));
            }
        } else {
            courseListModel.showMessage(getString(R.string.strNoData));
        }
    }

    /**
     * Each error callback lets the base class run first and then replaces the list with a message.
     * A network failure gets its own string.
     */
    @Override
    public void onStatusError(int code) {
        super.onStatusError(code);
        courseListModel.showMessage(getString(R.string.strNoData));
    }

    @Override
    public void onNoData(String msg) {
        super.onNoData(msg);
        courseListModel.showMessage(getString(R.string.strNoData));
    }

    @Override
    public void onNetworkError(String msg) {
        super.onNetworkError(msg);
        courseListModel.showMessage(getString(R.string.strNetworkError));
    }

    @Override
    public void onRefreshFinished() {
        super.onRefreshFinished();
        // The null check covers a refresh that finishes after the view binding has nulled this
        // field.
        if(smartRefreshLayout != null)
            smartRefreshLayout.finishRefresh();
    }

    /**
     * Redraws the rows on screen. For example, first = 3 and last = 7 gives count = 7 - 3 + 1 = 5,
     * which notifies rows 3 to 7.
     */
    private void notifyVisibleItemsChanged() {
        if(layoutManager != null && paperListAdapter != null){
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            int count = last - first + 1;
            paperListAdapter.notifyItemRangeChanged(first,count);
        }
    }

    private void copyPapers(List<ZYZhenTiExamListBean.DataBean.PaperListBean> list){
        List<ZYZhenTiExamListBean.DataBean.PaperListBean> persistenceNewList = new ArrayList<>();
        if(list != null && list.size() > 0){
            int dataSize = list.size();
            for(int i = 0; i < dataSize; i++){
                persistenceNewList.add(list.get(i));
            }
        }
    }
}
