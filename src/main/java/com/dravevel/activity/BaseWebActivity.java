/*
 * Shows the web page given by the htmlUrl intent extra in a WebView with JavaScript on and caching
 * off, and exposes DataInfo to the page as the dataInfo bridge. Loading is limited to WEB_HOST,
 * the host of SlmFirstPageFragment.WEB_BASE_URL. The start URL is loaded only if its host matches,
 * and shouldOverrideUrlLoading blocks navigation to any other host. Pages call dataInfo.getUserId
 * for user and location data and dataInfo.back to leave the screen.
 */
package com.dravevel.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevel.scenic.ylq.R;
import com.dravevel.slm.SlmFirstPageFragment;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;

public class BaseWebActivity extends BaseFragmentActivity {

    /**
     * Only pages of the module host load here, since every page sees the dataInfo bridge.
     */
    private static final String WEB_HOST = Uri.parse(SlmFirstPageFragment.WEB_BASE_URL).getHost();

    private String htmlUrl = "";

    @BindView(R.id.webView)
    WebView webView;

    private WebSettings webSettings;

    private WebViewClient webViewClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_digital_scenic);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initData();
        initWebView();
    }

    public void initData() {
        htmlUrl = getIntent().getStringExtra("htmlUrl");
    }

    public void initWebView() {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(new DataInfo(), "dataInfo");
        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the load, so links to other hosts do nothing, while
                // same-host links load in this WebView.
                return !WEB_HOST.equals(Uri.parse(url).getHost());
            }
        };
        webView.setWebViewClient(webViewClient);

        // An empty extra or a URL on another host leaves the WebView blank.
        if (!EmptyUtils.isEmpty(htmlUrl) && WEB_HOST.equals(Uri.parse(htmlUrl).getHost())) {
            webView.loadUrl(htmlUrl);

        }

    }

    public class DataInfo {

        //获取用户信息
        @JavascriptInterface
        public String getUserId() {
            LogUtils.e("---------------->" + SmartApplication.getInstance().getCurrentUser().getUserId() + "," + SPUtil.getString("VOCODES")+",http://api.example/api/");
            // The values are joined with commas in this order: user id, vcode, a fixed API base
            // address, then the myLon and myLat values saved in SPUtil.
            return SmartApplication.getInstance().getCurrentUser().getUserId() + "," + SmartApplication.getInstance().getCurrentUser().getVcode()+",http://api.example/api/," + SPUtil.getString("myLon")+","+ SPUtil.getString("myLat");

        }

        @JavascriptInterface
        public void back() {
            // Bridge methods run on a WebView background thread, so the back press is posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseWebActivity.this.onBackPressed();
                }
            });
        }
    }

}
