/*
 * Shows a three-column grid for the 养生保健 screen, reusing the activity_food layout and the
 * FoundChoiceAdapter of the health-food screen. initView sets up food_recycler and, only when
 * NetWorkUtil reports a connection, calls choicefood. That method enqueues a HealthFoodService
 * request with first argument 1 instead of 6. The callback stores the result in choicefoodlist and
 * sets a new adapter, and the back button closes the screen.
 */
package com.brimerel.memory.activity.found;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *  养生保健
 */

public class HealthHotBodyActivity extends BaseActivity implements View.OnClickListener {
    private ImageView btn_back;
    private TextView head_title;
    private RecyclerView mRecyclerView;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Null until a successful response arrives, because unlike the health-food screen this one
     * does not seed it with an empty list.
     */
    private List<HealthFoodModel.TngouBean> choicefoodlist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares activity_food with HealthFoodActivity, so both screens depend on the ids
        // head_title, btn_back and food_recycler in that one layout.
        setContentView(R.layout.activity_food);
        initView();
        initAnimation();
        initListener();

    }

    private void initView(){
        head_title=(TextView)findViewById(R.id.head_title);
        head_title.setText("养生保健");
        btn_back=(ImageView)findViewById(R.id.btn_back);
        mRecyclerView=(RecyclerView)findViewById(R.id.food_recycler);
        mRecyclerView.setLayoutManager(new GridLayoutManager(HealthHotBodyActivity.this,3));
        itemDecoration = new DividerGridItemDecoration(this );
        mRecyclerView.addItemDecoration(itemDecoration);
        // No request is sent while NetWorkUtil reports no network, and nothing retries later, so
        // the grid can stay empty for the whole visit.
        if (NetWorkUtil.isNetworkAvailable(HealthHotBodyActivity.this)){
            choicefood();
        }
    }

    /**
     * Builds a fresh Retrofit client with a Gson converter on each call and requests the fixed
     * values 1, 1 and 20. The callback runs on the main thread, so the adapter is attached there
     * directly.
     */
    private void choicefood() {
        Retrofit retrofit=new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        HealthFoodService service=retrofit.create(HealthFoodService.class);
        final Call<HealthFoodModel> foodCall=service.getResult(1,1,20);
        foodCall.enqueue(new Callback<HealthFoodModel>() {
            @Override
            public void onResponse(Call<HealthFoodModel> call, Response<HealthFoodModel> response) {
                // Only a successful status fills the grid. Any other status leaves it without an
                // adapter.
                if(response.isSuccessful()){
                    choicefoodlist=response.body().getTngou();
                    mRecyclerView.setAdapter(new FoundChoiceAdapter(HealthHotBodyActivity.this,
                            choicefoodlist));
                }
            }

            // Failures are not reported, so the empty grid is all the user sees.
            @Override
            public void onFailure(Call<HealthFoodModel> call, Throwable t) {

            }
        });
    }

    private void initAnimation() {
        CommAnimation.BtnClickAnimation(HealthHotBodyActivity.this,btn_back);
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
