/*
 * Drives one screen that serves both account registration and password reset, chosen by the
 * "smsType" intent extra read in initView. initView sets the title, hints and which rows show,
 * then addTextWatchers keeps the clear icons, the send-code button and the submit button in step
 * with what is typed. Taps reach onClick, which asks SmsCodePresenter for a code or hands the form
 * to submitForm, which asks RegisterPresenter to register or reset. Presenter results come back
 * through the callback methods, which show toasts, start the 60-second resend timer, or save the
 * returned account and open another activity.
 */
package com.zalronix.jinjishi.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.android.walle.WalleChannelReader;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.contract.LoginContract;
import com.zalronix.jinjishi.contract.LoginView;
import com.zalronix.jinjishi.contract.RegisterContract;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.ZYLoginBean;
import com.zalronix.jinjishi.httpbean.ZYPhoneCodeBean;
import com.zalronix.jinjishi.httpbean.ZYRegisterBean;
import com.zalronix.jinjishi.httpbean.ZYSFLogin;
import com.zalronix.jinjishi.network.AppConfig;
import com.zalronix.jinjishi.presenter.AccountPresenter;
import com.zalronix.jinjishi.presenter.RegisterPresenter;
import com.zalronix.jinjishi.presenter.SmsCodePresenter;
import com.zalronix.jinjishi.utils.AgreementUtils;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.SpUtils;
import com.zalronix.jinjishi.utils.ToastUtils;

/**
 * 注册和忘记密码共用一个界面
 */

public class ZYPhoneCodeActivity extends FullScreenBaseActivity implements LoginContract.SendCodeCallback, LoginView.LoginCallback, RegisterContract.SmsCodeCallback {

