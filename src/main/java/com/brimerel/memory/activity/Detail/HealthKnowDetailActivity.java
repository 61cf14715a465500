/*
 * Shows one health-knowledge detail page in a WebView. The title and Id come from the intent
 * bundle "name". The title is shown in the header, and the Id drives an asynchronous Retrofit
 * request whose response URL the WebView then loads. The back button closes the screen. initView
 * must run before initListener because initView is where btn_back is found.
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
import com.brimerel.memory.Model.HealthKnowDetailModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthKnowdetailService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HealthKnowDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView head_title;
    private ImageView btn_back;
    private WebView health_know_webview;


    String infodetailtitle;
    String infodetailimg;
    String infodetailurl;

    String title;
    int Id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_know_detail);
        initView();
        initListener();
    }

    private void initView() {
        // The bundle key "name" and its entries "Id" and "title" must match what the caller puts
        // in; a missing Id reads as 0.
        Bundle bundle=getIntent().getBundleExtra("name");
        Id = bundle.getInt("Id");
        title=bundle.getString("title");

        head_title=(TextView)findViewById(R.id.head_title);
        head_title.setText(title);
        btn_back=(ImageView)findViewById(R.id.btn_back);

        health_know_webview=(WebView)findViewById(R.id.health_know_webview);

        // Called last, so the WebView field is already set when the callback uses it.
        news();
    }

    private void initListener() {
        btn_back.setOnClickListener(this);
    }
    private void news() {
        // Each call builds its own Retrofit instance, and the Gson converter maps the response
        // body to HealthKnowDetailModel.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("http://www.tngou.net/").build();
        HealthKnowdetailService healthKnowdetailService = retrofit.create(HealthKnowdetailService.class);
        Call<HealthKnowDetailModel> Call1 = healthKnowdetailService.getResult(Id);
        // The callback arrives on Android's main thread, which is why the WebView is touched
        // directly inside it.
        Call1.enqueue(new Callback<HealthKnowDetailModel>() {
            @Override
            public void onResponse(Call<HealthKnowDetailModel> call, Response<HealthKnowDetailModel> response) {
                if (response.isSuccessful())
                {
                    // The values are copied into fields; only the URL feeds the WebView below.
                    infodetailtitle=response.body().getTitle();
                    infodetailimg=response.body().getImg();
                    infodetailurl=response.body().getUrl();

                    health_know_webview.loadUrl(infodetailurl);
                    // Returning true after loading the URL in the same view keeps every followed
                    // link inside this screen.
                    health_know_webview.setWebViewClient(new WebViewClient()
                    {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);		return true;
                        }
                    });
                    WebSettings settings=health_know_webview.getSettings();
                    settings.setJavaScriptEnabled(true);
                    // Any cached page is used even if stale; the network is tried only when
                    // nothing is cached.
                    health_know_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
            }

            @Override
            public void onFailure(Call<HealthKnowDetailModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only btn_back has this listener, so the default branch does nothing.
        switch (v.getId())
        {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
