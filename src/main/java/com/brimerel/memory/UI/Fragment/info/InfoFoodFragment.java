/*
 * Fills a GridView with health-knowledge entries from one Retrofit request and opens
 * HealthKnowDetailActivity for a tapped cell. initView finds the grid, sets foodlist to an empty
 * list and, only when NetWorkUtil reports a connection, calls query. The response then replaces
 * foodlist and sets a HealthInfoFoodAdapter built from it. The click listener reads foodlist by
 * position, so it looks up the same list the adapter shows.
 */
package com.brimerel.memory.UI.Fragment.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brimerel.memory.Adapter.info.HealthInfoFoodAdapter;
import com.brimerel.memory.Model.HealthKnowModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.InfoFoodService;
import com.brimerel.memory.activity.Detail.HealthKnowDetailActivity;
import com.brimerel.memory.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InfoFoodFragment extends Fragment {
    int pg;
    int count;
    int mposition;
    private GridView info_food_list;
    /**
     * Starts as an empty ArrayList, then is replaced wholesale by the list from the response
     * rather than appended to.
     */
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
        // An empty list, not null, until data arrives; the grid has no adapter before then, so no
        // cell can be tapped.
        foodlist=new ArrayList<HealthKnowModel.TngouBean>();
        // With no connection, query is never called and the grid stays empty.
        if(NetWorkUtil.isNetworkAvailable(getActivity())){
            //加载数据
            query();
        }
    }


    //点击监听
    private void initListener(){
         info_food_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // The grid position is the index into foodlist, which backs the current adapter.
                 int Id = foodlist.get(position).getId();
                 String title =foodlist.get(position).getTitle();
                 Intent mintent=new Intent(getActivity(),HealthKnowDetailActivity.class);
                 Bundle bundle=new Bundle();
                 bundle.putInt("Id",Id);
                 bundle.putString("title",title);
                 // HealthKnowDetailActivity receives the id and title only inside the Bundle under
                 // the "name" extra, with keys "Id" and "title".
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
                 // The arguments 3, 1 and 20 go to InfoFoodService.getResult as they stand;
                 // enqueue returns at once and Retrofit delivers the result on Android's main
                 // thread.
                 Call<HealthKnowModel> Call1= infoFoodService.getResult(3,1,20);
                 Call1.enqueue(new Callback<HealthKnowModel>() {
                     @Override
                     public void onResponse(Call<HealthKnowModel> call, Response<HealthKnowModel> response) {
                         // A status outside 200 to 299 skips the update, leaving the grid as it
                         // was.
                         if(response.isSuccessful()){
                             foodlist = response.body().getTngou();
                             healthInfoFoodAdapter=new HealthInfoFoodAdapter(getActivity(),foodlist);
                             info_food_list.setAdapter(healthInfoFoodAdapter);
                         }
                     }

                     @Override
                     public void onFailure(Call<HealthKnowModel> call, Throwable t) {

                     }
                 });
    }


    //界面恢复可见
    @Override
    public void onResume(){
        // The lifecycle overrides only forward to super; the request is not cancelled when the
        // fragment stops.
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
