/*
 * Shows a list of health news fetched once from the web service, reusing the same layout and
 * ListView id as InfoCareFragment. initView looks up the list and requests data only when
 * NetWorkUtil reports a connection. The asynchronous response stores the rows in newslist and sets
 * a new HealthInfonewsAdapter. A tap reads that list by position and starts
 * HealthInfoDetailActivity.
 */
package com.brimerel.memory.UI.Fragment.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brimerel.memory.Adapter.info.HealthInfonewsAdapter;
import com.brimerel.memory.Model.HealthInfoModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthHotService;
import com.brimerel.memory.activity.Detail.HealthInfoDetailActivity;
import com.brimerel.memory.utils.NetWorkUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InfoDieaseFragment extends Fragment {

    private ListView info_care_listView;
    private List<HealthInfoModel.TngouBean> newslist;
    private View parent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflated without a parent view; initView and initListener both read parent, so it must
        // be set before they run.
        parent=LayoutInflater.from(getActivity()).inflate(R.layout.frag_info_care,null);
        initView();
        initListener();
        return parent;
    }

    //按id初始化
    private void initView(){
        info_care_listView= (ListView) parent.findViewById(R.id.info_care_listView);
        if(NetWorkUtil.isNetworkAvailable(getActivity())){
            //加载消息数据
            news();
        }

    }


    //加载网络数据
    private void news(){
        Retrofit retrofit=new Retrofit
                .Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();

        HealthHotService infoHotService=retrofit.create(HealthHotService.class);
        //疾病的结果
        Call<HealthInfoModel> Call1= infoHotService.getResult(7,1,20);
        // The request differs from InfoCareFragment only in its first argument, 7 instead of 2;
        // enqueue returns at once and the result arrives in the callback.
        Call1.enqueue(new Callback<HealthInfoModel>() {
            @Override
            public void onResponse(Call<HealthInfoModel> call, Response<HealthInfoModel> response) {
                if(response.isSuccessful()){
                    // response.body() is read only after a 2xx status, and the returned list
                    // becomes both the adapter's data and the source for click lookups.
                    newslist = response.body().getTngou();
                    info_care_listView.setAdapter(new HealthInfonewsAdapter(getActivity(),newslist));
                }
            }

            // A network or conversion failure changes nothing, so a list that was empty stays
            // empty.
            @Override
            public void onFailure(Call<HealthInfoModel> call, Throwable t) {

            }
        });

    }

    //点击监听
    private void initListener(){
        /**
         *参数：（父级访问、点中控件、所在位置、列表用唯一索引来定位）定位获取点击数据
         */
        info_care_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the adapter built on newslist, so it is a valid index into
                // that list.
                int Id = newslist.get(position).getId();
                String title =newslist.get(position).getTitle();
                Intent mintent=new Intent(getActivity(),HealthInfoDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("Id",Id);
                bundle.putString("title",title);
                // The id and title travel inside a Bundle stored under the "name" extra, with keys
                // "Id" and "title".
                mintent.putExtra("name",bundle);
                startActivity(mintent);
            }
        });
    }




    //界面恢复可见
    @Override
    public void onResume(){
        // Lifecycle overrides only call super; the enqueued call is not tied to them.
        super.onResume();
    }
    //暂停
    @Override
    public void onPause(){
        super.onPause();
    }
    //不可见之前
    @Override
    public void onStop(){
        super.onStop();
    }
    //销毁界面
    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
