/*
 * Loads consultation history for a ConsultationView through ConsultationApi and updates the
 * empty-list text on a CourseListModel supplied by the caller. Loading is shown first and hidden
 * when a reply or failure arrives, then the outcome goes to onSessionError, showHistory or
 * showError. Every path except a reply whose result is not "false" sets the empty text to "暂无数据"
 * before the view is called.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.model.CourseListModel;
import com.zalronix.jinjishi.api.ConsultationApi;
import com.zalronix.jinjishi.contract.consultation.ConsultationModel;
import com.zalronix.jinjishi.contract.consultation.ConsultationPresenterContract;
import com.zalronix.jinjishi.contract.consultation.ConsultationView;
import com.zalronix.jinjishi.httpbean.ZYConsultationHistroy;
import com.zalronix.jinjishi.network.ResultCallback;

public class ConsultationPresenter implements ConsultationPresenterContract {
    ConsultationView view;
    ConsultationModel model;
    /**
     * Owned by the caller. This presenter only changes its empty text.
     */
    private final CourseListModel courseListModel;

    public ConsultationPresenter(ConsultationView view, CourseListModel courseListModel) {
        this.view = view;
        this.courseListModel = courseListModel;
        model = new ConsultationApi();
    }

    @Override
    public void loadConsultationHistory() {
        view.showLoading();
        model.getConsultationHistory(new ResultCallback<ZYConsultationHistroy>() {
            @Override
            public void onSuccess(ZYConsultationHistroy zyConsultationHistroy) {
                view.hideLoading();
                if (zyConsultationHistroy != null) {
                    if ("false".equals(zyConsultationHistroy.getResult())) {
                        // Set before branching on the error code, so it applies to the session,
                        // "1004" and other error cases alike.
                        courseListModel.setEmptyText("暂无数据");
                        if ("100".equals(zyConsultationHistroy.getErrCode())) {
                            view.onSessionError(zyConsultationHistroy.getErrMsg());
                        } else if ("1004".equals(zyConsultationHistroy.getErrCode())) {
                            view.showHistory(zyConsultationHistroy.getData());
                        } else {
                            view.showError(zyConsultationHistroy.getErrMsg());
                        }
                    } else {
                        view.showHistory(zyConsultationHistroy.getData());
                    }
                } else {
                    // A null reply both sets the empty text and shows the same text as an error.
                    courseListModel.setEmptyText("暂无数据");
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                // Set first, so the empty text is already in place when hideLoading and showError
                // run.
                courseListModel.setEmptyText("暂无数据");
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
