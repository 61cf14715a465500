/*
 * Shows eight shortcut rows that each open a screen, above a three-column grid filled from a
 * network request. onCreateView runs initView, cookfood, initListener and initAnimation in that
 * order. cookfood only enqueues the request, so the grid stays empty until the asynchronous
 * response arrives and sets an adapter. All eight rows share one onClick that switches on the view
 * id, and each row is also passed to CommAnimation.BtnClickAnimation. A failed or unsuccessful
 * request leaves the grid without an adapter.
 */
package com.brimerel.memory.UI.Fragment.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brimerel.memory.Adapter.found.FoundHotCookAdapter;
import com.brimerel.memory.Model.HealthCookModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthCookService;
import com.brimerel.memory.UI.View.DividerGridItemDecoration;
import com.brimerel.memory.activity.found.FoundHotCookFoodActivity;
import com.brimerel.memory.activity.found.FoundHotHabitActivity;
import com.brimerel.memory.activity.found.FoundHotLifeActivity;
import com.brimerel.memory.activity.found.FoundHotLostActivity;
import com.brimerel.memory.activity.found.FoundHotNewsActivity;
import com.brimerel.memory.activity.found.FoundHotRaiseActivity;
import com.brimerel.memory.activity.found.HealthHotBodyActivity;
import com.brimerel.memory.activity.home.HomefoodActivity;
import com.brimerel.memory.utils.CommAnimation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FragmentFoundHot extends Fragment implements View.OnClickListener {

    private View parent;
    private RecyclerView mRecyclerView;
    private RecyclerView.ItemDecoration itemDecoration;
    private LinearLayout life;
    private LinearLayout lost;
    private LinearLayout habit;
    private LinearLayout news;
    private LinearLayout food;
    private LinearLayout cookfood;
    private LinearLayout raise;
    private LinearLayout body;
    /**
     * Items from the last successful response, held only as the list handed to the grid's adapter.
     */
    private List<HealthCookModel.TngouBean> cooklist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parent = LayoutInflater.from(getActivity()).inflate(R.layout.frag_found_hot, null);
        initView();
        // Must follow initView, since the callback writes to mRecyclerView; the callback itself
        // runs only after onCreateView has returned.
        cookfood();
        initListener();
        initAnimation();
        return parent;
    }


    private void initView() {
        life = (LinearLayout) parent.findViewById(R.id.hot_Linear_life);
        lost = (LinearLayout) parent.findViewById(R.id.hot_Linear_lost);
        habit = (LinearLayout) parent.findViewById(R.id.hot_Linear_habit);
        news = (LinearLayout) parent.findViewById(R.id.hot_Linear_news);
        food = (LinearLayout) parent.findViewById(R.id.hot_Linear_food);
        cookfood = (LinearLayout) parent.findViewById(R.id.hot_Linear_cookfood);
        raise = (LinearLayout) parent.findViewById(R.id.hot_Linear_raise);
        body = (LinearLayout) parent.findViewById(R.id.hot_Linear_body);


        mRecyclerView = (RecyclerView) parent.findViewById(R.id.hot_recycler);
        // Three columns per row: if a response holds 20 items they take 7 rows, six full and the
        // last with 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // One divider decoration is created and added once, here in initView.
        itemDecoration = new DividerGridItemDecoration(getActivity());
        mRecyclerView.addItemDecoration(itemDecoration);

    }

    private void initListener() {
        life.setOnClickListener(this);
        lost.setOnClickListener(this);
        habit.setOnClickListener(this);
        news.setOnClickListener(this);
        food.setOnClickListener(this);
        cookfood.setOnClickListener(this);
        raise.setOnClickListener(this);
        body.setOnClickListener(this);
    }

    private void initAnimation() {
        // Each of the eight rows receives the same call with the host activity; this runs after
        // initListener has already set the click listeners.
        CommAnimation.BtnClickAnimation(getActivity(), life);
        CommAnimation.BtnClickAnimation(getActivity(), lost);
        CommAnimation.BtnClickAnimation(getActivity(), habit);
        CommAnimation.BtnClickAnimation(getActivity(), news);
        CommAnimation.BtnClickAnimation(getActivity(), food);
        CommAnimation.BtnClickAnimation(getActivity(), cookfood);
        CommAnimation.BtnClickAnimation(getActivity(), raise);
        CommAnimation.BtnClickAnimation(getActivity(), body);
    }


    @Override
    public void onClick(View v) {
        // A fresh explicit intent with no extras for each tap; an id outside the cases starts
        // nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.hot_Linear_life:
                intent.setClass(getActivity(), FoundHotLifeActivity.class);
                startActivity(intent);
                break;
            case R.id.hot_Linear_lost:
                intent.setClass(getActivity(), FoundHotLostActivity.class);
                startActivity(intent);
                break;
            case R.id.hot_Linear_habit:
                intent.setClass(getActivity(), FoundHotHabitActivity.class);
                startActivity(intent);
                break;
            case R.id.hot_Linear_news:
                intent.setClass(getActivity(), FoundHotNewsActivity.class);
                startActivity(intent);
                break;
            // The food row opens HomefoodActivity from the home package, while every other row
            // opens a screen from the found package.
            case R.id.hot_Linear_food:
                intent.setClass(getActivity(), HomefoodActivity.class);
                startActivity(intent);
                break;
            case R.id.hot_Linear_raise:
                intent.setClass(getActivity(), FoundHotRaiseActivity.class);
                startActivity(intent);
                break;
            case R.id.hot_Linear_cookfood:
                intent.setClass(getActivity(), FoundHotCookFoodActivity.class);
                startActivity(intent);
                break;
            case R.id.hot_Linear_body:
                intent.setClass(getActivity(), HealthHotBodyActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Builds a Retrofit client and enqueues one request with the arguments 1, 1 and 20. Retrofit
     * runs the callback on the main thread, where the list from a successful body becomes a new
     * FoundHotCookAdapter on the grid. onFailure does nothing.
     */
    private void cookfood() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        HealthCookService HotService = retrofit.create(HealthCookService.class);
        Call<HealthCookModel> Call1 = HotService.getResult(1, 1, 20);
        Call1.enqueue(new Callback<HealthCookModel>() {
            @Override
            public void onResponse(Call<HealthCookModel> call, Response<HealthCookModel> response) {
                if (response.isSuccessful()) {
                    cooklist = response.body().getTngou();
                    // A new adapter is set rather than the old one notified, so each response
                    // replaces the grid's contents.
                    mRecyclerView.setAdapter(new FoundHotCookAdapter(getActivity(), cooklist));

                }
            }

            @Override
            public void onFailure(Call<HealthCookModel> call, Throwable t) {
            }
        });
    }

}
