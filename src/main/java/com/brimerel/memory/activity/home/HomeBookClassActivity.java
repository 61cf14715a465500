/*
 * Shows book classes in first_listView and the books of one class in the sub_listview grid.
 * selectedClassId, starting at 1, is the state the two halves share. A class tap sets it, blanks
 * the grid and calls subbook again, and subbook keeps the id it asked for so that a late answer
 * for another class is dropped. A book tap opens HealthBookDetailActivity with the book's id and
 * name, and the back button finishes the activity.
 */
package com.brimerel.memory.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimerel.memory.Adapter.home.HomeBookClassAdapter;
import com.brimerel.memory.Adapter.home.HomeBookSubAdapter;
import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.HealthBookClassModel;
import com.brimerel.memory.Model.HealthBookModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthBookClassService;
import com.brimerel.memory.Service.HealthBookSubService;
import com.brimerel.memory.activity.Detail.HealthBookDetailActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeBookClassActivity extends BaseActivity implements View.OnClickListener{
    private ImageView btn_back;
    private TextView head_title;
    private ListView first_listView;
    private GridView sub_listview;
    private List<HealthBookClassModel.TngouBean> classlist;
    /**
     * Backs the grid. It is cleared on a class tap and replaced by each accepted subbook response.
     */
    private List<HealthBookModel.ListBean> sublist;
    /**
     * Created in classbook's callback. The class-row listener uses it to mark the tapped row.
     */
    HomeBookClassAdapter homeBookClassAdapter;
    /**
     * Class whose books the grid shows. It starts at 1 so the grid can load before any class is
     * tapped.
     */
    int selectedClassId=1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_book);
        // initView must run before initListener and before the requests, because both use the
        // views it binds.
        initView();
        initListener();
        // Both requests run at the same time. subbook does not wait for classbook because it reads
        // only selectedClassId.
        classbook();
        subbook();
    }
    private void initView() {
        head_title=(TextView)findViewById(R.id.head_title);
        head_title.setText("健康图书");
        btn_back=(ImageView)findViewById(R.id.btn_back);
        first_listView=(ListView)findViewById(R.id.first_listView);
        sub_listview=(GridView)findViewById(R.id.sub_listview);
        // Starts as an empty list, so sublist is not null before the first subbook response
        // arrives.
        sublist=new ArrayList<>();

    }
    private void initListener() {
        btn_back.setOnClickListener(this);
        first_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped position to the adapter. notifyDataSetInvalidated then makes
                // the ListView rebuild its rows.
                homeBookClassAdapter.setSelectItem(position);
                // Must be set before subbook runs, because subbook reads it both as the id to
                // request and as the value its response is checked against.
                selectedClassId=classlist.get(position).getId();
                homeBookClassAdapter.notifyDataSetInvalidated();
                // Clearing the list and attaching an adapter over it blanks the grid at once, so
                // the previous class's books are not shown while the new request runs.
                sublist.clear();
                sub_listview.setAdapter(new HomeBookSubAdapter(HomeBookClassActivity.this,sublist));
                subbook();
            }
        });
        sub_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes sublist because the grid's current adapter was built on
                // that same list.
                int Id=sublist.get(position).getId();
                String title=sublist.get(position).getName();
                Intent mintent=new Intent(HomeBookClassActivity.this, HealthBookDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("Id",Id);
                bundle.putString("title",title);
                // The id and name travel as one Bundle under the extra key "name", with the keys
                // "Id" and "title".
                mintent.putExtra("name",bundle);
                startActivity(mintent);
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Only btn_back registers this listener, so the default branch does nothing.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void classbook() {

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")//设置服务器路径
                .build();

        HealthBookClassService ClassService=retrofit.create(HealthBookClassService.class);

        Call<HealthBookClassModel> Call1= ClassService.getResult();
         Call1.enqueue(new Callback<HealthBookClassModel>() {
             @Override
             public void onResponse(Call<HealthBookClassModel> call, Response<HealthBookClassModel> response) {
                 // The adapter is kept in homeBookClassAdapter so that later row taps can mark the
                 // selection. An unsuccessful response leaves the list empty.
                 if (response.isSuccessful()){
                     classlist=response.body().getTngou();
                     homeBookClassAdapter=new HomeBookClassAdapter(HomeBookClassActivity.this,classlist);
                     first_listView.setAdapter(homeBookClassAdapter);
                 }
             }

             @Override
             public void onFailure(Call<HealthBookClassModel> call, Throwable t) {
             }
         });
    }

    private void subbook() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")//设置服务器路径
                .build();

        HealthBookSubService subService=retrofit.create(HealthBookSubService.class);
        // Snapshot of the selection at request time. For example, if class 3 and then class 5 are
        // tapped quickly, the answer for 3 arrives with classid 3 while selectedClassId is 5, and
        // it is ignored.
        final int classid=selectedClassId;
        // Asks for the books of classid, passing the fixed arguments 1 and 20.
        Call<HealthBookModel> Call1=subService.getResult(classid,1,20);
        Call1.enqueue(new Callback<HealthBookModel>() {
            @Override
            public void onResponse(Call<HealthBookModel> call, Response<HealthBookModel> response) {
                // A response for a class that is no longer selected is dropped.
                if (response.isSuccessful() && classid==selectedClassId){
                    // Each response replaces sublist and the grid's adapter, so the grid shows
                    // only the books of the current selectedClassId.
                    sublist=response.body().getList();
                    sub_listview.setAdapter(new HomeBookSubAdapter(HomeBookClassActivity.this,sublist));
                }
            }
            // A failed request leaves the grid blank after a class tap, since the grid was already
            // cleared.
            @Override
            public void onFailure(Call<HealthBookModel> call, Throwable t) {
            }
        });

    }
}
