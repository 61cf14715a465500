/*
 * Builds a home screen with eight shortcut tiles and three lists loaded from remote endpoints.
 * onCreateView inflates the layout and looks up the views. When the network is available it starts
 * three asynchronous Retrofit requests, then adds click animations and listeners. Each request's
 * callback stores its result in a list field and sets an adapter on one of the two grids or on the
 * list. The item click listeners read those same fields by position and open a detail activity
 * with the item's id and title. Each tile opens its own activity, and a request that fails or is
 * unsuccessful leaves its view empty.
 */
package com.brimerel.memory.UI.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brimerel.memory.Adapter.HealthAnswerAdapter;
import com.brimerel.memory.Adapter.HealthLifeAdapter;
import com.brimerel.memory.Adapter.info.HealthInfonewsAdapter;
import com.brimerel.memory.Model.HealthAnswerModel;
import com.brimerel.memory.Model.HealthInfoModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthAnswerService;
import com.brimerel.memory.Service.HealthHotService;
import com.brimerel.memory.activity.Detail.HealthAnswerDetailActivity;
import com.brimerel.memory.activity.Detail.HealthInfoDetailActivity;
import com.brimerel.memory.activity.home.HomeBookClassActivity;
import com.brimerel.memory.activity.home.HomeCareActivity;
import com.brimerel.memory.activity.home.HomeCommentActivity;
import com.brimerel.memory.activity.home.HomeHealthActivity;
import com.brimerel.memory.activity.home.HomeHeartActivity;
import com.brimerel.memory.activity.home.HomeLostActivity;
import com.brimerel.memory.activity.home.HomefoodActivity;
import com.brimerel.memory.activity.home.HometoolActivity;
import com.brimerel.memory.utils.CommAnimation;
import com.brimerel.memory.utils.NetWorkUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeFragment extends Fragment implements View.OnClickListener {
    private LinearLayout food, lost, heart, care, lifetool, health, comment, book;
    private View parent;
    private GridView home_answer, home_news;
    private ListView home_info;
    /**
     * These three lists stay null until their request succeeds. Each callback sets the list before
     * it sets the adapter built from that list, so a view has no items to click until its list
     * field is filled.
     */
    private List<HealthAnswerModel.TngouBean> answerlist;
    private List<HealthInfoModel.TngouBean> newslist;
    private List<HealthInfoModel.TngouBean> lifelist;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null root, so the fragment's container gives no layout
        // params to the root view.
        parent = LayoutInflater.from(getActivity()).inflate(R.layout.frag_home, null);
        initview();
        // initview must run first, because the animation and listener setup use the views it looks
        // up.
        initAnimation();
        initListener();
        return parent;
    }

    private void initview() {
        food = (LinearLayout) parent.findViewById(R.id.home_Linear_food);
        lost = (LinearLayout) parent.findViewById(R.id.home_Linear_lost);
        heart = (LinearLayout) parent.findViewById(R.id.home_Linear_heart);
        care = (LinearLayout) parent.findViewById(R.id.home_Linear_care);
        lifetool = (LinearLayout) parent.findViewById(R.id.home_LinearL_lifetool);
        health = (LinearLayout) parent.findViewById(R.id.home_Linear_health);
        comment = (LinearLayout) parent.findViewById(R.id.home_Linear_comment);
        book = (LinearLayout) parent.findViewById(R.id.home_Linea_book);
        home_answer = (GridView) parent.findViewById(R.id.home_answer);
        home_news = (GridView) parent.findViewById(R.id.home_news);
        home_info = (ListView) parent.findViewById(R.id.home_info);
        // With no connection no request is sent, and the three views never get an adapter; nothing
        // in this class retries later.
        if(NetWorkUtil.isNetworkAvailable(getActivity())){
            answer();
            health();
            info();
        }

    }

    /**
     * Builds its own Retrofit with a Gson converter, which turns the JSON body into
     * HealthAnswerModel. It requests id 2, page 1 and 4 rows, and the answers it gets back fill
     * the home_answer grid.
     */
    private void answer() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        Call<HealthAnswerModel> Call1 = retrofit.create(HealthAnswerService.class).getResult(2, 1, 4);
        // enqueue sends the request in the background. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, so the adapter can be set on the view directly.
        Call1.enqueue(new Callback<HealthAnswerModel>() {
            @Override
            public void onResponse(Call<HealthAnswerModel> call, Response<HealthAnswerModel> response) {
                // isSuccessful is true only for HTTP 2xx. Any other status is dropped without a
                // message, just as onFailure does.
                if (response.isSuccessful()) {
                    answerlist = response.body().getTngou();
                    home_answer.setAdapter(new HealthAnswerAdapter(getActivity(), answerlist));

                }
            }

            @Override
            public void onFailure(Call<HealthAnswerModel> call, Throwable t) {

            }
        });
    }

    /**
     * Requests id 3, page 2 and 8 rows from HealthHotService and shows them in home_news through
     * HealthLifeAdapter. The result goes into lifelist, which the home_news click listener reads.
     */
    private void health() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        Call<HealthInfoModel> Call1 = retrofit.create(HealthHotService.class).getResult(3, 2, 8);
        Call1.enqueue(new Callback<HealthInfoModel>() {
            @Override
            public void onResponse(Call<HealthInfoModel> call, Response<HealthInfoModel> response) {
                if (response.isSuccessful()) {
                    lifelist = response.body().getTngou();
                    home_news.setAdapter(new HealthLifeAdapter(getActivity(), lifelist));

                }
            }

            @Override
            public void onFailure(Call<HealthInfoModel> call, Throwable t) {

            }
        });
    }

    /**
     * Calls the same endpoint as health() but asks for id 2, page 1 and 20 rows, and puts the
     * result in newslist and the home_info ListView. The two requests share no state, so they can
     * finish in either order.
     */
    private void info() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        Call<HealthInfoModel> Call1 = retrofit.create(HealthHotService.class).getResult(2, 1, 20);
        Call1.enqueue(new Callback<HealthInfoModel>() {
            @Override
            public void onResponse(Call<HealthInfoModel> call, Response<HealthInfoModel> response) {
                if (response.isSuccessful()) {
                    newslist = response.body().getTngou();
                    home_info.setAdapter(new HealthInfonewsAdapter(getActivity(), newslist));

                }
            }

            @Override
            public void onFailure(Call<HealthInfoModel> call, Throwable t) {

            }
        });
    }

    /**
     * Passes each of the eight tiles to CommAnimation.BtnClickAnimation; initListener attaches
     * click listeners to these same tiles.
     */
    private void initAnimation() {
        CommAnimation.BtnClickAnimation(getActivity(), food);
        CommAnimation.BtnClickAnimation(getActivity(), lost);
        CommAnimation.BtnClickAnimation(getActivity(), heart);
        CommAnimation.BtnClickAnimation(getActivity(), care);
        CommAnimation.BtnClickAnimation(getActivity(), lifetool);
        CommAnimation.BtnClickAnimation(getActivity(), health);
        CommAnimation.BtnClickAnimation(getActivity(), comment);
        CommAnimation.BtnClickAnimation(getActivity(), book);
    }

    private void initListener() {
        food.setOnClickListener(this);
        lost.setOnClickListener(this);
        heart.setOnClickListener(this);
        care.setOnClickListener(this);
        lifetool.setOnClickListener(this);
        health.setOnClickListener(this);
        comment.setOnClickListener(this);
        book.setOnClickListener(this);
        // The position indexes answerlist directly, because the adapter on home_answer was built
        // from this same list.
        home_answer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int Id = answerlist.get(position).getId();
                String title = answerlist.get(position).getTitle();
                // Detail screens get a Bundle under the extra key "name" that holds "Id" and
                // "title". The detail activity must read exactly these keys.
                Intent mintent = new Intent(getActivity(), HealthAnswerDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Id", Id);
                bundle.putString("title", title);
                mintent.putExtra("name", bundle);
                startActivity(mintent);
            }
        });
        // home_news and home_info both open HealthInfoDetailActivity, reading the id and title
        // from lifelist and newslist respectively.
        home_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int Id = lifelist.get(position).getId();
                String title = lifelist.get(position).getTitle();
                Intent mintent = new Intent(getActivity(), HealthInfoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Id", Id);
                bundle.putString("title", title);
                mintent.putExtra("name", bundle);
                startActivity(mintent);
            }
        });
        home_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int Id = newslist.get(position).getId();
                String title = newslist.get(position).getTitle();
                Intent mintent = new Intent(getActivity(), HealthInfoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Id", Id);
                bundle.putString("title", title);
                mintent.putExtra("name", bundle);
                startActivity(mintent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One Intent is shared by all cases, and each case sets only its target class. An id that
        // matches no case reaches default and starts nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.home_Linear_food:
                intent.setClass(getActivity(), HomefoodActivity.class);
                startActivity(intent);
                break;
            case R.id.home_Linear_lost:
                intent.setClass(getActivity(), HomeLostActivity.class);
                startActivity(intent);
                break;
            case R.id.home_Linear_heart:
                intent.setClass(getActivity(), HomeHeartActivity.class);
                startActivity(intent);
                break;
            case R.id.home_Linear_care:
                intent.setClass(getActivity(), HomeCareActivity.class);
                startActivity(intent);
                break;
            case R.id.home_LinearL_lifetool:
                intent.setClass(getActivity(), HometoolActivity.class);
                startActivity(intent);
                break;
            case R.id.home_Linear_health:
                intent.setClass(getActivity(), HomeHealthActivity.class);
                startActivity(intent);
                break;
            case R.id.home_Linear_comment:
                intent.setClass(getActivity(), HomeCommentActivity.class);
                startActivity(intent);
                break;
            case R.id.home_Linea_book:
                intent.setClass(getActivity(), HomeBookClassActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * These lifecycle overrides only call the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
