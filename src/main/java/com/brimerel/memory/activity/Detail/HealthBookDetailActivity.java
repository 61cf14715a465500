/*
 * Fetches one health encyclopedia entry by numeric id and fills native views with its name,
 * summary, timestamp and image instead of a web page. initView reads Id and the header title from
 * the intent's "name" bundle, binds the views and calls news(), which enqueues the request. On
 * success, onResponse writes the fetched values into those views. The back image closes the screen
 * through onClick.
 */
package com.brimerel.memory.activity.Detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.HealthBookDetailModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthBookdetailService;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 健康百科页面详情
 */

public class HealthBookDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView btn_back;
    private TextView head_title;
    private ImageView detail_img;
    private TextView healthinfodetial_title;
    private TextView healthinfodetial_description;
    private TextView time;
    /**
     * Id picks the entry to request; title is used only for the header.
     */
    int Id;
    String title;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_book_detail);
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
        detail_img=(ImageView)findViewById(R.id.detail_img);
        healthinfodetial_title= (TextView) findViewById(R.id.healthinfodetial_title);
        healthinfodetial_description= (TextView) findViewById(R.id.healthinfodetial_description);
        time= (TextView) findViewById(R.id.time);
        news();
    }
    private void initListener() {
        btn_back.setOnClickListener(this);
    }
    private void news() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/").build();
        HealthBookdetailService healthBookdetailService=retrofit.create(HealthBookdetailService.class);
        Call<HealthBookDetailModel> Call = healthBookdetailService.getResult(Id);
        Call.enqueue(new Callback<HealthBookDetailModel>() {
            @Override
            public void onResponse(Call<HealthBookDetailModel> call, Response<HealthBookDetailModel> response) {
                if(response.isSuccessful()){
                    healthinfodetial_title.setText(response.body().getName());
                    healthinfodetial_description.setText(response.body().getSummary());
                    // The date and the image each have their own try block, so a failure in
                    // formatting the date does not stop the image from loading, and the reverse.
                    try {
                        // The time value is treated as epoch milliseconds. It is autoboxed to a
                        // Long, which SimpleDateFormat.format accepts as a Number, and is printed
                        // in the device's default time zone as year, month and day followed by
                        // 24-hour time.
                        long timelong=response.body().getTime();
                        SimpleDateFormat formater = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                        String times= formater.format(timelong);
                        time.setText(times);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The body's img value is appended as-is to a fixed image host prefix; no
                        // separator is added here.
                        String imgUrl="http://tnfs.tngou.net/image"+ response.body().getImg();
                        // The ImageLoader singleton must already be initialised elsewhere before
                        // this call. displayImage fills detail_img asynchronously, and any
                        // exception thrown here is only logged.
                        ImageLoader.getInstance().displayImage(imgUrl,detail_img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            @Override
            public void onFailure(Call<HealthBookDetailModel> call, Throwable t) {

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
