/*
 * Fetches one list from HealthAnswerService with the fixed arguments 2, 1 and 20 and shows it in a
 * GridView through HomeCommentAdapter. A cell tap opens HealthAnswerDetailActivity with the item's
 * id and title. The request is made from initView only when NetWorkUtil reports a network, so
 * offline the grid stays empty and is never reloaded. commentlist is written only by a successful
 * response and is the list that both the adapter and the tap handler read.
 */
package com.brimerel.memory.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Adapter.home.HomeCommentAdapter;
import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.HealthAnswerModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthAnswerService;
import com.brimerel.memory.activity.Detail.HealthAnswerDetailActivity;
import com.brimerel.memory.utils.CommAnimation;
import com.brimerel.memory.utils.NetWorkUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeCommentActivity extends BaseActivity implements View.OnClickListener{
    private ImageView btn_back;
    private TextView head_title;
    private GridView home_comment_list;
    /**
     * Null until a successful response. The grid has cells only after that, so the tap handler can
     * index it.
     */
    private List<HealthAnswerModel.TngouBean> commentlist;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_comment);
        // initView goes first: it binds btn_back and the grid, which initAnimation and
        // initListener need.
        initView();
        initAnimation();
        initListener();
    }

    private void initView() {
        head_title=(TextView)findViewById(R.id.head_title);
        head_title.setText("健康常识");
        btn_back=(ImageView)findViewById(R.id.btn_back);
        home_comment_list=(GridView)findViewById(R.id.home_comment_list);
        // The answer request depends on this check; there is no later retry once the network comes
        // back.
        if (NetWorkUtil.isNetworkAvailable(this)) {
            answer();
        }
    }
    private void answer() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")//设置网络请求Url
                .build();
        HealthAnswerService service=retrofit.create(HealthAnswerService.class);

        // Passes the fixed arguments 2, 1 and 20 unchanged.
        Call<HealthAnswerModel> Call1=service.getResult(2,1,20);
        Call1.enqueue(new Callback<HealthAnswerModel>() {
            @Override
            public void onResponse(Call<HealthAnswerModel> call, Response<HealthAnswerModel> response) {
                // Only successful responses fill the grid; others leave it empty.
                if (response.isSuccessful()){
                    commentlist=response.body().getTngou();
                    home_comment_list.setAdapter(new HomeCommentAdapter(HomeCommentActivity.this,commentlist));

                }
            }

            // Failures are ignored, so the user sees an empty grid with no message.
            @Override
            public void onFailure(Call<HealthAnswerModel> call, Throwable t) {

            }
        });
    }
    private void initAnimation() {
        CommAnimation.BtnClickAnimation(this,btn_back);
    }
    private void initListener() {
        btn_back.setOnClickListener(this);
        home_comment_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes commentlist because HomeCommentAdapter was built on that
                // same list.
                int Id=commentlist.get(position).getId();
                String title=commentlist.get(position).getTitle();
                Intent mintent=new Intent(HomeCommentActivity.this, HealthAnswerDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("Id",Id);
                bundle.putString("title",title);
                // The id and title travel together in one Bundle stored under the extra "name".
                mintent.putExtra("name",bundle);
                startActivity(mintent);
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Only btn_back registers this listener, so default is unreachable in practice.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
