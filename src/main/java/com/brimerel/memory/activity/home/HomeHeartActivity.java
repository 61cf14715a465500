/*
 * Fetches one list from InfoFoodService with the fixed arguments 9, 1 and 20 and shows it through
 * HomeHeartAdapter inside a SwipeRefreshLayout. The first fetch starts from initView without
 * checking the network, and each pull-down calls the same query again. Both callbacks turn the
 * refresh spinner off, so every pull ends with the spinner hidden whether the request succeeds or
 * not. heartlist is what the adapter and the tap handler share. A tap opens
 * HealthKnowDetailActivity with the item's id and title.
 */
package com.brimerel.memory.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimerel.memory.Adapter.home.HomeHeartAdapter;
import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.HealthKnowModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.InfoFoodService;
import com.brimerel.memory.activity.Detail.HealthKnowDetailActivity;
import com.brimerel.memory.utils.CommAnimation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeHeartActivity extends BaseActivity implements View.OnClickListener ,SwipeRefreshLayout.OnRefreshListener {
    private ImageView btn_back;
    private TextView head_title;
    private ListView home_heart_list;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Starts empty and is replaced, not appended, by each successful response, so a refresh shows
     * only the newest data.
     */
    private List<HealthKnowModel.TngouBean> heartlist;
    /**
     * Rebuilt on every successful response and set as the list's adapter each time.
     */
    private HomeHeartAdapter homeHeartAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_heart);
        // initView binds btn_back, which initAnimation and initListener need, so it must run
        // first.
        initView();
        initAnimation();
        initListener();
    }
    private void initView() {
        head_title=(TextView)findViewById(R.id.head_title);
        head_title.setText("心理健康");
        btn_back=(ImageView)findViewById(R.id.btn_back);
        home_heart_list=(ListView)findViewById(R.id.home_heart_list);
        mSwipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.home_heart_swiperefresh);
        // Pulling down calls onRefresh, which repeats query.
        mSwipeRefreshLayout.setOnRefreshListener(this);//设置下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sky_blue,R.color.white,R.color.sky_blue,R.color.white);
        // The spinner starts hidden; the initial load below shows no indicator.
        mSwipeRefreshLayout.setRefreshing(false);
        heartlist =new ArrayList<>();
        // Unlike the sibling screens, this first load does not check NetWorkUtil; offline it fails
        // and onFailure runs.
        query();
    }
    private void query() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")//设置网络请求Url
                .build();
        InfoFoodService service=retrofit.create(InfoFoodService.class);

        // Passes the fixed arguments 9, 1 and 20 unchanged on every load and refresh, so a refresh
        // fetches the same data again.
        Call<HealthKnowModel> Call1=service.getResult(9,1,20);
        Call1.enqueue(new Callback<HealthKnowModel>() {
            @Override
            public void onResponse(Call<HealthKnowModel> call, Response<HealthKnowModel> response) {
                // Stops the spinner before checking success, so an unsuccessful response also ends
                // the refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()){
                    // A new list and adapter replace the old ones. For example, a refresh that
                    // returns 20 items shows exactly those 20.
                    heartlist=response.body().getTngou();
                    homeHeartAdapter=new HomeHeartAdapter(HomeHeartActivity.this,heartlist);
                    home_heart_list.setAdapter(homeHeartAdapter);

                }
            }

            @Override
            public void onFailure(Call<HealthKnowModel> call, Throwable t) {
                // Stopping the spinner here matters: without it a failed pull-down would leave the
                // indicator spinning.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initAnimation() {
        CommAnimation.BtnClickAnimation(this,btn_back);
    }
    private void initListener() {
        btn_back.setOnClickListener(this);
        home_heart_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes heartlist because the current adapter was built on that
                // same list.
                int Id=heartlist.get(position).getId();
                String title=heartlist.get(position).getTitle();
                Intent mintent=new Intent(HomeHeartActivity.this, HealthKnowDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("Id",Id);
                bundle.putString("title",title);
                // The id and title travel as one Bundle under the extra key "name".
                mintent.putExtra("name",bundle);
                startActivity(mintent);
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Only btn_back registers this listener, so default does nothing.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void onRefresh() {
        // Each pull starts a new request on a freshly built Retrofit client.
        query();
    }
}
