/*
 * Shows health-knowledge entries in a GridView inside a RefreshLayout that supports
 * pull-to-refresh and load-more. query rebuilds the Retrofit service and requests 20 + count rows.
 * Each successful response replaces foodlist, sets a new adapter, restores the scroll position
 * saved in mposition and installs a scroll listener that updates mposition when scrolling stops.
 * onRefresh repeats the request after a delay, while onLoad first raises count by 10, so the grid
 * grows by re-fetching a larger first page rather than by appending.
 */
package com.brimerel.memory.UI.Fragment.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brimerel.memory.Adapter.info.HealthInfoFoodAdapter;
import com.brimerel.memory.Model.HealthKnowModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.InfoFoodService;
import com.brimerel.memory.UI.View.RefreshLayout;
import com.brimerel.memory.activity.Detail.HealthKnowDetailActivity;
import com.brimerel.memory.utils.NetWorkUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InfoHealthFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener{
    int pg;
    /**
     * Extra rows on top of 20; it starts at 0 and only onLoad raises it, so a refresh keeps the
     * size reached so far.
     */
    int count;
    /**
     * First visible grid position, saved when scrolling becomes idle and reapplied after every new
     * adapter; starts at 0.
     */
    int mposition;
    private RefreshLayout swipeLayout;
    private GridView info_food_list;
    private List<HealthKnowModel.TngouBean> foodlist;
    private HealthInfoFoodAdapter healthInfoFoodAdapter;
    private View parent;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parent = LayoutInflater.from(getActivity()).inflate(R.layout.frag_info_food, null);
        initView();
        initListener();
        return parent;
    }


    //初始化
    private void initView() {
        info_food_list = (GridView) parent.findViewById(R.id.info_food_list);
        swipeLayout = (RefreshLayout) parent.findViewById(R.id.info_food_container);

        // Without a connection the first query is skipped, but a later pull-to-refresh calls query
        // without this check.
        if(NetWorkUtil.isNetworkAvailable(getActivity())){
            //加载数据
            query();
        }
    }


    //刷新、加载更多和点击监听
    private void initListener(){
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadListener(this);

         info_food_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // position indexes foodlist, the list behind the current adapter, including rows
                 // added by load-more.
                 int Id = foodlist.get(position).getId();
                 String title =foodlist.get(position).getTitle();
                 Intent mintent=new Intent(getActivity(),HealthKnowDetailActivity.class);
                 Bundle bundle=new Bundle();
                 bundle.putInt("Id",Id);
                 bundle.putString("title",title);
                 mintent.putExtra("name",bundle);
                 startActivity(mintent);


             }
         });
    }

    //健康百科查询
    private  void query() {
                 Retrofit retrofit=new Retrofit
                         .Builder()
                         .addConverterFactory(GsonConverterFactory.create())
                         .baseUrl("http://www.tngou.net/")
                         .build();

                 InfoFoodService infoFoodService=retrofit.create(InfoFoodService.class);
                 // Category 10, page 1: 20 rows, and 10 more for each load-more so far.
                 Call<HealthKnowModel> Call1= infoFoodService.getResult(10,1,20+count);
                 Call1.enqueue(new Callback<HealthKnowModel>() {
                     @Override
                     public void onResponse(Call<HealthKnowModel> call, Response<HealthKnowModel> response) {
                         if(response.isSuccessful()){
                             foodlist = response.body().getTngou();

                             healthInfoFoodAdapter = new HealthInfoFoodAdapter(getActivity(),foodlist);
                             info_food_list.setAdapter(healthInfoFoodAdapter);
                             // A fresh adapter starts the grid at the top, so the saved position
                             // is restored; for example, with mposition 25, a load that returns 30
                             // rows shows item 25 first.
                             info_food_list.setSelection(mposition);
                             // The listener is installed again on each response; a GridView holds
                             // one scroll listener, so the new one replaces the old.
                             info_food_list.setOnScrollListener(new AbsListView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                                        // Only the idle state records the position, so positions
                                        // passed during a fling are not stored.
                                        if (scrollState == SCROLL_STATE_IDLE) {
                                            //获取到当前ListView的位置，然后存储到全局临时变量
                                            mposition = info_food_list.getFirstVisiblePosition();
                                        }
                                    }

                                    @Override
                                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                                    }
                                });
                         }
                     }

                     @Override
                     public void onFailure(Call<HealthKnowModel> call, Throwable t) {

                     }
                 });
    }

    //下拉刷新和加载更多
    @Override
    public void onRefresh(){
        // Runs on the UI thread after 2000 ms. It hides the spinner and requests the grid again;
        // the response sets a new adapter.
        swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
                query();
            }
        },2000);
    }
    @Override
    public void onLoad(){
        swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // setLoading(false) runs before the new request starts, so the load indicator
                // hides before the rows arrive.
                swipeLayout.setLoading(false);
                // count grows by 10 on each load-more, so the next request asks for 10 rows more.
                count=count+10;
                // For example, after the third load count is 30, so this request asks for 50 rows.
                query();
                // query only enqueues, so this notifies the adapter still attached; the larger
                // list arrives later through a new adapter.
                healthInfoFoodAdapter.notifyDataSetChanged();
            }
        },2000);
    }


    //界面恢复可见
    @Override
    public void onResume(){
        // Lifecycle overrides only call super; pending postDelayed runnables and calls are not
        // removed here.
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
