/*
 * Loads one health Q&A entry by its numeric id and shows its page in a WebView. onCreate calls
 * initView, which reads Id and the header title from the intent's "name" bundle, sets the title
 * and starts news(); initListener then hooks up the back image. news() asks the remote service for
 * the entry asynchronously. Only when the response succeeds does it take the page address from the
 * body and load it.
 */
package com.brimerel.memory.activity.Detail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.HealthAnswerDetailModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthAnswerdetailService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 健康问答页面详情
 */

public class HealthAnswerDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView btn_back;
    private TextView head_title;
    private WebView health_answer_webview;
    /**
     * Id selects the entry requested in news(). The infodetail fields hold the fetched title,
     * image and page address, and only the address is used.
     */
    int Id;
    String title;
    String infodetailtitle;
    String infodetailimg;
    String infodetailurl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_answer_detail);
        initView();
        initListener();
    }

    private void initView() {
        Bundle bundle=getIntent().getBundleExtra("name");
        Id=bundle.getInt("Id");
        title=bundle.getString("title");
        head_title= (TextView) findViewById(R.id.head_title);
        head_title.setText(title);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        health_answer_webview = (WebView) findViewById(R.id.health_answer_webview);
        // news() runs before initListener, but Retrofit on Android delivers the callback on the
        // main thread, so the response cannot be handled until onCreate has returned.
        news();
    }
    private void initListener() {
        btn_back.setOnClickListener(this);
    }
    private void news() {
        // A new Retrofit instance with a Gson converter is built for each request, and the JSON
        // reply is mapped onto HealthAnswerDetailModel.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/").build();
        HealthAnswerdetailService healthAnswerdetailService=retrofit.create(HealthAnswerdetailService.class);
        Call<HealthAnswerDetailModel> Call = healthAnswerdetailService.getResult(Id);
        Call.enqueue(new Callback<HealthAnswerDetailModel>() {
            @Override
            public void onResponse(Call<HealthAnswerDetailModel> call, Response<HealthAnswerDetailModel> response) {
                // Non-2xx responses and failures change nothing, leaving the WebView blank while
                // the header keeps the title that was passed in.
                if(response.isSuccessful()){
                        infodetailtitle= response.body().getTitle();
                        infodetailimg= response.body().getImg();
                        infodetailurl= response.body().getUrl();
                    /***设置WebView属性*/
                    health_answer_webview.loadUrl(infodetailurl);
                    // Redirects and tapped links are loaded back into this same WebView, because
                    // the override loads them itself and returns true.
                    health_answer_webview.setWebViewClient(new WebViewClient() {
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);//在当前的webview中跳转到新的url
                            return true;
                        }
                    });
                    WebSettings settings = health_answer_webview.getSettings();
                    settings.setJavaScriptEnabled(true);
                    // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and
                    // goes to the network only when nothing is cached.
                    health_answer_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓冲区
                }
            }
            @Override
            public void onFailure(Call<HealthAnswerDetailModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
