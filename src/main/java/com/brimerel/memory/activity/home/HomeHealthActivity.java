/*
 * Fetches one list from InfoFoodService with the fixed arguments 10, 1 and 20 and shows it in
 * home_health_list through HomeHealthAdapter. A tap opens HealthKnowDetailActivity with that
 * item's id and title. The fetch is started from initView and only if NetWorkUtil reports a
 * network, so offline the list stays empty. healthlist, set only by a successful response, is the
 * list that the adapter draws and the click handler indexes.
 */
package com.brimerel.memory.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimerel.memory.Adapter.home.HomeHealthAdapter;
import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.Model.HealthKnowModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.InfoFoodService;
import com.brimerel.memory.activity.Detail.HealthKnowDetailActivity;
import com.brimerel.memory.utils.CommAnimation;
import com.brimerel.memory.utils.NetWorkUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeHealthActivity extends BaseActivity  implements View.OnClickListener{
    private ImageView btn_back;
    private TextView head_title;
    private ListView home_health_list;
    /**
     * Null until a successful response. The list has rows only after that, so taps always find it
     * set.
     */
    private List<HealthKnowModel.TngouBean> healthlist;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_health);
        // Must run before initAnimation and initListener, which use the btn_back and
        // home_health_list views it binds.
        initView();
        initAnimation();
        initListener();
    }
    private void initView() {
        head_title=(TextView)findViewById(R.id.head_title);
        head_title.setText("四季养生");
        btn_back=(ImageView)findViewById(R.id.btn_back);
        home_health_list=(ListView)findViewById(R.id.home_health_list);
        // Offline, no request is made and there is no later retry.
        if (NetWorkUtil.isNetworkAvailable(this)) {
            query();
        }
    }
    private void query() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")//设置网络请求Url
                .build();
        InfoFoodService service=retrofit.create(InfoFoodService.class);

        // Same service as the care and heart screens; only the first fixed argument differs, here
        // 10.
        Call<HealthKnowModel> Call1=service.getResult(10,1,20);
        Call1.enqueue(new Callback<HealthKnowModel>() {
            @Override
            public void onResponse(Call<HealthKnowModel> call, Response<HealthKnowModel> response) {
                // An unsuccessful response is dropped and leaves the list empty.
                if (response.isSuccessful()){
                    healthlist=response.body().getTngou();
                    home_health_list.setAdapter(new HomeHealthAdapter(HomeHealthActivity.this,healthlist));

                }
            }

            // Failures are ignored silently.
            @Override
            public void onFailure(Call<HealthKnowModel> call, Throwable t) {
            }
        });
    }

    private void initAnimation() {
        CommAnimation.BtnClickAnimation(this,btn_back);
    }
    private void initListener() {
        btn_back.setOnClickListener(this);
        home_health_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes healthlist because HomeHealthAdapter was built on that same
                // list.
                int Id=healthlist.get(position).getId();
                String title=healthlist.get(position).getTitle();
                Intent mintent=new Intent(HomeHealthActivity.this, HealthKnowDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("Id",Id);
                bundle.putString("title",title);
                // The detail screen gets one Bundle under the extra key "name", with the keys "Id"
                // and "title".
                mintent.putExtra("name",bundle);
                startActivity(mintent);
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Only btn_back uses this listener; other ids do nothing.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
