/*
 * Shows a title and a web page in a WebView. The values come from the launching intent's extras:
 * loadurl, title, load type, a share flag and a share image url. The page loads only when the load
 * type is 1. The title-bar button always closes the screen, while onClickBack steps back through
 * the page history first.
 */
package com.soldenia.doctor.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.soldenia.common.base.BaseWebViewActivity;
import com.soldenia.doctor.R;
import com.soldenia.doctor.libdata.http.utils.ConstantUtil;
import com.soldenia.doctor.widget.ProgressWebView;
import com.soldenia.util.common.byh.WebViewUtils;

public class OfficialSiteActivity extends BaseWebViewActivity implements View.OnClickListener{
    /**
     * Extra keys that callers use to pass the share flag and the share image url.
     */
    public static final String Key_show_share = "isShowShare";
    public static final String Key_share_img_url = "shareImgUrl";

    private WebView webView;

    private String loadurl;
    private String title;
    private int loadType;
    private boolean isShowShare;
    private String shareImageUrl;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_official_site;
    }

    @Override
    public boolean initYm() {
        return false;
    }

    @Override
    public void start() {
        initData();
    }

    /**
     * Reads the extras before the views are set up. If there are no extras, the fields keep their
     * defaults: loadType stays 0, so no page is loaded, and the title is set to null.
     */
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loadurl = bundle.getString("loadurl");
            title = bundle.getString("title");
            loadType = bundle.getInt(ConstantUtil.Load_Type);
            isShowShare = bundle.getBoolean(Key_show_share,false);
            shareImageUrl = bundle.getString(Key_share_img_url,"");

        }
        TextView titleTag = (TextView) findViewById(R.id.basetitle_textview_title);

        findViewById(R.id.basetitle_left_imageview).setOnClickListener(this);
        // The layout must give this id a ProgressWebView, or the cast fails.
        webView = (ProgressWebView) findViewById(R.id.activity_officialsite_webview_officialvi);
        WebViewUtils.setSettings(webView);
        // Returning false keeps every link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        titleTag.setText(title);
        // 1: load the url passed in the extras
        if (loadType == 1) {
            webView.loadUrl(loadurl);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title-bar back button finishes the screen right away, even when the page has
            // history.
            case R.id.basetitle_left_imageview:
                OfficialSiteActivity.this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Goes back one page while the WebView has history and closes the screen only when there is
     * none.
     */
    @Override
    public void onClickBack() {
        if (webView.canGoBack())
            webView.goBack();
        else
            this.finish();
    }

}
