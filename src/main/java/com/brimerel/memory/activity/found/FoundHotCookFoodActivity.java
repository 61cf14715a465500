/*
 * Shows a three-column grid of recipe entries fetched from the tngou.net service. onCreate sets up
 * the views first, then cookfood starts an asynchronous Retrofit request. Its callback stores the
 * result in the shared cooklist field and gives it to a FoundHotCookAdapter on mRecyclerView. The
 * back button closes the screen through onClick. The grid stays empty until a successful response
 * arrives.
 */
package com.brimerel.memory.activity.found;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Adapter.found.FoundHotCookAdapter;
import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.HealthCookModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthCookService;
import com.brimerel.memory.UI.View.DividerGridItemDecoration;
import com.brimerel.memory.utils.CommAnimation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *  菜谱-食谱
 */

public class FoundHotCookFoodActivity extends BaseActivity implements View.OnClickListener {
    private ImageView btn_back;
    private TextView head_title;
    private RecyclerView mRecyclerView;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Null until the first successful response, then handed directly to the adapter.
     */
    private List<HealthCookModel.TngouBean> cooklist;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.found_hot_cookfood);
        // initView has to run before cookfood because the response callback writes into
        // mRecyclerView.
        initView();
        cookfood();
        initAnimation();
        initListener();
    }

    private void initView(){
        head_title=(TextView)findViewById(R.id.head_title);
        head_title.setText("菜谱食谱");
        btn_back=(ImageView)findViewById(R.id.btn_back);
        mRecyclerView=(RecyclerView)findViewById(R.id.cookfood_recycler);
        // Three items per row: if the service returns 20 entries, they fill seven rows, and the
        // last row holds two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(FoundHotCookFoodActivity.this,3));
        itemDecoration = new DividerGridItemDecoration(this );
        mRecyclerView.addItemDecoration(itemDecoration);
    }
    private void initAnimation() {
        CommAnimation.BtnClickAnimation(FoundHotCookFoodActivity.this,btn_back);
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
    /**
     * Builds a fresh Retrofit instance on each call, with Gson turning the JSON body into a
     * HealthCookModel. The arguments 68, 1 and 20 are fixed, so every visit asks for the same
     * data.
     */
    private void  cookfood(){
        Retrofit retrofit=new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        HealthCookService service=retrofit.create(HealthCookService.class);
        Call<HealthCookModel> cookCall=service.getResult(68,1,20);
        // enqueue runs the request off the main thread. On Android, Retrofit posts the callbacks
        // back to the main thread, which is why the adapter can be set directly inside onResponse.
        cookCall.enqueue(new Callback<HealthCookModel>() {
            @Override
            public void onResponse(Call<HealthCookModel> call, Response<HealthCookModel> response) {
                // Responses with a non-success status fall through, and the grid keeps no adapter.
                if(response.isSuccessful()){
                    cooklist=response.body().getTngou();
                    mRecyclerView.setAdapter(new FoundHotCookAdapter(FoundHotCookFoodActivity.this,
                            cooklist));
                }
            }

            // Network and parsing errors end here with no message and no retry, so the screen
            // stays on its empty grid.
            @Override
            public void onFailure(Call<HealthCookModel> call, Throwable t) {

            }
        });
    }
}
