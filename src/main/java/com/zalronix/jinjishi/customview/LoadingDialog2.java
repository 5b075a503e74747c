package com.zalronix.jinjishi.customview;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A plain loading dialog ("加载中..."), not cancelable by touching outside.
 */
public class LoadingDialog2 extends ProgressDialog {

    public LoadingDialog2(Activity activity) {
        super(activity);
        setMessage("加载中...");
        setCanceledOnTouchOutside(false);
    }
}
