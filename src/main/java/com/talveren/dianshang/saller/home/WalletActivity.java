/*
 * Hosts a web wallet page in a WebView and lets that page call back into the activity. onCreate
 * configures JavaScript, layout, DOM storage and caching, and registers the activity itself as the
 * page's JavaScript object. It installs a client that shows a loading dialog while each page
 * loads. It then looks up the stored user for the saved USERID and loads the wallet address with
 * token and uid as query parameters, but only when that user is found. The back key steps through
 * page history before leaving, and onDestroy tears the WebView down.
 */
package com.talveren.dianshang.saller.home;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.server.BaseAction;
import com.talveren.server.response.UserInfoResponse;
import com.talveren.server.utils.DbHelper;
import com.talveren.server.widget.ProgressDialog;
import com.lidroid.xutils.db.sqlite.Selector;

public class WalletActivity extends BaseActivity {

    /**
     * Assigned in onCreate and set back to null in onDestroy after the view is destroyed.
     */
    public WebView web_wallet;

    private static final String TAG = "WalletActivity";


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        web_wallet = (WebView) findViewById(R.id.web_wallet);

        WebSettings webSettings = web_wallet.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 自适应屏幕方式
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

// 启用缓存模式
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不适用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 使用缓存：有缓存就直接使用，否则从网络加载
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


        // This is the last of three setCacheMode calls, so it overrides the two earlier ones and
        // pages load with LOAD_NO_CACHE.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不适用缓存
        webSettings.setDefaultTextEncodingName("UTF-8");

        // Exposes the methods marked @JavascriptInterface, here only backToHomePage, to page
        // script as walletObj.backToHomePage().
        web_wallet.addJavascriptInterface(this, "walletObj");


        web_wallet.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "url11: " + url);

                // Each link is loaded in this same WebView and true is returned, so navigation
                // stays in the app and builds the history that the back key walks.
                view.loadUrl(url);

                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e(TAG, "ur222:" + request.getRequestHeaders());
                // super forwards the request's URL to the String overload above, so both entry
                // points end in the same loadUrl handling.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() stops loading any page whose certificate fails validation.
                handler.cancel();// 拒绝无效证书
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog opens on every page start; it is closed either when the first frame
                // becomes visible or when loading finishes, and the second dismissal is simply
                // repeated.
                ProgressDialog.show(WalletActivity.this, "加载中");
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);

                ProgressDialog.disMiss();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e(TAG, "onPageFinished: " + url);
                ProgressDialog.disMiss();
            }
        });


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is blocked by default from Lollipop on; this mode lets http resources
            // load inside https pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // USERID defaults to 0 when none is saved; if no row matches, user is null and no page is
        // loaded.
        UserInfoResponse user = (UserInfoResponse) DbHelper.findFirst(Selector.from(UserInfoResponse.class).where("uid", "=", getData("USERID", 0)));
        String token = "";

        if (user != null) {
            token = user.getToken();

            web_wallet.loadUrl(BaseAction.WALLET + "token=" + token + "&uid=" + getData("USERID", 0));
            // The logged URL has the token replaced by asterisks, so the real token does not
            // appear in the log.
            Log.e(TAG, "WalletURL=" + BaseAction.WALLET + "token=***" + "&uid=" + getData("USERID", 0));
        }


    }

    @JavascriptInterface
    public void backToHomePage() {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e(TAG, "webView_url: " + web_wallet.getUrl());
            // While the page has history, back goes to the previous page; only on the first page
            // does the key reach super and close the activity.
            if (web_wallet.canGoBack()) {
                web_wallet.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {

        if (web_wallet != null) {
            // The page is blanked and the history cleared, then the view is removed from its
            // parent so that destroy runs on a detached WebView.
            web_wallet.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            web_wallet.setTag(null);
            web_wallet.clearHistory();
            ((ViewGroup) web_wallet.getParent()).removeView(web_wallet);
            web_wallet.destroy();
            web_wallet = null;
        }
        super.onDestroy();
    }
}
