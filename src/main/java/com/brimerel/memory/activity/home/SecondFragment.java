/*
 * Fragment that shows a grid of entries for one category id supplied in its arguments. onCreate
 * resolves that id into numid. onCreateView inflates the layout and immediately calls subbook,
 * whose asynchronous success callback fills sublist and binds it to the grid via
 * HomeBookSubAdapter. Each view creation sends a new request.
 */
package com.brimerel.memory.activity.home;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.brimerel.memory.Adapter.home.HomeBookSubAdapter;
import com.brimerel.memory.Model.HealthBookModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthBookSubService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SecondFragment extends Fragment{
    /**
     * Argument key; the value is read with getInt, so callers must store an int under it.
     */
    public static final String ITEM_ID = "item_id";
    /**
     * Used when the arguments lack ITEM_ID; kept as a string and parsed back to an int in subbook.
     */
    String numid = "1";
    private GridView sub_listview;
    private List<HealthBookModel.ListBean> sublist;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // getArguments must return a Bundle here. For example, with ITEM_ID set to 7, numid
        // becomes "7" and subbook sends 7 as the first request argument.
        if (getArguments().containsKey(ITEM_ID))
            numid = String.valueOf(getArguments().getInt(ITEM_ID, 0));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.home_second_fragment, container, false);
        sub_listview = (GridView) view.findViewById(R.id.sub_listview);
        // The request starts only after sub_listview is assigned, because the callback writes to
        // it.
        subbook();
        return view;
    }
    private void subbook(){
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        //创建 网络请求接口 的实例
        HealthBookSubService request = retrofit.create(HealthBookSubService.class);
        //对 发送请求 进行封装
        Call<HealthBookModel> Call = request.getResult(Integer.parseInt(numid),1,20);
        //发送网络请求(异步)
        Call.enqueue(new Callback<HealthBookModel>() {
            //请求成功时回调
            @Override
            public void onResponse(Call<HealthBookModel> call, Response<HealthBookModel> response) {
                if(response.isSuccessful()){
                    sublist = response.body().getList();
                    // getActivity supplies the adapter's context at callback time; the grid gets a
                    // fresh adapter on each success.
                    sub_listview.setAdapter(new HomeBookSubAdapter(getActivity(),sublist));
                }
            }
            //请求失败时回调
            @Override
            public void onFailure(Call<HealthBookModel> call, Throwable throwable) {

            }
        });
    }
}
