/*
 * Two result callbacks, one per LoginPresenter request; showError, which LoginPresenter calls, is
 * inherited from BaseView.
 */
package com.zalronix.jinjishi.n;

import com.zalronix.jinjishi.httpbean.ZYLoginBean;
import com.zalronix.jinjishi.httpbean.ZYZhaoHuiPassword;
import com.zalronix.jinjishi.network.BaseView;

/** The SMS login screen as m.LoginPresenter drives it. */
public interface LoginView {

    interface LoginCallback extends BaseView {

        void onLoginResult(ZYLoginBean loginBean);

        void onSendCodeResult(ZYZhaoHuiPassword password);
    }
}
