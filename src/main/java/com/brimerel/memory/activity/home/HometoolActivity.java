/*
 * Shows a list of articles fetched from a remote service and opens an article detail screen for
 * the tapped row. onCreate sets up the views, and only when NetWorkUtil reports a connection does
 * health send one asynchronous Retrofit request through HealthHotService. Its success callback
 * stores the HealthInfoModel items in newslist and binds them with HealthInfonewsAdapter. The
 * click listener reads id and title from newslist by position, and the back button finishes the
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

import com.brimerel.memory.Adapter.info.HealthInfonewsAdapter;
import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.HealthInfoModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthHotService;
import com.brimerel.memory.activity.Detail.HealthInfoDetailActivity;
import com.brimerel.memory.utils.CommAnimation;
import com.brimerel.memory.utils.NetWorkUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HometoolActivity extends BaseActivity implements View.OnClickListener {
    private TextView head_title;
    private ImageView btn_back;
    private ListView home_tool_list;
    /**
     * Set only after a successful response; ListView positions index directly into this list.
     */
    private List<HealthInfoModel.TngouBean> newslist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_tool);
        initView();
        initAnimation();
        initListener();
    }

    private void initView() {
        head_title = (TextView) findViewById(R.id.head_title);
        head_title.setText("生活贴士");
        btn_back = (ImageView) findViewById(R.id.btn_back);
        home_tool_list = (ListView) findViewById(R.id.home_tool_list);
        // Without a connection no request is sent and nothing here retries it later, so the list
        // stays empty.
        if (NetWorkUtil.isNetworkAvailable(this)) {
            health();
        }
    }

    private void health() {
        // Each call builds its own Retrofit instance with a Gson converter that maps the JSON body
        // onto HealthInfoModel.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        //创建 网络请求接口 的实例
        HealthHotService request = retrofit.create(HealthHotService.class);
        //对 发送请求 进行封装
        Call<HealthInfoModel> Call = request.getResult(3, 2, 20);
        //发送网络请求(异步)
        Call.enqueue(new Callback<HealthInfoModel>() {
            //请求成功时回调
            @Override
            public void onResponse(Call<HealthInfoModel> call, Response<HealthInfoModel> response) {
                // Only 2xx responses reach the adapter; other status codes leave the list
                // untouched.
                if (response.isSuccessful()) {
                    newslist = response.body().getTngou();
                    // The adapter shares the newslist object, keeping displayed rows and click
                    // lookups aligned.
                    home_tool_list.setAdapter(new HealthInfonewsAdapter(HometoolActivity.this, newslist));
                }
            }

            //请求失败时回调
            @Override
            public void onFailure(Call<HealthInfoModel> call, Throwable throwable) {

            }
        });
    }

    private void initAnimation() {
        CommAnimation.BtnClickAnimation(HometoolActivity.this, btn_back);
    }

    private void initListener() {
        btn_back.setOnClickListener(this);
        home_tool_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the adapter over newslist, so it is within that list's
                // bounds.
                int Id = newslist.get(position).getId();
                String title = newslist.get(position).getTitle();
                // Unlike the food and lost screens, rows open HealthInfoDetailActivity rather than
                // HealthKnowDetailActivity.
                Intent mintent = new Intent(HometoolActivity.this, HealthInfoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Id", Id);
                bundle.putString("title", title);
                // Id and title are packed together in a Bundle under the extra "name".
                mintent.putExtra("name", bundle);
                startActivity(mintent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other ids pass through the switch unchanged.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
