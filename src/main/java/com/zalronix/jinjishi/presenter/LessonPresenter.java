/*
 * Drives a LessonView through three TrialClassApi calls: loading a free class, loading its
 * playback list, and a reservation request. Each call shows loading and hides it when its reply or
 * failure arrives. With two calls in flight, the first to finish hides the loading view while the
 * other is still pending. Replies are routed the same way in all three calls. Result "false" with
 * errCode "100" goes to onSessionError, and other "false" replies go to showError with the server
 * message. A null reply shows "暂无数据", and any other reply goes to that call's own success method
 * on the view. Transport failures go to onNetworkError.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.TrialClassApi;
import com.zalronix.jinjishi.contract.LessonContract.LessonModel;
import com.zalronix.jinjishi.contract.LessonContract.LessonPresenterContract;
import com.zalronix.jinjishi.contract.LessonContract.LessonView;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.httpbean.ZYPlayLuBoBean;
import com.zalronix.jinjishi.network.ResultCallback;

public class LessonPresenter implements LessonPresenterContract {
    private LessonModel model;
    private LessonView view;

    public LessonPresenter(LessonView view) {
        this.view = view;
        this.model = new TrialClassApi();
    }

    /**
     * Passes freeKeChengId and keShiId unchanged to getFreeClass.
     */
    @Override
    public void loadFreeClass(String freeKeChengId, String keShiId) {
        view.showLoading();
        model.getFreeClass(freeKeChengId, keShiId, new ResultCallback<ZYFreeClassBean>() {
            @Override
            public void onSuccess(ZYFreeClassBean zyFreeClassBean) {
                view.hideLoading();
                if (zyFreeClassBean != null) {
                    // Example: result "false" with errCode "200" goes to showError(errMsg), while
                    // errCode "100" goes to onSessionError. A null result is not "false" and
                    // counts as success.
                    if ("false".equals(zyFreeClassBean.getResult())) {
                        if ("100".equals(zyFreeClassBean.getErrCode())) {
                            view.onSessionError(zyFreeClassBean.getErrMsg());
                        } else {
                            view.showError(zyFreeClassBean.getErrMsg());
                        }
                    } else {
                        // The whole ZYFreeClassBean goes to the view, not only its data.
                        view.onFreeClassLoaded(zyFreeClassBean);
                    }
                } else {
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                // Transport failures go to onNetworkError, kept apart from showError, which is
                // used for errors reported in the reply.
                view.onNetworkError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }

    /**
     * Sends the same pair of ids to getPlayLuBo. The reply is a ZYPlayLuBoBean, although the
     * parameter below keeps the name zyFreeClassBean.
     */
    @Override
    public void loadPlayback(String freeKeChengId, String keShiId) {
        view.showLoading();
        model.getPlayLuBo(freeKeChengId, keShiId, new ResultCallback<ZYPlayLuBoBean>() {

            @Override
            public void onSuccess(ZYPlayLuBoBean zyFreeClassBean) {
                view.hideLoading();
                if (zyFreeClassBean != null) {
                    if ("false".equals(zyFreeClassBean.getResult())) {
                        if ("100".equals(zyFreeClassBean.getErrCode())) {
                            view.onSessionError(zyFreeClassBean.getErrMsg());
                        } else {
                            view.showError(zyFreeClassBean.getErrMsg());
                        }
                    } else {
                        // The whole bean is passed on, so the view reads the play list from it
                        // itself.
                        view.onPlayListLoaded(zyFreeClassBean);
                    }
                } else {
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                // Same as loadFreeClass: transport failures go to onNetworkError, not showError.
                view.onNetworkError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }

    /**
     * Sends lessonId and type unchanged to makeReservation. The reply is an EmptyBean, whose
     * success path calls onEmptyResult.
     */
    @Override
    public void sendEmptyRequest(String lessonId, int type) {
        view.showLoading();
        model.makeReservation(lessonId, type, new ResultCallback<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                view.hideLoading();
                if (emptyBean != null) {
                    // Same check order as the other two calls: the null reply first, then result
                    // "false", then errCode "100".
                    if ("false".equals(emptyBean.getResult())) {
                        if ("100".equals(emptyBean.getErrCode())) {
                            view.onSessionError(emptyBean.getErrMsg());
                        } else {
                            view.showError(emptyBean.getErrMsg());
                        }
                    } else {
                        view.onEmptyResult(emptyBean);
                    }
                } else {
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                // A failed reservation request is reported through onNetworkError like the other
                // two calls.
                view.onNetworkError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
