/*
 * Shows a web page in a WebView whose address, header caption and other strings arrive in a Bundle
 * stored under the intent extra "name", as WxChoiceActivity sends it. onCreate inflates the layout
 * and calls InitView, which reads the bundle and configures the WebView. It then calls Listener,
 * which wires the back image to onClick so a tap closes the screen. Links followed inside the page
 * stay in the same WebView, and the hardware back key walks its history before it leaves the
 * activity.
 */
package com.brimerel.memory.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.R;

/**
 * 评论详情页面
 */

public class CommentDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private ImageView btn_callback;
    private WebView comment_webview;
    /**
     * Filled from the launching bundle in InitView. Only URL and description are used afterwards:
     * URL is the page to load and description is the header text.
     */
    String URL;
    String imgurl;
    String title;
    String description;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_detail);
        InitView();
        Listener();
    }

    @SuppressLint("JavascriptInterface")
    private void InitView() {
        btn_callback= (ImageView) findViewById(R.id.btn_callback);
        tv_title= (TextView) findViewById(R.id.tv_title);
        comment_webview= (WebView) findViewById(R.id.comment_webview);

        // The bundle must exist under key "name"; if it does not, b is null and the reads below
        // throw.
        Bundle b=getIntent().getBundleExtra("name");
        URL=b.getString("URL");
        imgurl=b.getString("imgurl");
        title=b.getString("title");
        description=b.getString("description");
        tv_title.setText(description);

        // The initial scale is a percentage, so 39 starts the page at 39% zoom.
        comment_webview.setInitialScale(39);
        comment_webview.loadUrl(URL);
        comment_webview.setWebViewClient(new WebViewClient(){  
            // Loading the url here and returning true keeps every navigation inside this WebView
            // instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url){  
                view.loadUrl(url);//在当前的webview中跳转到新的url

                return true;
            }
        });
        comment_webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        WebSettings webSettings=comment_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Page script can call demo.clickOnAndroid(). The bridge is registered only on API 17
            // and above, where only methods marked @JavascriptInterface are exposed.
            comment_webview.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void clickOnAndroid() {
                    // Bridge calls arrive on a WebView background thread, so the call back into
                    // the page's wave() function is posted to the main looper, where WebView
                    // methods must run.
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    mHandler.post(new Runnable() {
                        public void run() {
                            comment_webview.loadUrl("javascript:wave()");//通知web页面内嵌的js方法
                        }
                    });

                }
            }, "demo");
        }
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); //和setUseWideViewPort(true)一起解决网页自适应问题

        webSettings.setBuiltInZoomControls(true);//设置显示缩放按钮
        webSettings.setSupportZoom(true);  //支持缩放

    }

    private void Listener() {
        btn_callback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_callback:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps to the previous page while there is history. Returning true consumes the key,
        // so the activity stays open until the first page is reached.
        if((keyCode == KeyEvent.KEYCODE_BACK)&&comment_webview.canGoBack()){//点击返回按钮的时候判断有没有上一页  
            comment_webview.goBack();  //返回上个页面
            return true;   
        }  
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
