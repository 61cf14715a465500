/*
 * Shows a three-column grid of selected health foods from tngou.net, but only starts the request
 * when NetWorkUtil reports a connection. initView configures the grid, seeds choicefoodlist with
 * an empty list and, if the network is available, calls choicefood. That method enqueues a
 * HealthFoodService request, and its callback replaces choicefoodlist and installs a
 * FoundChoiceAdapter. The back button finishes the activity.
 */
package com.brimerel.memory.activity.found;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Adapter.found.FoundChoiceAdapter;
import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.HealthFoodModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthFoodService;
import com.brimerel.memory.UI.View.DividerGridItemDecoration;
import com.brimerel.memory.utils.CommAnimation;
import com.brimerel.memory.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *   健康食品-精选食品
 */

public class HealthFoodActivity extends BaseActivity implements View.OnClickListener {
    private ImageView btn_back;
    private TextView head_title;
    private RecyclerView mRecyclerView;
    private RecyclerView.ItemDecoration itemDecoration;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Assigned only inside the success callback, so it stays null until data has been shown.
     */
    private FoundChoiceAdapter foundChoiceAdapter;
    /**
     * Set to an empty ArrayList in initView and then replaced wholesale by the response list, so
     * it is non-null from initView onward, as long as the response body supplies a list.
     */
    private List<HealthFoodModel.TngouBean> choicefoodlist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        // The request is issued from inside initView, after mRecyclerView has its layout manager
        // and decoration.
        initView();
        initAnimation();
        initListener();


    }
    private void initView(){
        head_title=(TextView)findViewById(R.id.head_title);
        head_title.setText("健康食品");
        btn_back=(ImageView)findViewById(R.id.btn_back);
        mRecyclerView=(RecyclerView)findViewById(R.id.food_recycler);

        choicefoodlist=new ArrayList<>();
        mRecyclerView.setLayoutManager(new GridLayoutManager(HealthFoodActivity.this,3));
        itemDecoration = new DividerGridItemDecoration(this );
        mRecyclerView.addItemDecoration(itemDecoration);
        // When no network is reported, no request is made and the grid stays empty. Nothing
        // retries when connectivity returns, so the user has to reopen the screen.
        if (NetWorkUtil.isNetworkAvailable(HealthFoodActivity.this)){
                choicefood();
        }
    }

    /**
     * Builds a new Retrofit instance on each call. getResult receives the fixed values 6, 1 and
     * 20, so each launch requests the same data.
     */
    private void choicefood() {
        Retrofit retrofit=new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        HealthFoodService service=retrofit.create(HealthFoodService.class);
        final Call<HealthFoodModel> foodCall=service.getResult(6,1,20);
        foodCall.enqueue(new Callback<HealthFoodModel>() {
            @Override
            public void onResponse(Call<HealthFoodModel> call, Response<HealthFoodModel> response) {
                // Only a successful status creates the adapter. Any other status keeps the empty
                // grid.
                if(response.isSuccessful()){
                    choicefoodlist=response.body().getTngou();
                     //实例化adapter
                     foundChoiceAdapter=new FoundChoiceAdapter(HealthFoodActivity.this, choicefoodlist);
                    //设置adapter
                    mRecyclerView.setAdapter(foundChoiceAdapter);

                }
            }

            // Errors are dropped here with no message or retry.
            @Override
            public void onFailure(Call<HealthFoodModel> call, Throwable t) {

            }
        });
    }

    private void initAnimation() {
        CommAnimation.BtnClickAnimation(HealthFoodActivity.this,btn_back);
    }
    private void initListener() {
        btn_back.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
