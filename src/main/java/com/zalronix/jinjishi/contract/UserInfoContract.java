/*
 * Pairs the profile-edit view with the calls that save the profile fields and the avatar. Each
 * call returns its own result type through a ResultCallback. The view has one success method for
 * each of those result types, so the two saves can be reported separately.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYSaveImageBean;
import com.zalronix.jinjishi.httpbean.ZYSaveUserInfo;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Editing the profile (ZYPersonalDataActivity): the profile fields and the avatar.
 */
public interface UserInfoContract {

    interface View extends BaseView {
        void onSaveImageSuccess(ZYSaveImageBean bean);

        void onSaveUserInfoSuccess(ZYSaveUserInfo bean);
    }

    interface UserInfoApiContract {
        void editUserInfo(String nickName, String xueLi, String sex, String nianXian, ResultCallback<ZYSaveUserInfo> resultCallback);

        void saveUserHeadImage(String image, ResultCallback<ZYSaveImageBean> resultCallback);
    }
}
