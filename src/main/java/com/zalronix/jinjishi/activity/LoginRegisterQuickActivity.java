/*
 * Runs a phone-number sign-in by SMS code that also registers new users. Text watchers enable the
 * send-code link and the login button based on input length. sendVerifyCode checks the number and
 * asks LoginPresenter for a code. onSendCodeResult then stores registerFlag, shows the interest
 * picker when the flag is "0" and starts the resend countdown. submitLogin requires the agreement
 * box, a valid number and a code, plus an interest id from ClassSelectActivity when the flag is
 * "0", and then calls presenter.login with the device brand and the channel id. onLoginResult
 * saves the session and opens profile setup or the main screen.
 */
package com.zalronix.jinjishi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import butterknife.OnClick;

import com.meituan.android.walle.WalleChannelReader;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.e.AppSettings;
import com.zalronix.jinjishi.e.UserPrefs;
import com.zalronix.jinjishi.e.WindowHelper;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.ZYLoginBean;
import com.zalronix.jinjishi.httpbean.ZYZhaoHuiPassword;
import com.zalronix.jinjishi.httpbean.event.StudyEvent;
import com.zalronix.jinjishi.m.LoginPresenter;
import com.zalronix.jinjishi.n.LoginView;
import com.zalronix.jinjishi.utils.AgreementUtils;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.SpUtils;
import com.zalronix.jinjishi.utils.SmsCountDownTimer;
import com.zalronix.jinjishi.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginRegisterQuickActivity extends BaseActivity implements LoginView.LoginCallback {

    private EditText phoneEdit;
    private ImageView clearPhoneIcon;
    private EditText codeEdit;
    private ImageView clearCodeIcon;
    private TextView sendCodeView;
    private Group likeGroup;
    private Button loginButton;
    private ImageView checkBox;
    private TextView likeTitleView;
    private LoginPresenter presenter;
    /**
     * Default returned by getChannelId when the channel name matches none of its branches.
     */
    private String channelId = "0";
    /**
     * Editor on the "PHONE" preferences; the "phoneNumber" written through it in onLoginResult is
     * what ZYCancelAccountVerifycationActivity later displays and sends.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Null until a code has been sent. onSendCodeResult sets it from getIsyx, and "0" makes
     * submitLogin demand an interest selection.
     */
    private String registerFlag;
    /**
     * Filled by onActivityResult from ClassSelectActivity and sent with every login, as "" if the
     * user never picked one.
     */
    private String interestId = "";
    private SmsCountDownTimer timer;

    /**
     * Returns the value from WalleChannelReader.getChannel as a channel id string and also stores it in channelId. Null maps
     * to "3", the same as "Yyb". An unmatched name keeps whatever channelId already holds,
     * initially "0". No branch produces "15".
     */
    private String getChannelId() {

        String channelName = WalleChannelReader.getChannel(getApplicationContext());

        if (channelName == null) {
            channelId = "3";
        } else if (channelName.equalsIgnoreCase("Zalronix")) {
            channelId = "1";
        } else if (channelName.equalsIgnoreCase("Qh360")) {
            channelId = "2";
        } else if (channelName.equalsIgnoreCase("Yyb")) {
            channelId = "3";
        } else if (channelName.equalsIgnoreCase("Baidu")) {
            channelId = "4";
        } else if (channelName.equalsIgnoreCase("Wdj")) {
            channelId = "5";
        } else if (channelName.equalsIgnoreCase("Huawei")) {
            channelId = "6";
        } else if (channelName.equalsIgnoreCase("Xiaomi")) {
            channelId = "7";
        } else if (channelName.equalsIgnoreCase("Meizu")) {
            channelId = "8";
        } else if (channelName.equalsIgnoreCase("Samsungapps")) {
            channelId = "9";
        } else if (channelName.equalsIgnoreCase("Oppo")) {
            channelId = "10";
        } else if (channelName.equalsIgnoreCase("Vivo")) {
            channelId = "11";
        } else if (channelName.equalsIgnoreCase("Anzhi")) {
            channelId = "12";
        } else if (channelName.equalsIgnoreCase("mumayi")) {
            channelId = "13";
        } else if (channelName.equalsIgnoreCase("lianxiang")) {
            channelId = "14";
        } else if (channelName.equalsIgnoreCase("sougou")) {
            channelId = "16";
        } else if (channelName.equalsIgnoreCase("xczc")) {
            channelId = "17";
        }
        return channelId;
    }

    /**
     * Colours and links the last 13 characters of the text, so the text must be at least that
     * long. For a 20-character text, characters 7 to 12 open the user agreement, 14 to 19 open the
     * privacy policy, and character 13 between them stays plain.
     */
    private void setAgreementSpan(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
        builder.setSpan(new ForegroundColorSpan(0xFFFFC800), builder.length() - 13, builder.length() - 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xFFFFC800), builder.length() - 6, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementUtils.openUserAgreement(LoginRegisterQuickActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, builder.length() - 13, builder.length() - 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementUtils.openPrivacyPolicy(LoginRegisterQuickActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, builder.length() - 6, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
        // highlight stops the link area from tinting while pressed.
        if (!TextUtils.isEmpty(builder)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.parseColor("#00ffffff"));
            textView.setText(builder);
        }
    }

    private void bindListeners() {
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The empty check uses trimmed text, so input of only spaces still hides the clear
                // icon and uses the smaller 16 dp size.
                String phone = phoneEdit.getText().toString().trim();
                if (phone.isEmpty()) {
                    clearPhoneIcon.setVisibility(View.GONE);
                    phoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                } else {
                    clearPhoneIcon.setVisibility(View.VISIBLE);
                    phoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                }
                updateLoginButton();
                // The send-code link becomes clickable at 11 trimmed characters, the length of a
                // number without the optional leading 0 that the regex allows.
                if (phoneEdit.getText().toString().trim().length() >= 11) {
                    sendCodeView.setTextColor(Color.parseColor("#FF2E8FF2"));
                    sendCodeView.setEnabled(true);
                } else {
                    sendCodeView.setTextColor(Color.parseColor("#FF8D97A8"));
                    sendCodeView.setEnabled(false);
                }
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same styling rules as the phone field, followed by a recheck of the login
                // button.
                String code = codeEdit.getText().toString().trim();
                if (code.isEmpty()) {
                    clearCodeIcon.setVisibility(View.GONE);
                    codeEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                } else {
                    clearCodeIcon.setVisibility(View.VISIBLE);
                    codeEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                }
                updateLoginButton();
            }
        });
        clearPhoneIcon.setOnClickListener(this::clearPhone);
        clearCodeIcon.setOnClickListener(this::clearCode);
    }

    /**
     * Must run before bindListeners, because the watchers and click listeners use the fields
     * assigned here.
     */
    private void bindViews() {
        phoneEdit = findViewById(R.id.editLoginPhone);
        clearPhoneIcon = findViewById(R.id.ivClearPhone);
        codeEdit = findViewById(R.id.editLoginCode);
        clearCodeIcon = findViewById(R.id.ivClearCode);
        sendCodeView = findViewById(R.id.tvLoginVerifyCode);
        likeGroup = findViewById(R.id.groupLike);
        loginButton = findViewById(R.id.btnLoginSure);
        checkBox = findViewById(R.id.check_box);
        likeTitleView = findViewById(R.id.tvLikeTitle);
        setAgreementSpan(findViewById(R.id.tv_agreement));
    }

    /**
     * Entry point for every clickable view. tvLoginTitle opens MainActivity without closing this
     * screen, and tvLikeTitle uses request code 1 so that onActivityResult can pick up the chosen
     * interest.
     */
    @OnClick({R.id.ivLoginBack, R.id.tvLoginTitle, R.id.ivClearPhone, R.id.ivClearCode, R.id.tvLoginVerifyCode,
            R.id.tvLikeTitle, R.id.btnLoginSure, R.id.tv_lv_phone_error_teg, R.id.check_box})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLoginBack:
                finish();
                break;
            case R.id.tvLoginTitle:
                MobclickAgent.onEvent(this, "home_look");
                Intent mainIntent = new Intent(LoginRegisterQuickActivity.this, MainActivity.class);
                startActivity(mainIntent);
                break;
            case R.id.tvLoginVerifyCode:
                sendVerifyCode();
                break;
            case R.id.btnLoginSure:
                submitLogin();
                break;
            case R.id.ivClearPhone:
                phoneEdit.setText("");
                break;
            case R.id.ivClearCode:
                codeEdit.setText("");
                break;
            case R.id.tv_lv_phone_error_teg:
                showNoReceiveDialog(this);
                break;
            case R.id.tvLikeTitle:
                Intent selectIntent = new Intent(this, ClassSelectActivity.class);
                selectIntent.putExtra("isRegister", true);
                startActivityForResult(selectIntent, 1);
                break;
            case R.id.check_box:
                checkBox.setSelected(!checkBox.isSelected());
                break;
        }
    }

    /**
     * Resets the field and its text size. Clearing also fires the text watcher, which hides the
     * icon and updates the login button.
     */
    private void clearPhone(View v) {
        phoneEdit.setText("");
        phoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    private void clearCode(View v) {
        codeEdit.setText("");
        codeEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: agreement, empty phone,
     * phone pattern, empty code, then the interest (new users only) and the network. A code is not
     * required to have 6 characters here; only the button state uses that length.
     */
    private void submitLogin() {

        if (!checkBox.isSelected()) {
            ToastUtils.show("请勾选相关协议");
            return;
        }

        String phone = phoneEdit.getText().toString();
        // Accepts 11 digits that start with 1, or 12 digits when a leading 0 comes first. For
        // example "01234567890" and "12345678901" match, while "1234567890" (10 digits) and
        // "2345678901" do not.
        String pattern = "^0?1\\d{10}$";
        Matcher m = Pattern.compile(pattern).matcher(phone);
        String code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getApplicationContext(), "手机号必填", Toast.LENGTH_SHORT).show();
        } else if (!m.matches()) {
            Toast.makeText(getApplicationContext(), "手机号不符合规范", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(getApplicationContext(), "验证码必填", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(registerFlag, "0")) {
            if (TextUtils.isEmpty(interestId)) {
                Toast.makeText(getApplicationContext(), "请选择感兴趣课程", Toast.LENGTH_SHORT).show();
            } else if (!CommonUtils.isNetworkAvailable(this)) {
                Toast.makeText(getApplicationContext(), "暂无网络，请稍后重试", Toast.LENGTH_SHORT).show();
            } else {
                // initData already creates the presenter; this only rebuilds it if the field is
                // null.
                if (presenter == null) {
                    presenter = new LoginPresenter(this);
                }
                // The phone is saved in UserPrefs before the request, so it is set even when the
                // login later fails.
                UserPrefs.setLoginPhone(phone);
                presenter.login(phone, code, Build.BRAND, interestId, getChannelId());
            }
        } else {
            if (!CommonUtils.isNetworkAvailable(this)) {
                Toast.makeText(getApplicationContext(), "暂无网络，请稍后重试", Toast.LENGTH_SHORT).show();
            } else {
                if (presenter == null) {
                    presenter = new LoginPresenter(this);
                }
                UserPrefs.setLoginPhone(phone);
                presenter.login(phone, code, Build.BRAND, interestId, getChannelId());
            }
        }
    }

    /**
     * Runs the same empty and pattern checks as submitLogin, but with no agreement check, then
     * requests a code of type 3. The result arrives in onSendCodeResult.
     */
    private void sendVerifyCode() {
        String phone = phoneEdit.getText().toString();
        String pattern = "^0?1\\d{10}$";
        Matcher m = Pattern.compile(pattern).matcher(phone);

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getApplicationContext(), "手机号必填", Toast.LENGTH_SHORT).show();
        } else if (!m.matches()) {
            Toast.makeText(getApplicationContext(), "手机号不符合规范", Toast.LENGTH_SHORT).show();
        } else if (!CommonUtils.isNetworkAvailable(this)) {
            Toast.makeText(getApplicationContext(), R.string.play_no_connect, Toast.LENGTH_SHORT).show();
        } else {
            if (presenter == null) {
                presenter = new LoginPresenter(this);
            }
            presenter.getVerifyCode(3, phone);
        }
    }

    /**
     * Uses raw, untrimmed lengths. Eleven characters that include spaces enable the button, but
     * submitLogin's pattern check still rejects them.
     */
    private void updateLoginButton() {
        if (phoneEdit.length() >= 11 && codeEdit.length() >= 6) {
            loginButton.setEnabled(true);
            loginButton.setBackgroundResource(R.drawable.bg_circle_shape_90_ffc800);
        } else {
            loginButton.setEnabled(false);
            loginButton.setBackgroundResource(R.drawable.bg_circle_shape_90_ffe999);
        }
    }

    /**
     * Shows a dismissible help dialog whose only button closes it. dismissAllowingStateLoss avoids
     * failing if the activity state has already been saved.
     */
    private void showNoReceiveDialog(AppCompatActivity activity) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_common_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_tip, "如果您无法正常获取验证码，请联系: 400-000-0000");
                        holder.setText(R.id.tv_dialog_title, "无法接收到验证码?");
                        holder.setTextColor(R.id.tv_verification_sure, 0xffffc800);
                        holder.setOnClickListener(R.id.tv_verification_sure, (view -> {
                            dialog.dismissAllowingStateLoss();
                        }));
                    }
                })
                .setDimAmount(0.40f)
                .setOutCancel(true)
                .setWidth(0)
                .setHeight(0)
                .show(activity.getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 from request 1 is accepted. A missing "mIDS" extra leaves
        // interestId null, which submitLogin treats as no selection.
        if (requestCode == 1 && resultCode == 1000) {
            interestId = data.getStringExtra("mIDS");
        }
    }

    /**
     * Adds this screen to the application's activity list and sets "First" to 1 before the views
     * and listeners are bound.
     */
    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        prefsEditor = getSharedPreferences("PHONE", Context.MODE_PRIVATE).edit();
        WindowHelper.setStatusBarMode(this, true);
        SpUtils.put(this, "First", 1);
        presenter = new LoginPresenter(this);
        bindViews();
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_register_quick_layout;
    }

    /**
     * On "true", saves the phone, auth key, login count and group id, and broadcasts the success.
     * Any other result only shows the server's error message and stays on this screen.
     */
    @Override
    public void onLoginResult(ZYLoginBean loginBean) {

        if (loginBean.getResult().equals("true")) {
            prefsEditor.putString("phoneNumber", phoneEdit.getText().toString());
            // commit writes synchronously, so the number is on disk before the next screen starts.
            prefsEditor.commit();
            UserPrefs.setGuestMode(false);
            SpUtils.put(this, "Mobile", phoneEdit.getText().toString());
            SpUtils.put(this, "LoginCount", loginBean.getResultData().getLoginCount());
            SpUtils.put(this, "AuthKey", loginBean.getResultData().getAuthKey());
            SpUtils.put(this, "Switch", false);
            // "yhq" is set to true only when the value is "0". A null or any other value leaves
            // the stored flag unchanged.
            if (loginBean.getResultData().getIsGetYouHuiQuan() != null) {
                if (loginBean.getResultData().getIsGetYouHuiQuan().equals("0")) {
                    SpUtils.put(this, "yhq", true);
                }
            }
            SpUtils.put(this, "UserGroupId", loginBean.getResultData().getUserGroupId());
            SpUtils.put(this, "Record", true);
            // Receivers must register this exact action string to learn of a successful login; the
            // study tab learns of it through StudyEvent.
            Intent intent = new Intent("com.zalronix.login.success");
            sendBroadcast(intent);
            EventBus.getDefault().post(new StudyEvent());
            UserPrefs.setUserGroupId(loginBean.getResultData().getUserGroupId());
            // Two or fewer logins count as a new account and route to ZYPersonalDataActivity.
            // Otherwise the main screen opens.
            if (loginBean.getResultData().getLoginCount() <= 2) {
                AppSettings.setInfoCompleted(false);
                startActivity(new Intent(this, ZYPersonalDataActivity.class));
            } else {
                AppSettings.setInfoCompleted(true);
                Intent mainIntent = new Intent(LoginRegisterQuickActivity.this, MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
            finish();
        } else {
            Toast.makeText(this, loginBean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called after a successful code request. The response's getIsyx decides whether this number
     * must also choose an interest before logging in.
     */
    @Override
    public void onSendCodeResult(ZYZhaoHuiPassword password) {
        registerFlag = password.getIsyx();
        if (TextUtils.equals(password.getIsyx(), "0")) {
            likeGroup.setVisibility(View.VISIBLE);
        } else {
            likeGroup.setVisibility(View.GONE);
        }
        // Counts down on sendCodeView for 60 s in 1 s ticks. A new timer is created on every
        // successful send and cancelled when the screen is destroyed.
        timer = new SmsCountDownTimer(sendCodeView, 60000L, 1000L, false, true);
        timer.start();
        ToastUtils.show(getString(R.string.str_code_send_success));
    }

    /**
     * Cancels only the most recent timer, which is the one that can still be ticking on
     * sendCodeView.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
