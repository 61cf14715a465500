/*
 * Shows a grid of items fetched from a remote service and keeps it in step with connectivity.
 * onCreate finds the no-network view, registers a NetworkBroadcastReceiverHelper and starts
 * MyNetworkStateService, then initView fires the first request regardless of connection state.
 * When the helper reports a connection the no-network view is hidden and query runs again,
 * replacing the adapter; a disconnect only shows that view. onDestroy undoes both the registration
 * and the service start. A grid tap passes the tapped item's id and title to the detail screen.
 */
package com.brimerel.memory.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Adapter.info.HealthInfoFoodAdapter;
import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.HealthKnowModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.InfoFoodService;
import com.brimerel.memory.activity.Detail.HealthKnowDetailActivity;
import com.brimerel.memory.utils.CommAnimation;
import com.brimerel.memory.utils.NetWorkUtils.MyNetworkStateService;
import com.brimerel.memory.utils.NetWorkUtils.NetworkBroadcastReceiverHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomefoodActivity extends BaseActivity implements View.OnClickListener{
    private TextView head_title;
    private ImageView btn_back;
    private GridView home_food_list;
    private List<HealthKnowModel.TngouBean> foodlist;
    /**
     * Overlay included from the layout; its visibility is changed only by the network callbacks.
     */
    private View mViewNoNetwork;
    /**
     * Created and registered in onCreate and released in onDestroy; unregisterBroadcast expects it
     * to be set.
     */
    private NetworkBroadcastReceiverHelper mNetworkBroadcastReceiverHelper;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_food);
        // Must be looked up before registerBroadcast, because both network callbacks touch this
        // view.
        mViewNoNetwork = findViewById(R.id.include_home_fragment_network);
        registerBroadcast();
        Intent intents =new Intent(HomefoodActivity.this,MyNetworkStateService.class);
        // Started here and stopped in onDestroy with an Intent naming the same service class.
        startService(intents);//开启服务
        initView();
        initAnimation();
        initListener();
    }

    private void initView(){
        head_title = (TextView) findViewById(R.id.head_title);
        head_title.setText("健康饮食");
        btn_back = (ImageView) findViewById(R.id.btn_back);
        home_food_list = (GridView) findViewById(R.id.home_food_list);
        // Unlike the list screens, no connectivity check guards this first request; a later
        // reconnect triggers another one.
        query();
    }

    private void query(){
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        //创建 网络请求接口 的实例
        InfoFoodService request = retrofit.create(InfoFoodService.class);
        //对 发送请求 进行封装
        Call<HealthKnowModel> Call = request.getResult(3,1,20);
        //发送网络请求(异步)
        Call.enqueue(new Callback<HealthKnowModel>() {
            //请求成功时回调
            @Override
            public void onResponse(Call<HealthKnowModel> call, Response<HealthKnowModel> response) {
                        if(response.isSuccessful()){
                            // Each successful response replaces foodlist and installs a new
                            // adapter, so a refresh after reconnecting discards the previous rows.
                            foodlist = response.body().getTngou();
                            home_food_list.setAdapter(new HealthInfoFoodAdapter(HomefoodActivity.this,foodlist));
                        }
            }
            //请求失败时回调
            @Override
            public void onFailure(Call<HealthKnowModel> call, Throwable throwable) {

            }
        });
    }
    private void initAnimation(){
        CommAnimation.BtnClickAnimation(HomefoodActivity.this,btn_back);
    }
    private void initListener(){
        btn_back.setOnClickListener(this);
        home_food_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes whichever foodlist is currently bound to the grid.
                int Id = foodlist.get(position).getId();
                String title = foodlist.get(position).getTitle();
                Intent mintent = new Intent(HomefoodActivity.this,HealthKnowDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Id",Id);
                bundle.putString("title",title);
                // Id and title are nested in a Bundle under the extra "name", matching the other
                // screens that open the detail activity.
                mintent.putExtra("name",bundle);
                startActivity(mintent);
            }
        });

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the register and unregister calls paired with onCreate for each
        // activity instance.
        unregisterBroadcast();
        Intent intents =new Intent(HomefoodActivity.this,MyNetworkStateService.class);
        stopService(intents);
    }
    private void registerBroadcast() {
        mNetworkBroadcastReceiverHelper = new NetworkBroadcastReceiverHelper(this, new NetworkBroadcastReceiverHelper.OnNetworkStateChangedListener() {
            @Override
            public void onConnected() {
                mViewNoNetwork.setVisibility(View.GONE);
                // Every reconnection sends a fresh request, so the grid is reloaded after
                // connectivity returns.
                query();
            }
            @Override
            public void onDisConnected() {
                // On disconnect the current grid contents are left as they are; only the overlay
                // appears.
                mViewNoNetwork.setVisibility(View.VISIBLE);
            }
        });
        mNetworkBroadcastReceiverHelper.register();
    }
    private void unregisterBroadcast() {
        mNetworkBroadcastReceiverHelper.unregister();
    }
}
