/*
 * Shows a list of items fetched from a remote service and opens a detail screen for the tapped
 * one. onCreate builds the views, and only when NetWorkUtil reports a connection does query send
 * one asynchronous Retrofit request. Its success callback stores the returned items in lostlist
 * and binds them through HomeLostAdapter. The item click listener reads id and title from that
 * same lostlist by position, so rows and field stay in step. The back button finishes the
 * activity.
 */
package com.brimerel.memory.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimerel.memory.Adapter.home.HomeLostAdapter;
import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.HealthKnowModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.InfoFoodService;
import com.brimerel.memory.activity.Detail.HealthKnowDetailActivity;
import com.brimerel.memory.utils.CommAnimation;
import com.brimerel.memory.utils.NetWorkUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeLostActivity extends BaseActivity implements View.OnClickListener{
    private TextView head_title;
    private ImageView btn_back;
    private ListView home_lost_list;
    /**
     * Filled only by a successful response; row positions in the ListView index straight into it.
     */
    private List<HealthKnowModel.TngouBean> lostlist;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_lost);
        initView();
        initAnimation();
        initListener();
    }
    private void initView(){
        head_title = (TextView) findViewById(R.id.head_title);
        head_title.setText("减肥瘦身");
        btn_back = (ImageView) findViewById(R.id.btn_back);
        home_lost_list = (ListView) findViewById(R.id.home_lost_list);
        // With no connection no request is made and the list stays empty; nothing in this class
        // retries later.
        if(NetWorkUtil.isNetworkAvailable(this)){
            query();
        }
    }

    private void query(){
        // A new Retrofit instance is built per call, with Gson turning the JSON body into
        // HealthKnowModel.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        //创建 网络请求接口 的实例
        InfoFoodService request = retrofit.create(InfoFoodService.class);
        //对 发送请求 进行封装
        Call<HealthKnowModel> Call = request.getResult(11,1,20);
        //发送网络请求(异步)
        Call.enqueue(new Callback<HealthKnowModel>() {
            //请求成功时回调
            @Override
            public void onResponse(Call<HealthKnowModel> call, Response<HealthKnowModel> response) {

                        // Responses outside the 2xx range are ignored, so whatever adapter was set
                        // before stays in place.
                        if(response.isSuccessful()){
                            lostlist = response.body().getTngou();
                            // The adapter receives the same list object kept in lostlist, which
                            // the click handler later reads.
                            home_lost_list.setAdapter(new HomeLostAdapter(HomeLostActivity.this,lostlist));
                        }
            }
            //请求失败时回调
            @Override
            public void onFailure(Call<HealthKnowModel> call, Throwable throwable) {

            }
        });
    }
    private void initAnimation(){
        CommAnimation.BtnClickAnimation(HomeLostActivity.this,btn_back);
    }
    private void initListener(){
        btn_back.setOnClickListener(this);
        home_lost_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the adapter built over lostlist, so it lies within that
                // list's range.
                int Id = lostlist.get(position).getId();
                String title = lostlist.get(position).getTitle();
                Intent mintent = new Intent(HomeLostActivity.this,HealthKnowDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Id",Id);
                bundle.putString("title",title);
                // Id and title travel wrapped in one Bundle stored under the extra "name", not as
                // top-level extras, so the receiving screen must unwrap that Bundle first.
                mintent.putExtra("name",bundle);
                startActivity(mintent);
            }
        });

    }
    @Override
    public void onClick(View v) {
        // Only the back button is routed here; any other view id falls through with no effect.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
