/*
 * Serves two screens through two constructors. One wires a UserInfoView to UserInfoApi to load the
 * profile and the message list. The other wires a UserInfoContract.View to UserInfoApi2 to save
 * profile fields and the avatar. Each constructor sets only its own pair of fields and leaves the
 * other pair null, so a presenter must be used only with the methods of the screen it was built
 * for. No method here shows or hides loading.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.UserInfoApi;
import com.zalronix.jinjishi.api.UserInfoApi2;
import com.zalronix.jinjishi.contract.UserInfoContract;
import com.zalronix.jinjishi.contract.UserInfoPageContract.UserInfoModel;
import com.zalronix.jinjishi.contract.UserInfoPageContract.UserInfoPresenterContract;
import com.zalronix.jinjishi.contract.UserInfoPageContract.UserInfoView;
import com.zalronix.jinjishi.httpbean.ZYGetUserInfo;
import com.zalronix.jinjishi.httpbean.ZYMessageList;
import com.zalronix.jinjishi.httpbean.ZYSaveImageBean;
import com.zalronix.jinjishi.httpbean.ZYSaveUserInfo;
import com.zalronix.jinjishi.network.ResultCallback;

public class UserInfoPresenter implements UserInfoPresenterContract {
    /**
     * model and view are set only by the UserInfoView constructor and stay null in a presenter
     * built for editing.
     */
    UserInfoModel model;
    UserInfoView view;

    public UserInfoPresenter(UserInfoView view) {
        this.view = view;
        model = new UserInfoApi();
    }

    /**
     * The profile editor's presenter: saves the profile fields and the avatar.
     */
    UserInfoContract.View editView;
    /**
     * Set only by the UserInfoContract.View constructor, together with editView.
     */
    UserInfoContract.UserInfoApiContract editModel;

    public UserInfoPresenter(UserInfoContract.View view) {
        this.editView = view;
        editModel = new UserInfoApi2();
    }

    /**
     * Result "true" goes to onSaveUserInfoSuccess; errCode "100" to onSessionError; other replies
     * and failed calls to showError.
     */
    public void saveUserInfo(String nickName, String xueLi, String sex, String nianXian) {
        // The four string arguments reach editUserInfo in the order given.
        editModel.editUserInfo(nickName, xueLi, sex, nianXian, new ResultCallback<ZYSaveUserInfo>() {
            @Override
            public void onSuccess(ZYSaveUserInfo bean) {
                // Success needs result to be exactly "true", while the load methods accept
                // anything but "false". For example, a null result with errCode "100" still
                // reaches onSessionError here.
                if ("true".equals(bean.getResult())) {
                    editView.onSaveUserInfoSuccess(bean);
                } else if ("100".equals(bean.getErrCode())) {
                    editView.onSessionError(bean.getErrMsg());
                } else {
                    editView.showError(bean.getErrMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // The transport message goes to showError unchanged, unlike saveHeadImage, which
                // replaces it.
                editView.showError(msg);
            }

            @Override
            public Object getTarget() {
                return editView;
            }
        });
    }

    /**
     * Uploads the avatar (base64 image). Result "true" goes to onSaveImageSuccess; errCode "100" to
     * onSessionError; other replies to showError, a failed call to showError("上传失败！") (the
     * screen's text for it).
     */
    public void saveHeadImage(String image) {
        // The image string is passed to saveUserHeadImage as received.
        editModel.saveUserHeadImage(image, new ResultCallback<ZYSaveImageBean>() {
            @Override
            public void onSuccess(ZYSaveImageBean bean) {
                // Same order of checks as saveUserInfo: result "true" first, then errCode "100".
                if ("true".equals(bean.getResult())) {
                    editView.onSaveImageSuccess(bean);
                } else if ("100".equals(bean.getErrCode())) {
                    editView.onSessionError(bean.getErrMsg());
                } else {
                    editView.showError(bean.getErrMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // msg is dropped; every transport failure shows the same fixed text.
                editView.showError("上传失败！");
            }

            @Override
            public Object getTarget() {
                return editView;
            }
        });
    }

    @Override
    public void loadUserInfo() {
        // Runs on the UserInfoView pair of fields, so it needs the first constructor.
        model.getUserInfo(new ResultCallback<ZYGetUserInfo>() {
            @Override
            public void onSuccess(ZYGetUserInfo zyGetUserInfo) {
                if (zyGetUserInfo != null) {
                    // Only the exact string "false" marks an error. A reply with any other result
                    // goes whole to showUserInfo.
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
                    // A null reply shows "暂无数据" through showError rather than an empty profile.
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
                        // Only the data part of the reply reaches the view.
                        view.onMessageListResult(zyMessageList.getData());
                    }
                } else {
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                // Transport failures show their message directly, as in loadUserInfo.
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
