/*
 * Shows one healthy-food detail page in a WebView. The launching intent carries a bundle under
 * "name" with an int "Id" and a String "title". The title goes into the header, and the Id is used
 * in an asynchronous Retrofit request whose response gives the page URL for the WebView. onCreate
 * runs initView before initListener because initView looks up btn_back, and initListener then
 * registers this activity as its click handler.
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
import com.brimerel.memory.Model.HealthFoodDetailModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthFooddetailService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HealthFoodDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView head_title;
    private ImageView btn_back;
    private WebView health_food_webview;


    String infodetailtitle;
    String infodetailimg;
    String infodetailurl;

    String title;
    int Id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_food_detail);
        initView();
        initListener();
    }

    private void initView() {
        // The bundle is read under key "name"; if "Id" is absent, getInt returns 0 and that value
        // is sent in the request.
        Bundle bundle=getIntent().getBundleExtra("name");
        Id = bundle.getInt("Id");
        title=bundle.getString("title");

        head_title=(TextView)findViewById(R.id.head_title);
        head_title.setText(title);
        btn_back=(ImageView)findViewById(R.id.btn_back);

        health_food_webview=(WebView)findViewById(R.id.health_food_webview);

        // The request starts only after the WebView has been looked up, because the response
        // callback loads into health_food_webview.
        news();
    }

    private void initListener() {
        btn_back.setOnClickListener(this);
    }
    private void news() {
        // A new Retrofit instance is built on every call, and Gson converts the JSON body into
        // HealthFoodDetailModel.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("http://www.tngou.net/").build();
        HealthFooddetailService healthFooddetailService = retrofit.create(HealthFooddetailService.class);
        Call<HealthFoodDetailModel> Call1 = healthFooddetailService.getResult(Id);
        // enqueue runs the request off the main thread, and on Android it delivers the callback on
        // the main thread, so the WebView can be updated there directly.
        Call1.enqueue(new Callback<HealthFoodDetailModel>() {
            @Override
            public void onResponse(Call<HealthFoodDetailModel> call, Response<HealthFoodDetailModel> response) {
                if (response.isSuccessful())
                {
                    infodetailtitle=response.body().getName();
                    infodetailimg=response.body().getImg();
                    infodetailurl=response.body().getUrl();

                    health_food_webview.loadUrl(infodetailurl);
                    // The override loads each clicked link into the same view and returns true, so
                    // navigation stays inside this WebView.
                    health_food_webview.setWebViewClient(new WebViewClient()
                    {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);		return true;
                        }
                    });
                    WebSettings settings=health_food_webview.getSettings();
                    settings.setJavaScriptEnabled(true);
                    // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even a stale one, and uses
                    // the network only when nothing is cached.
                    health_food_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
            }

            @Override
            public void onFailure(Call<HealthFoodDetailModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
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
