/*
 * Lists selected articles from a remote service and opens the tapped one in CommentDetailActivity.
 * The activity itself is the Retrofit Callback: query() enqueues with this, and onResponse stores
 * wxList and sets WxChoiceAdapter. The item listener set up in onCreate later reads the same list
 * by position. Each tap packs the URL, source, first image and title into the "name" bundle that
 * CommentDetailActivity reads, where the source becomes the header text.
 */
package com.brimerel.memory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brimerel.memory.Adapter.WxChoiceAdapter;
import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.ListBean;
import com.brimerel.memory.Model.WechatChoiceModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.WechatChoiceService;
import com.brimerel.memory.utils.NetWorkUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 微信精选详情列表页面
 */

public class WxChoiceActivity extends BaseActivity implements Callback<WechatChoiceModel>{

    private ListView choice_listView;
    /**
     * Null until a successful response. Because the adapter is created only from this list, a
     * tapped position always indexes a row in it.
     */
    public List<ListBean> wxList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxchoice_content);
        initView();
        // The listener is attached before any data exists, but rows, and so taps, appear only
        // after onResponse sets the adapter.
        setListener();
    }

    private void initView() {
        choice_listView = (ListView) findViewById(R.id.choice_listView);
        // 判断网络是否连接，没有连接则无法进行查询
        if (NetWorkUtil.isNetworkAvailable(this)) {
            query();
        }
    }

    private void query() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://v.juhe.cn/").build();
        WechatChoiceService WechatChoiceService=retrofit.create(WechatChoiceService.class);
        Call<WechatChoiceModel> Call = WechatChoiceService.getResult("YOUR_JUHE_KEY");
        // Passing this makes onResponse and onFailure below the handlers. They run on the main
        // thread, so the adapter can be set directly.
        Call.enqueue(this);
    }

    @Override
    public void onResponse(Call<WechatChoiceModel> call, Response<WechatChoiceModel> response) {
        if(response.isSuccessful()){
            wxList=response.body().getResult().getList();
            choice_listView.setAdapter(new WxChoiceAdapter(this,wxList));
        }
    }

    @Override
    public void onFailure(Call<WechatChoiceModel> call, Throwable t) {

    }

    private void setListener() {
        choice_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String URL=wxList.get(position).getUrl();
                // The source field is sent under "description", which CommentDetailActivity shows
                // as its header text. The "title" value is stored there but is not displayed.
                String description=wxList.get(position).getSource();
                String imgurl=wxList.get(position).getFirstImg();
                String title=wxList.get(position).getTitle();
                Intent mintent=new Intent(WxChoiceActivity.this,CommentDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("URL",URL);
                bundle.putString("description",description);
                bundle.putString("imgurl",imgurl);
                bundle.putString("title",title);
                mintent.putExtra("name",bundle);
                startActivity(mintent);
            }
        });
    }
}
