/*
 * Three loaders share one flow. Each call goes through PaperCollectionApi with a Callback
 * subclass, accepted checks Result and switches stateHelper between content and a message, and
 * only an accepted bean reaches the view. Refused replies and failures never reach the view; they
 * only change stateHelper.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.PaperCollectionApi;
import com.zalronix.jinjishi.contract.CollectionContract;
import com.zalronix.jinjishi.httpbean.ErrorBean;
import com.zalronix.jinjishi.httpbean.ZYCollectionDetails;
import com.zalronix.jinjishi.httpbean.ZYHistoricalTest;
import com.zalronix.jinjishi.model.CourseListModel;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Favourites and answer records: the counts per paper family (JingJiShiApi.TiKuV2.PaperShouCangNew),
 * the collected papers of one family (JingJiShiApi.UserInfoApiV2.PaperShouCang) and the records
 * (JingJiShiApi.UserInfoApiV2.GetExamRecordList). A refused reply or a failed call puts its
 * message in the list's place.
 */
public class CollectionPresenter {
    private final CollectionContract.ContractView view;
    private final CourseListModel stateHelper;
    private final CollectionContract.PaperCollectionService api = new PaperCollectionApi();

    public CollectionPresenter(CollectionContract.ContractView view, CourseListModel stateHelper) {
        this.view = view;
        this.stateHelper = stateHelper;
    }

    /**
     * The one-argument overload calls addPaperCollection and delivers the per-family counts as an
     * ErrorBean to onErrorCountLoaded.
     */
    public void loadCollection(int subjectId) {
        api.addPaperCollection(subjectId, new Callback<ErrorBean>() {
            @Override
            public void onSuccess(ErrorBean bean) {
                if (accepted(bean.getResult(), bean.getErrMsg())) {
                    view.onErrorCountLoaded(bean);
                }
            }
        });
    }

    /**
     * The three-argument overload passes directory, subjectId and paperType straight to
     * getPaperCollection for one family's papers.
     */
    public void loadCollection(int directory, int subjectId, int paperType) {
        api.getPaperCollection(directory, subjectId, paperType, new Callback<ZYCollectionDetails>() {
            @Override
            public void onSuccess(ZYCollectionDetails bean) {
                if (accepted(bean.getResult(), bean.getErrMsg())) {
                    view.onCollectionDetailsLoaded(bean);
                }
            }
        });
    }

    /**
     * Takes the same three arguments as the detail overload but hits the record-list endpoint and
     * delivers to onHistoricalTestLoaded.
     */
    public void loadHistoricalTest(int directory, int subjectId, int paperType) {
        api.getExamRecordList(directory, subjectId, paperType, new Callback<ZYHistoricalTest>() {
            @Override
            public void onSuccess(ZYHistoricalTest bean) {
                if (accepted(bean.getResult(), bean.getErrMsg())) {
                    view.onHistoricalTestLoaded(bean);
                }
            }
        });
    }

    /**
     * "true" shows content before the caller hands the bean to the view. Any other value, null
     * included, shows errMsg in the list's place, and the caller drops the bean.
     */
    private boolean accepted(String result, String errMsg) {
        if ("true".equals(result)) {
            stateHelper.showContent();
            return true;
        }
        stateHelper.showMessage(errMsg);
        return false;
    }

    /**
     * The class is inner, not static, so it reaches the enclosing presenter's stateHelper and
     * view; subclasses supply only onSuccess.
     */
    private abstract class Callback<T> implements ResultCallback<T> {
        @Override
        public void onFailure(String msg) {
            // A failed call shows its text the same way a refused reply does, so the list area
            // never stays in a loading state.
            stateHelper.showMessage(msg);
        }

        @Override
        public Object getTarget() {
            // The target is the view, so a reply arriving after the screen has gone can be
            // dropped.
            return view;
        }
    }
}
