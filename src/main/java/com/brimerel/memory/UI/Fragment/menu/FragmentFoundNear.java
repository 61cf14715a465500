/*
 * Fills three horizontal lists, each from its own network request. onCreateView first runs
 * initView, which gives every list a horizontal LinearLayoutManager and the shared divider, and
 * then starts hotbook, query and common. The three requests are enqueued independently, so their
 * responses can arrive in any order. Each callback sets an adapter only on its own list, and a
 * failed or unsuccessful request leaves that list empty. Each request method builds its own
 * Retrofit client.
 */
package com.brimerel.memory.UI.Fragment.menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimerel.memory.Adapter.found.FoundNearBookAdapter;
import com.brimerel.memory.Adapter.found.FoundNearCommonAdapter;
import com.brimerel.memory.Adapter.found.FoundNearHealthAdapter;
import com.brimerel.memory.Model.HealthAnswerModel;
import com.brimerel.memory.Model.HealthBookModel;
import com.brimerel.memory.Model.HealthKnowModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthAnswerService;
import com.brimerel.memory.Service.HealthBookSubService;
import com.brimerel.memory.Service.InfoFoodService;
import com.brimerel.memory.UI.View.DividerItemDecoration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FragmentFoundNear extends Fragment implements View.OnClickListener {

    private View parent;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * A single decoration instance is added to all three lists, so changing it affects every list.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerView recycler_common;
    private RecyclerView recycler_tool;
    private List<HealthBookModel.ListBean> hotbooklist;
    private FoundNearBookAdapter HotAdapter;
    private List<HealthKnowModel.TngouBean> nearfoodlist;
    private List<HealthAnswerModel.TngouBean> nearcommentlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parent = LayoutInflater.from(getActivity()).inflate(R.layout.frag_found_near, null);
        // initView must come first, because the three request callbacks set adapters on the lists
        // it looks up.
        initView();
        hotbook();
        query();
        common();
        initListener();
        return parent;
    }


    private void initView() {
        mRecyclerView = (RecyclerView) parent.findViewById(R.id.near_recycler_view);
        // The final false keeps the normal, non-reversed order, so the first item sits at the
        // start of the row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Uses the same HORIZONTAL orientation as the layout managers it decorates.
        itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        mRecyclerView.addItemDecoration(itemDecoration);

        recycler_tool = (RecyclerView) parent.findViewById(R.id.near_recycler_tool);
        recycler_tool.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycler_tool.addItemDecoration(itemDecoration);

        recycler_common = (RecyclerView) parent.findViewById(R.id.near_recycler_common);
        recycler_common.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycler_common.addItemDecoration(itemDecoration);
    }


    private void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    /**
     * 精品图书
     */
    private void hotbook() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        HealthBookSubService service = retrofit.create(HealthBookSubService.class);
        // Arguments 9, 1 and 20; on success the items come from getList() rather than getTngou(),
        // because this model exposes them there.
        Call<HealthBookModel> Call1 = service.getResult(9,1,20);
        Call1.enqueue(new Callback<HealthBookModel>() {
            @Override
            public void onResponse(Call<HealthBookModel> call, Response<HealthBookModel> response) {
                if (response.isSuccessful()) {
                    hotbooklist = response.body().getList();

                    // A new adapter per response; nothing else updates this list afterwards.
                    mRecyclerView.setAdapter(new FoundNearBookAdapter(getActivity(), hotbooklist));

                }
            }

            @Override
            public void onFailure(Call<HealthBookModel> call, Throwable t) {
            }
        });
    }

    /**
     * 营养健康饮食
     */
    private void query() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        InfoFoodService service = retrofit.create(InfoFoodService.class);
        // Arguments 10, 2 and 20; the result, kept in nearfoodlist, fills recycler_tool through
        // FoundNearHealthAdapter.
        Call<HealthKnowModel> Call1 = service.getResult(10, 2, 20);
        Call1.enqueue(new Callback<HealthKnowModel>() {
            @Override
            public void onResponse(Call<HealthKnowModel> call, Response<HealthKnowModel> response) {
                if (response.isSuccessful()) {
                    nearfoodlist = response.body().getTngou();
                    recycler_tool.setAdapter(new FoundNearHealthAdapter(getActivity(), nearfoodlist));

                }
            }

            @Override
            public void onFailure(Call<HealthKnowModel> call, Throwable t) {
            }
        });
    }


    /**
     *  养生百科
     */
    private void common() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        HealthAnswerService service = retrofit.create(HealthAnswerService.class);
        // Arguments 2, 2 and 20; the answers fill recycler_common through FoundNearCommonAdapter.
        Call<HealthAnswerModel> Call1 = service.getResult(2, 2, 20);
        Call1.enqueue(new Callback<HealthAnswerModel>() {
            @Override
            public void onResponse(Call<HealthAnswerModel> call, Response<HealthAnswerModel> response) {
                if (response.isSuccessful()) {
                    nearcommentlist = response.body().getTngou();
                    recycler_common.setAdapter(new FoundNearCommonAdapter(getActivity(), nearcommentlist));

                }
            }

            @Override
            public void onFailure(Call<HealthAnswerModel> call, Throwable t) {
            }
        });
    }

}
