/*
 * Shows the daily sign-in screen. When it opens it asks the presenter for today's state, and the
 * button asks the presenter to sign in. Both replies come back through onObjectResult, which tells
 * them apart by their bean type and, once the user has signed in, updates the state text and
 * disables the button.
 */
package com.zalronix.jinjishi.sign;

import android.text.TextUtils;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.BaseActivity;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.jinjishi.httpbean.signinvite.ZYUseSignIn;

/**
 * Daily sign-in: shows whether the user has signed in today; the button signs in (once a day,
 * the server's message is shown either way).
 */
public class MySign extends BaseActivity implements SignContract.SignView {

    private SignPresenter presenter;
    private TextView stateView;
    private TextView signButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_sign;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        stateView = findViewById(R.id.tvSignState);
        signButton = findViewById(R.id.btnSignIn);
        presenter = new SignPresenter(this);
        signButton.setOnClickListener(v -> presenter.signIn());
        // Asked only after the views and the click handler are set, so the reply has views to
        // update.
        presenter.checkSignIn();
    }

    @Override
    public void onObjectResult(Object result) {
        if (result instanceof ZYIsSignIn) {
            // The server's result is compared with the string "true"; any other value, including
            // null, counts as not signed.
            showSigned(TextUtils.equals("true", ((ZYIsSignIn) result).getResult()));
        } else if (result instanceof ZYUseSignIn) {
            ZYUseSignIn bean = (ZYUseSignIn) result;
            // The server's message is shown whether or not the sign-in succeeded, but the state
            // changes only when the result is "true".
            showToast(bean.getErrMsg());
            if (TextUtils.equals("true", bean.getResult())) {
                showSigned(true);
            }
        }
    }

    @Override
    public void onEmptyResult(EmptyBean emptyBean) {
    }

    private void showSigned(boolean signed) {
        stateView.setText(signed ? "今日已签到" : "今日未签到");
        // Disabling the button once the user has signed in stops a second sign-in request from
        // this screen.
        signButton.setEnabled(!signed);
    }
}
