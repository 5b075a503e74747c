/*
 * Splits the "my" page into three parts. A model fetches the profile and the message list through
 * ResultCallbacks, and a presenter has one load method for each. A view receives the profile, the
 * message list's DataBean entries, a general error or a session error.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYGetUserInfo;
import com.zalronix.jinjishi.httpbean.ZYMessageList;
import com.zalronix.jinjishi.network.ResultCallback;

import java.util.List;

/**
 * The "my" page's user data: profile and messages.
 */
public interface UserInfoPageContract {

    interface UserInfoModel {
        void getUserInfo(ResultCallback<ZYGetUserInfo> resultCallback);

        void getMessageList(ResultCallback<ZYMessageList> resultCallback);
    }

    interface UserInfoPresenterContract {
        void loadUserInfo();

        void loadMessages();
    }

    interface UserInfoView {
        void onSessionError(String msg);

        void showError(String msg);

        void showUserInfo(ZYGetUserInfo user);

        void onMessageListResult(List<ZYMessageList.DataBean> list);
    }
}
