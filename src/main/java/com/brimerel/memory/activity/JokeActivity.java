/*
 * Fetches a list of jokes from a remote service and shows them in a ListView through JokeAdapter.
 * The request is made only when NetWorkUtil reports a connection. The list sits inside the
 * response body's showapi_res_body object, which query() unwraps before it builds the adapter. The
 * rows have no click handling.
 */
package com.brimerel.memory.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.brimerel.memory.Adapter.JokeAdapter;
import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.JokeModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.JokeService;
import com.brimerel.memory.utils.NetWorkUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JokeActivity extends BaseActivity {

    private ListView joke_listView;
    /**
     * Assigned from the response and handed to JokeAdapter; nothing else reads it.
     */
    private List<JokeModel.ShowapiResBodyBean.ListBean> jokelist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joke_content);
        initView();
    }

    private void initView() {
        joke_listView = (ListView) findViewById(R.id.joke_listView);
        // 判断网络是否连接，没有连接则无法进行查询
        if (NetWorkUtil.isNetworkAvailable(this)) {
            query();
        }
    }

    private void query() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://route.showapi.com/").build();
        JokeService JokeService=retrofit.create(JokeService.class);
        Call<JokeModel> Call = JokeService.getResult("YOUR_SHOWAPI_SIGN",0);
        Call.enqueue(new Callback<JokeModel>() {
            @Override
            public void onResponse(Call<JokeModel> call, Response<JokeModel> response) {
                if(response.isSuccessful()){

                    jokelist=response.body().getShowapi_res_body().getList();
                    // onResponse runs on the main thread under Retrofit on Android, so the
                    // ListView can be updated directly here. On failure or a non-2xx status the
                    // list stays empty.
                    joke_listView.setAdapter(new JokeAdapter(JokeActivity.this,jokelist));
                }
            }

            @Override
            public void onFailure(Call<JokeModel> call, Throwable t) {

            }
        });
    }
}
