/*
 * Shows health news in a ListView under a SwipeRefreshLayout. initView starts with an empty list
 * and a count of 5, sends the first request at once, attaches the listeners and styles the
 * spinner. news builds a Retrofit service, passes pg and count, and on a successful response
 * replaces newslist and sets a new InfoHotAdapter. Every pull calls news again with the same
 * arguments, and both callbacks stop the spinner.
 */
package com.brimerel.memory.UI.Fragment.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brimerel.memory.Adapter.info.InfoHotAdapter;
import com.brimerel.memory.Model.HealthInfoModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthHotService;
import com.brimerel.memory.activity.Detail.HealthInfoDetailActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InfoHotFragment extends Fragment{
    /**
     * Passed as the second argument to getResult; nothing here changes it, so every request uses
     * 1.
     */
    int pg=1;
    /**
     * Set to 5 in initView and never changed afterwards; it is passed as the third argument to
     * getResult.
     */
    int count;
    int mposition;
     private SwipeRefreshLayout mSwipeRefresh;//下拉刷新
    private ListView info_hot_listView;
    private InfoHotAdapter infoHotAdapter;
    private List<HealthInfoModel.TngouBean> newslist;
    private View parent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        parent=LayoutInflater.from(getActivity()).inflate(R.layout.frag_info_hot,null);
        initView();
        return parent;
    }

    //初始化
    private  void initView(){
        // An empty list, so the field is not null before the first response.
        newslist=new ArrayList<HealthInfoModel.TngouBean>();
        info_hot_listView= (ListView) parent.findViewById(R.id.info_hot_listView);
        mSwipeRefresh = (SwipeRefreshLayout) parent.findViewById(R.id.info_hot_container);
        count=5;
        // Unlike the other info fragments, no NetWorkUtil check guards this first request; a
        // failure just stops the spinner.
        news();
        initListener();
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeResources(R.color.sky_blue);
            // The end offset is 24 dp converted to pixels; at density 2.0 that is 48 px, and the
            // int cast truncates any fraction.
            mSwipeRefresh.setProgressViewOffset(true,0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    getResources().getDisplayMetrics()));
        }

    }


    //加载网络资源
    private void news(){
        Retrofit retrofit=new Retrofit
                .Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        HealthHotService infoHotService=retrofit.create(HealthHotService.class);
        // With pg 1 and count 5 from initView, this becomes getResult(6, 1, 5); 6 is passed as it
        // stands.
        Call<HealthInfoModel> Call1= infoHotService.getResult(6,pg,count);
        Call1.enqueue(new Callback<HealthInfoModel>() {
            @Override
            public void onResponse(Call<HealthInfoModel> call, Response<HealthInfoModel> response) {
                if(response.isSuccessful()){
                    newslist = response.body().getTngou();
                    infoHotAdapter=new InfoHotAdapter(getActivity(),newslist);
                    info_hot_listView.setAdapter(infoHotAdapter);
                }
                // Placed outside the isSuccessful check, so a non-2xx status also ends the
                // spinner.
                mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<HealthInfoModel> call, Throwable t) {
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    //处理点击监听
    private void initListener(){
        // A pull requests the list again; the response or failure stops the spinner.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                news();
            }
        });
        info_hot_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes newslist, the list the current adapter was built from.
                int Id = newslist.get(position).getId();
                String title =newslist.get(position).getTitle();
                Intent mintent=new Intent(getActivity(),HealthInfoDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("Id",Id);
                bundle.putString("title",title);
                // The detail activity receives the values only through the Bundle under "name",
                // with keys "Id" and "title".
                mintent.putExtra("name",bundle);
                startActivity(mintent);
            }
        });

    }

    //界面恢复可见
    @Override
    public void onResume(){
        // Lifecycle overrides only call super; an enqueued call is not cancelled when the view
        // goes away.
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
