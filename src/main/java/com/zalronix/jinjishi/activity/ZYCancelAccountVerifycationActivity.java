/*
 * Runs the SMS-code check that confirms cancelling an account. initData reads the phone number the
 * login screen saved under "phoneNumber" in the "PHONE" preferences and shows it. Tapping tvGetSms
 * requests a code of type 7 for that number. The confirm button sends the typed code and the
 * number to cancelAccount. Both results come back through onVerifyResult: extra 1 starts the
 * resend countdown, and extra 2 reports the cancellation outcome.
 */
package com.zalronix.jinjishi.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.e.UserPrefs;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.ZYZhaoHuiPassword;
import com.zalronix.jinjishi.m.CancelAccountPresenter;
import com.zalronix.jinjishi.n.CancelAccountView;
import com.zalronix.jinjishi.utils.SmsCountDownTimer;

public class ZYCancelAccountVerifycationActivity extends BaseActivity implements CancelAccountView.CancelCallback {

    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ed_sms)
    EditText edSms;
    @BindView(R.id.tvGetSms)
    TextView tvGetSms;
    @BindView(R.id.tv_confire)
    TextView tvConfire;
    private String phone;
    private SharedPreferences prefs;
    private String code;
    private CancelAccountPresenter presenter;
    private SmsCountDownTimer timer;

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText("注销验证");
        prefs = getSharedPreferences("PHONE", Context.MODE_PRIVATE);
        // Falls back to "" when no login has stored a number, and that empty value is then shown
        // and sent with both requests.
        phone = prefs.getString("phoneNumber", "");
        tvPhone.setText(phone);
        presenter = new CancelAccountPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_verification_acty_layout;
    }

    @Override
    public void onRequestError(Object result) {

    }

    @Override
    public void onAccountCancel(Object result, Object extra) {
        
    }


    /**
     * A null result is ignored. extra tells which request answered: 1 for the code send, 2 for the
     * cancellation.
     */
    @Override
    public void onVerifyResult(ZYZhaoHuiPassword result, int extra) {
        if (result == null) {
            return;
        }
        if (extra == 1) {
            Toast.makeText(this, R.string.str_code_send_success, Toast.LENGTH_SHORT).show();
            // 60 s countdown at 1 s ticks on tvGetSms, cancelled when the screen is destroyed.
            timer = new SmsCountDownTimer(tvGetSms, 60000L, 1000L, false);
            timer.start();
        } else if (extra == 2) {
            // A refused code only shows a toast and stays on this screen for another try. A
            // cancelled account shows the message and closes it.
            if (!TextUtils.equals(result.getResult(), "true")) {
                UserPrefs.showToast(this, result.getMessage(), Toast.LENGTH_SHORT);
            } else {
                showMessage(result.getMessage());
                finish();
            }
        }
    }

    @OnClick({R.id.top_title_back, R.id.tvGetSms, R.id.tv_confire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            // Sends the request with no check on the phone or the network; the timer started in
            // onVerifyResult controls when the user can send again.
            case R.id.tvGetSms:
                presenter.getVerifyCode(7, phone);
                break;
            case R.id.tv_confire:
                code = edSms.getText().toString();
                // Only an empty code is blocked locally; the length and value are left to the
                // server's answer in onVerifyResult.
                if (TextUtils.isEmpty(code)) {
                    showMessage("请输入验证码");
                    return;
                }
                presenter.cancelAccount(code, phone);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
