/*
 * A progress dialog that also starts the request. show(subjectId) displays it, calls
 * KaoDianPaperApi, and dismisses it on either outcome, passing the paper to the opening screen or
 * the failure message to a toast. The context kept from the constructor serves both as that screen
 * and as the callback's target.
 */
package com.zalronix.jinjishi.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zalronix.jinjishi.api.KaoDianPaperApi;
import com.zalronix.jinjishi.contract.PaperContract;
import com.zalronix.jinjishi.httpbean.ZYKaoDianPaperBean;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.utils.ToastUtils;

/**
 * While it shows, a smart paper is made for the subject (JingJiShiApi.TiKuV2.ZhiNengZuJuan); the
 * reply goes to the paper screen that opened it (a PaperContract.PaperView).
 */
public class MessageDialog extends Dialog {
    private final Context context;

    public MessageDialog(Context context) {
        super(context);
        this.context = context;
        TextView message = new TextView(context);
        message.setText("正在为你智能组卷，请稍候…");
        message.setGravity(Gravity.CENTER);
        message.setPadding(48, 48, 48, 48);
        setContentView(message);
        // Not cancelable, so the back key cannot close it while the paper is made; only the
        // reply's dismiss does.
        setCancelable(false);
    }

    public void show(String subjectId) {
        show();
        new KaoDianPaperApi().getKaoDianPaper(subjectId, new ResultCallback<ZYKaoDianPaperBean>() {
            @Override
            public void onSuccess(ZYKaoDianPaperBean bean) {
                // The context must implement PaperContract.PaperView, or the cast below throws
                // ClassCastException after the dialog is gone.
                dismiss();
                ((PaperContract.PaperView) context).onKaoDianPaperLoaded(bean);
            }

            @Override
            public void onFailure(String msg) {
                dismiss();
                ToastUtils.show(msg);
            }

            @Override
            public Object getTarget() {
                return context;
            }
        });
    }
}
