package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.UserInfoApi;
import com.zalronix.jinjishi.contract.CarouselContract.UserInfoModel;
import com.zalronix.jinjishi.contract.CarouselContract.UserInfoPresenterContract;
import com.zalronix.jinjishi.contract.CarouselContract.CarouselView;
import com.zalronix.jinjishi.httpbean.ZYGetUserInfo;
import com.zalronix.jinjishi.httpbean.ZYMessageList;
import com.zalronix.jinjishi.network.ResultCallback;

public class UserInfoPresenter implements UserInfoPresenterContract {
    UserInfoModel model;
    CarouselView view;

    public UserInfoPresenter(CarouselView view) {
        this.view = view;
        model = new UserInfoApi();
    }

    @Override
    public void loadUserInfo() {
        // Neither load shows or hides the loading view. Failures only call showError.
        model.getUserInfo(new ResultCallback<ZYGetUserInfo>() {
            @Override
            public void onSuccess(ZYGetUserInfo zyGetUserInfo) {
                if (zyGetUserInfo != null) {
                    // Result "false" with ErrCode "100" goes to onSessionError. Other "false"
                    // replies show ErrMsg.
                    if ("false".equals(zyGetUserInfo.getResult())) {
                        if ("100".equals(zyGetUserInfo.getErrCode())) {
                            view.onSessionError(zyGetUserInfo.getErrMsg());
                        } else {
                            view.showError(zyGetUserInfo.getErrMsg());
                        }
                    } else {
                        view.showUserInfo(zyGetUserInfo);
                    }
                } else {
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }

    @Override
    public void loadMessages() {
        model.getMessageList(new ResultCallback<ZYMessageList>() {
            @Override
            public void onSuccess(ZYMessageList zyMessageList) {
                if (zyMessageList != null) {
                    if ("false".equals(zyMessageList.getResult())) {
                        if ("100".equals(zyMessageList.getErrCode())) {
                            view.onSessionError(zyMessageList.getErrMsg());
                        } else if ("1004".equals(zyMessageList.getErrCode())) {
                            view.onMessageListResult(zyMessageList.getData());
                        } else {
                            view.showError(zyMessageList.getErrMsg());
                        }
                    } else {
                        view.onMessageListResult(zyMessageList.getData());
                    }
                } else {
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
