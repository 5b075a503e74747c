/*
 * Reads the trimmed text from the input when submit is tapped and rejects empty text with a toast.
 * Otherwise it shows the loading dialog and sends the text through FeedbackApi. The callback hides
 * the dialog before acting on the result.
 */
package com.zalronix.jinjishi.activity;

import android.widget.EditText;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.api.FeedbackApi;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.ZYAddFeedBack;
import com.zalronix.jinjishi.network.BeanCallback;

/**
 * Feedback: the user's text is sent with JingJiShiApi.UserInfoApiV2.AddYiJianFanKui; on success a
 * toast thanks the user and the screen closes, otherwise the server's message is shown.
 */
public class ZYFeedBackActivity extends BaseActivity {

    private EditText contentView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        contentView = findViewById(R.id.feedback_content);
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.feedback_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = contentView.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected before any request is made.
        if (content.isEmpty()) {
            showToast("请输入反馈内容");
            return;
        }
        loadingDialog.show();
        new FeedbackApi().submitFeedback(content, new BeanCallback<ZYAddFeedBack>(this) {
            @Override
            public void onSuccess(ZYAddFeedBack bean) {
                // Hidden before the result is checked, so both the success branch and the error
                // branch close the dialog.
                hideLoading();
                if ("true".equals(bean.getResult())) {
                    showToast("提交成功，感谢您的反馈");
                    finish();
                } else {
                    showToast(bean.getErrMsg());
                }
            }
        });
    }
}
