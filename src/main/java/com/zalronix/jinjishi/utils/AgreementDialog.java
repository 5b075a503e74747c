/*
 * Shows a modal agreement dialog built from a layout and turns two fixed character ranges of its
 * text into colored, tappable links. One link opens the user agreement and the other opens the
 * privacy policy. The nested callback interface reports the user's choice. The decline button
 * reports before closing the dialog, while the accept button closes it, stores a true flag under
 * "isShowAgreementNew" through SpUtils, then reports.
 */
package com.zalronix.jinjishi.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.jinjishi.R;

/**
 * 协议确认对话框
 */
public class AgreementDialog {

    /**
     * The caller of show implements this; show also accepts a null callback, because both button
     * handlers check for null before calling it.
     */
    public interface AgreementCallback {
        //不同意
        void onDisagree();

        //同意
        void onAgree();
    }

    /**
     * activity must be non-null, since it is used directly for colors and for the fragment manager
     * that hosts the dialog.
     */
    public static void show(FragmentActivity activity, AgreementCallback callback) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_agreement)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        // convertView runs once the layout is inflated, so the spans are built
                        // from the text the layout supplies.
                        TextView tvAgreement = holder.getView(R.id.tvAgreement);

                        //设置TextView部分文字的颜色，并添加点击效果
                        String text = tvAgreement.getText().toString();
                        // The span offsets below index into this string, so it must hold at least
                        // 30 characters or setSpan throws IndexOutOfBoundsException.
                        SpannableStringBuilder builder = new SpannableStringBuilder(text);

                        // The empty updateDrawState leaves the text looking plain, with no
                        // underline or link color, so the visible color comes only from the
                        // ForegroundColorSpan set later; onClick skips opening the page once the
                        // activity is finishing.
                        ClickableSpan agreementSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (null != activity && !activity.isFinishing()) {
                                    AgreementUtils.openUserAgreement(activity);
                                }
                            }

                            // 不绘制默认的链接样式
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                            }
                        };

                        ClickableSpan privacySpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (null != activity && !activity.isFinishing()) {
                                    AgreementUtils.openPrivacyPolicy(activity);
                                }
                            }

                            // 不绘制默认的链接样式
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                            }
                        };

                        // Span ends are exclusive: 17 to 23 covers characters 17 through 22, and
                        // 24 to 30 covers the six characters after the single character at 23;
                        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                        builder.setSpan(agreementSpan, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        builder.setSpan(privacySpan, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.baseColor)), 17, 23,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        builder.setSpan(agreementSpan, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.baseColor)), 24, 30,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Without LinkMovementMethod, taps never reach ClickableSpan.onClick.
                        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                        //设置点击后的颜色为透明
                        tvAgreement.setHighlightColor(Color.parseColor("#00ffffff"));
                        tvAgreement.setText(builder);

                        //取消
                        holder.setOnClickListener(R.id.tvNo, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The callback runs while the dialog is still showing;
                                // dismissAllowingStateLoss avoids the IllegalStateException a
                                // plain dismiss throws after the host's state is saved.
                                if (null != callback) {
                                    callback.onDisagree();
                                }
                                dialog.dismissAllowingStateLoss();
                            }
                        });

                        //同意
                        holder.setOnClickListener(R.id.tvYes, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag is stored before onAgree, so the callback can already
                                // read it.
                                dialog.dismiss();
                                SpUtils.put(activity, "isShowAgreementNew", true);
                                if (null != callback) {
                                    callback.onAgree();
                                }
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setMargin(50)
                .setHeight(0)
                .show(activity.getSupportFragmentManager());
    }
}