    /**
     * Send-code button. The countdown timer toggles whether it is clickable, while the phone
     * watcher sets whether it is enabled and its alpha, so a tap goes through only when both allow
     * it.
     */
    @BindView(R.id.Count_down_time)
    TextView CountDownTime;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etSms)
    EditText etSms;

    @BindView(R.id.ivClear)
    ImageView ivClear;

    //第一次输入密码
    @BindView(R.id.etPwd)
    EditText etPwd;
    //重复输入密码
    @BindView(R.id.etPwd2)
    EditText etPwd2;

    @BindView(R.id.ivSee)
    ImageView ivSee;

    @BindView(R.id.ivNoSee)
    ImageView ivNoSee;

    @BindView(R.id.ivSee2)
    ImageView ivSee2;

    @BindView(R.id.ivNoSee2)
    ImageView ivNoSee2;

    @BindView(R.id.ivClearPwd)
    ImageView icClearPwd;

    @BindView(R.id.ivClearPwd2)
    ImageView icClearPwd2;

    @BindView(R.id.code_register)
    TextView codeRegister;

    @BindView(R.id.code_iamge)
    ImageView codeIamge;


    /**
     * Title text, set to the reset or the register wording in initView.
     */
    @BindView(R.id.activity_code_tv)
    TextView mTvTitle;
    /**
     * Row holding the confirm-password field. It is hidden in register mode, so only reset mode
     * reads and checks etPwd2.
     */
    @BindView(R.id.llConfirmPwd)
    LinearLayout mConfirmPwd;
    @BindView(R.id.cb_login_agreement)
    CheckBox cbLoginAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Shown in register mode and hidden in reset mode by initView.
     */
    @BindView(R.id.linear_code)
    LinearLayout linearCode;

    private SmsCodePresenter smsPresenter;
    private RegisterPresenter registerPresenter;
    /**
     * "PHONE" preferences file and its editor, opened in initView and written by both login
     * callbacks to keep the last phone number.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Trimmed password as last read by submitForm.
     */
    private String password;
    /**
     * Raw channel name read by resolveChannelCode; it is null when no channel can be read.
     */
    private String channel;
    //渠道码默认为 1
    private String channelCode = "1";
    /**
     * Mode taken from the "smsType" intent extra; the code compares it against "smsForget" and
     * "smsRegister".
     */
    private String smsType;
    private AccountPresenter loginPresenter;

    /**
     * Device brand, sent along with the register request.
     */
    private String brand = Build.BRAND;

    /**
     * Runs for 60000 ms and ticks every 1000 ms. It is started only after a code has been sent
     * successfully and is cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //防止计时过程中重复点击
            CountDownTime.setText(millisUntilFinished / 1000 + "秒后重新发送");
            // Clickable is forced false on every tick, so a tap during the countdown cannot
            // request another code.
            CountDownTime.setClickable(false);
        }

        @Override
        public void onFinish() {
            //重新给button设置文字
            CountDownTime.setText("重新发送");
            //设置可点击
            CountDownTime.setClickable(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    public void initView() {
        // Registers this activity with the application-level ZYApplicationLike instance.
        ZYApplicationLike.getInstance().addActivity(ZYPhoneCodeActivity.this);
        prefs = getSharedPreferences("PHONE", MODE_PRIVATE);    //读取打开本地存放数据的模式
        prefsEditor = prefs.edit();
        // All three presenters receive this activity, so their results arrive in the callback
        // methods further down.
        smsPresenter = new SmsCodePresenter(this, null);
        registerPresenter = new RegisterPresenter(this);
        loginPresenter = new AccountPresenter(this);
        // A missing or unrecognised extra does not match "smsForget", so it falls through to the
        // register layout in the else branch.
        smsType = getIntent().getStringExtra("smsType");
        if ("smsForget".equals(smsType)) {
            codeRegister.setText("提交");
            mTvTitle.setText("找回密码");
            linearCode.setVisibility(View.GONE);
            etPwd.setHint("设置您的新密码");
        } else {
            codeRegister.setText("注册");
            mTvTitle.setText("注册");
            mConfirmPwd.setVisibility(View.GONE);
            etPwd.setHint("请输入密码(6-16位)");
            linearCode.setVisibility(View.VISIBLE);
            // Only register mode makes the agreement text tappable.
            setAgreementSpans(tvAgreement);
        }
        // Watchers are attached after the mode is set, because updateRegisterButton reads smsType.
        addTextWatchers();
    }

    private void addTextWatchers() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon follows the trimmed text, so a field holding only spaces keeps
                // the icon hidden.
                if (etPhone.getText().toString().trim().isEmpty()) ivClear.setVisibility(View.GONE);
                else ivClear.setVisibility(View.VISIBLE);
                updateRegisterButton();
                // The send-code button is usable from 11 trimmed characters on. For example, 10
                // digits leave it disabled at alpha 0.7.
                if (etPhone.getText().toString().trim().length() >= 11) {
                    CountDownTime.setAlpha(1);
                    CountDownTime.setEnabled(true);
                } else {
                    CountDownTime.setAlpha(.7f);
                    CountDownTime.setEnabled(false);
                }
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etPwd.getText().toString().trim().isEmpty())
                    icClearPwd.setVisibility(View.GONE);
                else icClearPwd.setVisibility(View.VISIBLE);
                updateRegisterButton();
            }
        });
        etPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etPwd2.getText().toString().trim().isEmpty())
                    icClearPwd2.setVisibility(View.GONE);
                else icClearPwd2.setVisibility(View.VISIBLE);
                updateRegisterButton();
            }
        });
        etSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The SMS field has no clear icon; it only refreshes the submit button.
                updateRegisterButton();
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the watcher above, which hides the icon and disables
                // the buttons again.
                etPhone.setText("");
            }
        });
        icClearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPwd.setText("");
            }
        });
        icClearPwd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPwd2.setText("");
            }
        });
    }

    /**
     * Enables submit only when each field the mode shows meets its minimum length: phone 11, code
     * 4, password 6, and in reset mode the confirm password 6 as well. Unlike the clear-icon
     * checks, these lengths are not trimmed. For example, in reset mode a phone of 11, a code of
     * 4, a password of 8 and a confirmation of 5 keeps the button disabled at alpha 0.7.
     */
    private void updateRegisterButton() {
        if ("smsForget".equals(smsType)) {
            if (etPhone.getText().toString().length() >= 11 && etSms.getText().toString().length() >= 4 && etPwd.getText().toString().length() >= 6 && etPwd2.getText().toString().length() >= 6) {
                codeRegister.setEnabled(true);
                codeRegister.setAlpha(1);
            } else {
                codeRegister.setEnabled(false);
                codeRegister.setAlpha(.7f);
            }
        } else {
            // Register mode skips etPwd2 because its row is hidden.
            if (etPhone.getText().toString().length() >= 11
                    && etSms.getText().toString().length() >= 4
                    && etPwd.getText().toString().length() >= 6) {
                codeRegister.setEnabled(true);
                codeRegister.setAlpha(1);
            } else {
                codeRegister.setEnabled(false);
                codeRegister.setAlpha(.7f);
            }
        }

    }

    /**
     * Reads the form and sends exactly one presenter request, or shows a toast and sends nothing.
     */
    private void submitForm() {
        String sms = etSms.getText().toString().trim();
        password = etPwd.getText().toString().trim();
        String password2 = etPwd2.getText().toString().trim();
        // The register branch sends the untrimmed phone, the constant "9", the device brand, two
        // empty strings and the resolved channel code. The passwords are not compared here because
        // register mode shows only one field.
        if ("smsRegister".equals(smsType)) {
            registerPresenter.register(etPhone.getText().toString(), sms, password, "9", brand,"","", resolveChannelCode());
        } else {
            // A mismatch stops here, before any request is made.
            if (!password.equals(password2)) {
                ToastUtils.show("两次输入密码不一致");
                return;
            }
            registerPresenter.resetPassword(etPhone.getText().toString(), sms, password);
        }
    }

    /**
     * 解析渠道 并返回chanelId
     */
    private String resolveChannelCode() {
        // Reads the channel name through Walle on each call and maps it case-insensitively to a
        // numeric code string; for example, a null channel gives "1". A name matching none of the
        // branches leaves channelCode unchanged from its previous value, which starts as "1".
        channel = WalleChannelReader.getChannel(getApplicationContext());
        if (channel == null) channelCode = "1";
        else if (channel.equalsIgnoreCase("Zalronix")) channelCode = "1";
        else if (channel.equalsIgnoreCase("Qh360")) channelCode = "2";//360
        else if (channel.equalsIgnoreCase("Yyb")) channelCode = "3";//应用宝
        else if (channel.equalsIgnoreCase("Baidu")) channelCode = "4";//百度
        else if (channel.equalsIgnoreCase("Wdj")) channelCode = "5";//豌豆荚
        else if (channel.equalsIgnoreCase("Huawei")) channelCode = "6";//华为
        else if (channel.equalsIgnoreCase("Xiaomi")) channelCode = "7";//小米
        else if (channel.equalsIgnoreCase("Meizu")) channelCode = "8";//魅族
        else if (channel.equalsIgnoreCase("Samsungapps")) channelCode = "9";//三星应用商店
        else if (channel.equalsIgnoreCase("Oppo")) channelCode = "10";//bbk-oppo
        else if (channel.equalsIgnoreCase("Vivo")) channelCode = "11";// bbk-vivo
        else if (channel.equalsIgnoreCase("Anzhi")) channelCode = "12";//安智市场
        else if (channel.equalsIgnoreCase("mumayi")) channelCode = "13";//木蚂蚁
        else if (channel.equalsIgnoreCase("lianxiang")) channelCode = "14";//联想应用中心
        else if (channel.equalsIgnoreCase("sougou")) channelCode = "16";//搜狗
        return channelCode;
    }

    /**
     * A single handler for every bound clickable view, dispatching on the view id.
     */
    @OnClick({R.id.Count_down_time, R.id.ivSee, R.id.ivNoSee, R.id.ivSee2, R.id.ivNoSee2, R.id.code_register, R.id.code_iamge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Count_down_time:
                if ("smsRegister".equals(smsType)) {
                    // Both calls pass two empty strings and the phone as typed. Only the last
                    // argument differs by mode: "6" for "smsRegister" and "2" otherwise.
                    smsPresenter.sendSmsCode("", "", etPhone.getText().toString(), "6");
                } else {
                    smsPresenter.sendSmsCode("", "", etPhone.getText().toString(), "2");
                }
                break;
            //返回
            case R.id.code_iamge:
                finish();
                break;
            case R.id.code_register:
                // Records a Umeng analytics event named "code_register" on every submit tap,
                // before any validation.
                MobclickAgent.onEvent(this, "code_register");
                //提交
                if ("smsForget".equals(smsType)) {
                    submitForm();
                } else {
                    if (cbLoginAgreement.isChecked()) {
                        submitForm();
                    } else {
                        ToastUtils.show("请勾选相关协议");
                    }
                }
                break;
            // ivSee is the icon shown while the password is hidden. Tapping it reveals the text
            // and swaps in ivNoSee; the ivNoSee case reverses this, and the two cases after it do
            // the same for the second field.
            case R.id.ivSee:
                ivNoSee.setVisibility(View.VISIBLE);
                ivSee.setVisibility(View.GONE);
                CommonUtils.setPasswordVisible(etPwd, true);
                break;
            case R.id.ivNoSee:
                ivNoSee.setVisibility(View.GONE);
                ivSee.setVisibility(View.VISIBLE);
                CommonUtils.setPasswordVisible(etPwd, false);
                break;
            case R.id.ivSee2:
                ivNoSee2.setVisibility(View.VISIBLE);
                ivSee2.setVisibility(View.GONE);
                CommonUtils.setPasswordVisible(etPwd2, true);
                break;
            case R.id.ivNoSee2:
                ivNoSee2.setVisibility(View.GONE);
                ivSee2.setVisibility(View.VISIBLE);
                CommonUtils.setPasswordVisible(etPwd2, false);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the countdown only when the result string equals "true". Otherwise it shows the
     * returned error message, and the button stays tappable.
     */
    @Override
    public void onSendCodeResult(ZYPhoneCodeBean bean) {
        if (bean.getResult().equals("true")) {
            ToastUtils.show("验证码已发送");
            countDownTimer.start();
        } else {
            ToastUtils.show(bean.getErrMsg());
        }
    }

    /**
     * On success it rereads the mode from the intent to pick the toast, then opens
     * LoginRegisterQuickActivity and finishes, so going back does not return to this form.
     */
    @Override
    public void onRegisterResult(ZYRegisterBean bean) {
        if (bean.getResult().equals("true")) {
            if ("smsForget".equals(getIntent().getStringExtra("smsType"))) {
                ToastUtils.show("修改成功");
            } else {
                ToastUtils.show("注册成功");
            }
            startActivity(new Intent(activity, LoginRegisterQuickActivity.class));
            finish();
        } else {
            ToastUtils.show(bean.getErrMsg());
        }
    }

    /**
     * On a "true" result it saves fields from the response. The phone goes into the "PHONE" file
     * through a synchronous commit. Mobile, password, login count, auth key, YuanXiaoId, the user
     * group id and two flags go through SpUtils. It then broadcasts the login-success action and
     * opens MainActivity.
     */
    @Override
    public void onLoginResult(ZYLoginBean bean) {
        if (bean.getResult().equals("true")) {
            prefsEditor.putString("phoneNumber", bean.getData().getMobile());
            prefsEditor.commit();
            AppConfig.setLoginState(false);
            SpUtils.put(ZYPhoneCodeActivity.this, "Mobile", bean.getData().getMobile());
            SpUtils.put(ZYPhoneCodeActivity.this, "PassWord", bean.getData().getPassWord());
            SpUtils.put(ZYPhoneCodeActivity.this, "LoginCount", bean.getData().getLoginCount());
            SpUtils.put(ZYPhoneCodeActivity.this, "AuthKey", bean.getData().getAuthKey());
            SpUtils.put(ZYPhoneCodeActivity.this, "YuanXiaoId", bean.getData().getYuanXiaoId());
            SpUtils.put(ZYPhoneCodeActivity.this, "Switch", false);
            // The user group id is stored as a string.
            SpUtils.put(ZYPhoneCodeActivity.this, "UserGroupId", Integer.toString(bean.getData().getUserGroupId()));
            SpUtils.put(ZYPhoneCodeActivity.this, "Record", true);
            //发送登录成功的广播
            sendBroadcast(new Intent("com.zalronix.login.success"));
            startActivity(new Intent(ZYPhoneCodeActivity.this, MainActivity.class));
            ZYPhoneCodeActivity.this.finish();
        } else {
            ToastUtils.show(bean.getErrMsg());
        }
    }

    /**
     * Saves the same response fields as onLoginResult, but does not touch AppConfig or the
     * "Switch" flag, and opens ClassSelectActivity instead of MainActivity.
     */
    @Override
    public void onSfLoginResult(ZYSFLogin login) {
        if (login.getResult().equals("true")) {
            prefsEditor.putString("phoneNumber", login.getData().getMobile());
            prefsEditor.commit();
            SpUtils.put(ZYPhoneCodeActivity.this, "Mobile", login.getData().getMobile());
            SpUtils.put(ZYPhoneCodeActivity.this, "PassWord", login.getData().getPassWord());
            SpUtils.put(ZYPhoneCodeActivity.this, "LoginCount", login.getData().getLoginCount());
            SpUtils.put(ZYPhoneCodeActivity.this, "AuthKey", login.getData().getAuthKey());
            SpUtils.put(ZYPhoneCodeActivity.this, "YuanXiaoId", login.getData().getYuanXiaoId());
            String usergroupId = Integer.toString(login.getData().getUserGroupId());
            sendBroadcast(new Intent("com.zalronix.login.success"));
            SpUtils.put(ZYPhoneCodeActivity.this, "UserGroupId", usergroupId);
            SpUtils.put(ZYPhoneCodeActivity.this, "Record", true);
            startActivity(new Intent(ZYPhoneCodeActivity.this, ClassSelectActivity.class));
            ZYPhoneCodeActivity.this.finish();
        } else {
            ToastUtils.show(login.getErrMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise update this
        // activity's views after it has been destroyed.
        countDownTimer.cancel();
    }

    /**
     * Turns two fixed character ranges of the layout's agreement text into links: offsets 12 to 18
     * open the user agreement and 19 to 25 the privacy policy, and each range is also coloured
     * colorPrimary. The offsets assume that exact text; if it is shorter than 25 characters,
     * setSpan throws IndexOutOfBoundsException.
     */
    private void setAgreementSpans(TextView tvAgreement) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tvAgreement.getText().toString());

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementUtils.openUserAgreement(activity);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementUtils.openPrivacyPolicy(activity);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        };

        spannableString.setSpan(clickableSpan, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        spannableString.setSpan(span, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps with LinkMovementMethod set, and the transparent
        // highlight hides the background shown on press.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setHighlightColor(getResources().getColor(R.color.transparent));
        tvAgreement.setText(spannableString);

        // The second link is added to the same builder and the text is set again, so the TextView
        // shows both ranges.
        spannableString.setSpan(clickableSpan1, 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        spannableString.setSpan(span1, 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setHighlightColor(getResources().getColor(R.color.transparent));
        tvAgreement.setText(spannableString);
    }

}
