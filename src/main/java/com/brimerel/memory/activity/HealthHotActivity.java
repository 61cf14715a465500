/*
 * Lists health news items in a ListView and opens the info detail screen for the item that is
 * tapped. onCreate binds the views and starts the query only when NetWorkUtil reports a
 * connection. It then wires the back button and list taps, and applies CommAnimation to the back
 * button. The query fills hotlist from the response and hands it to HealthHotAdapter. The item
 * click listener reads Id and title from that same list by position and passes them to
 * HealthInfoDetailActivity in the "name" bundle.
 */
package com.brimerel.memory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimerel.memory.Adapter.HealthHotAdapter;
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

public class HealthHotActivity extends BaseActivity implements View.OnClickListener {


    private ImageView btn_back;
    private ListView joke_listView;
    private TextView head_title;
    /**
     * Shared by the adapter and the click listener: the adapter displays this list, and a tap
     * looks up the same index in it.
     */
    private List<HealthInfoModel.TngouBean> hotlist;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joke_content);
        initView();
        initListener();
        initAnimation();
    }

    private void initView() {
        head_title= (TextView) findViewById(R.id.head_title);
        head_title.setText("健康快讯");
        btn_back = (ImageView) findViewById(R.id.btn_back);
        joke_listView = (ListView) findViewById(R.id.joke_listView);
        // 判断网络是否连接，没有连接则无法进行查询
        if (NetWorkUtil.isNetworkAvailable(this)) {
            query();
        }
    }

    private void query() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/").build();
        HealthHotService service=retrofit.create(HealthHotService.class);
        Call<HealthInfoModel> Call = service.getResult(6,1,6);
        Call.enqueue(new Callback<HealthInfoModel>() {
                @Override
                public void onResponse(Call<HealthInfoModel> call, Response<HealthInfoModel> response) {
                    if(response.isSuccessful()){
                        hotlist= response.body().getTngou();
                        // The adapter is created only after the data arrives, so with no
                        // connection or after a failed call the list stays empty and there are no
                        // rows to tap.
                        joke_listView.setAdapter(new HealthHotAdapter(HealthHotActivity.this,hotlist));
                    }
                }
                @Override
                public void onFailure(Call<HealthInfoModel> call, Throwable t) {

                }
            });
    }
    private void initAnimation() {
        CommAnimation.BtnClickAnimation(this, btn_back);
    }

    private void initListener() {
        btn_back.setOnClickListener(this);
        joke_listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position maps directly into hotlist because the adapter was built over this
                // same list and no header views are added here.
                int Id = hotlist.get(position).getId();
                String title = hotlist.get(position).getTitle();
                Intent mintent = new Intent(HealthHotActivity.this, HealthInfoDetailActivity.class);
                // 存储对象.
                Bundle bundle = new Bundle();
                // The "Id" and "title" keys and the outer extra "name" follow the same scheme that
                // the detail activities above read with getBundleExtra("name").
                bundle.putInt("Id", Id);
                bundle.putString("title", title);
                // 附着对象
                mintent.putExtra("name", bundle);
                HealthHotActivity.this.startActivity(mintent);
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
