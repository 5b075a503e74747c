/*
 * Shows the page from the url extra in a WebView below a title bar holding the title extra; back
 * finishes the activity.
 */
package com.zalronix.jinjishi.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalronix.jinjishi.R;

/** A web page with a title bar: extras "title" and "url". */
public class ZYWebViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.top_title_content_tv)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps links opening inside this WebView rather than in another
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
