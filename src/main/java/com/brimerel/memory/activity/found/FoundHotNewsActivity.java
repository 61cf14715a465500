/*
 * Lists the latest health news from tngou.net and opens a detail screen for the tapped item.
 * onCreate finds the views, and news() then enqueues a Retrofit request. Its callback stores the
 * result in newslist and wraps it in a HealthInfonewsAdapter. The item click listener reads
 * newslist by position, so it relies on the same list the adapter was built from. The back button
 * closes the screen.
 */
package com.brimerel.memory.activity.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimerel.memory.Adapter.info.HealthInfonewsAdapter;
import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.HealthInfoModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthHotService;
import com.brimerel.memory.activity.Detail.HealthInfoDetailActivity;
import com.brimerel.memory.utils.CommAnimation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *  最新资讯
 */



public class FoundHotNewsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView btn_back;
    private TextView head_title;
    private ListView hot_news_listView;
    /**
     * Shared by the response callback, which assigns it, and the item click listener, which
     * indexes into it by row position.
     */
    private List<HealthInfoModel.TngouBean> newslist;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.found_hot_news);
        initView();
        news();
        initAnimation();
        initListener();
    }

    private void initView(){
        head_title=(TextView)findViewById(R.id.head_title);
        head_title.setText("最新资讯");

        btn_back=(ImageView)findViewById(R.id.btn_back);
        hot_news_listView=(ListView)findViewById(R.id.hot_news_listView);
    }

    private void initAnimation() {
        CommAnimation.BtnClickAnimation(FoundHotNewsActivity.this,btn_back);
    }
    private void initListener() {
        btn_back.setOnClickListener(this);
        // The ListView has no rows until the adapter is set, so a click can only arrive after
        // newslist has been assigned.
        hot_news_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps one-to-one onto newslist because the adapter wraps this exact list
                // and no header views are added to the ListView.
                int Id=newslist.get(position).getId();
                String title=newslist.get(position).getTitle();

                Intent mintent=new Intent(FoundHotNewsActivity.this, HealthInfoDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("Id",Id);
                bundle.putString("title",title);
                // The id and title travel inside a nested Bundle stored under the extra "name".
                // The receiving activity has to fetch that Bundle before it can read "Id" and
                // "title".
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
            default:
                break;
        }
    }
    /**
     * Builds a new Retrofit instance with a Gson converter on each call. getResult receives the
     * fixed values 5, 2 and 20, so every launch requests the same data.
     */
    private void news(){
        Retrofit retrofit=new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        HealthHotService service=retrofit.create(HealthHotService.class);
        final Call<HealthInfoModel> newsCall=service.getResult(5,2,20);
        newsCall.enqueue(new Callback<HealthInfoModel>() {
            @Override
            public void onResponse(Call<HealthInfoModel> call, Response<HealthInfoModel> response) {
                // Only a successful status replaces newslist and installs the adapter. Any other
                // status leaves the list view empty.
                if(response.isSuccessful()){
                    newslist=response.body().getTngou();
                    hot_news_listView.setAdapter(new HealthInfonewsAdapter(FoundHotNewsActivity.this,
                            newslist));

                }
            }

            // Failures are swallowed, so the screen stays blank with no message and no retry.
            @Override
            public void onFailure(Call<HealthInfoModel> call, Throwable t) {

            }
        });
    }
}
