/*
 * Shows a web page in a WebView. preInit reads an optional share URL from the intent. initView
 * turns on JavaScript, keeps navigation inside the view and copies each page title to the title
 * bar. initData loads the URL, and back steps through the page history before leaving.
 */
package com.zalvetra.jzsqtk.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.utils.UMShare;

/**
 * 网页：显示 webview_url；带 WEBVIEW_SHARE_URL 时标题栏可分享
 */
public class HtmlActivity extends BaseMVPActivity<IView, BasePresenter<IView>> {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.web_view)
    WebView webView;

    private String shareUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected BasePresenter<IView> initPresenter() {
        // There is no presenter, so p stays null and must not be used on this screen.
        return null;
    }

    @Override
    protected void preInit() {
        shareUrl = getIntent().getStringExtra("WEBVIEW_SHARE_URL");
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, tapped links would leave this view for an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setTitle(text);
            }
        });
        if (!TextUtils.isEmpty(shareUrl)) {
            title.setRightText("分享");
        }
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new BackTitleListener(this) {
            @Override
            public void onRight() {
                // Checked again because onRight is wired even when no share URL was given.
                if (!TextUtils.isEmpty(shareUrl)) {
                    // The shared title is the current page's title, which may be null before a
                    // page has loaded.
                    new UMShare(HtmlActivity.this).share(shareUrl, webView.getTitle(), "");
                }
            }
        });
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("webview_url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
