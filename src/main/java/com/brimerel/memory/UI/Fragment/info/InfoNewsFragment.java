/*
 * Shows a list of health news items fetched over the network with Retrofit, inside a custom swipe
 * layout that reports both pull-to-refresh and load-more. onCreateView inflates the layout,
 * initView sets up the views and fires the first request, and initListener wires refresh, load and
 * item clicks. Every successful response replaces newslist with the returned items, builds a new
 * adapter over it and scrolls back to mposition, the first visible row saved when scrolling last
 * stopped. A load-more raises count and requests again, so the list is refetched whole rather than
 * appended to. Tapping a row opens the detail screen with that item's id and title.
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
import android.widget.ListView;

import com.brimerel.memory.Adapter.info.HealthInfonewsAdapter;
import com.brimerel.memory.Model.HealthInfoModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthHotService;
import com.brimerel.memory.UI.View.RefreshLayout;
import com.brimerel.memory.activity.Detail.HealthInfoDetailActivity;
import com.brimerel.memory.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InfoNewsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    private View parent;
    private RefreshLayout swipeLayout;
    private ListView info_news_listView;
    private List<HealthInfoModel.TngouBean> newslist;
    private HealthInfonewsAdapter healthInfonewsAdapter;
    /**
     * Page argument passed to getResult; initView sets it to 1 and nothing here changes it.
     */
    int pg;
    /**
     * First visible row recorded when the list last came to rest; news() scrolls back to it after
     * each reload.
     */
    int mposition;
    /**
     * Third argument of getResult, starting at 10; onLoad adds 10 each time, so successive
     * requests pass 10, 20, 30.
     */
    int count;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parent = LayoutInflater.from(getActivity()).inflate(R.layout.frag_info_news, null);
        initView();
        initListener();
        return parent;
    }


    private void initView() {
        info_news_listView = (ListView) parent.findViewById(R.id.info_news_listView);
        newslist = new ArrayList<>();


        swipeLayout = (RefreshLayout) parent.findViewById(R.id.info_news_container);
        swipeLayout.setColorSchemeResources(R.color.color_bule2,
                R.color.color_bule,
                R.color.color_bule2,
                R.color.color_bule3);
        pg = 1;
        count = 10;
        // post runs run() on the UI thread after the view is attached.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
        // Makes the first request and schedules the spinner to stop. The adapter is still null
        // here, so nothing is notified.
        onRefresh();
    }


    /**
     * Builds a Retrofit client and enqueues one asynchronous request; Retrofit delivers the
     * callback on the main thread, so the views can be touched directly there. An unsuccessful
     * response or a failure leaves the current list and adapter as they were.
     */
    private void news() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")
                .build();
        HealthHotService HotService = retrofit.create(HealthHotService.class);
        Call<HealthInfoModel> Call1 = HotService.getResult(5, pg, count);
        Call1.enqueue(new Callback<HealthInfoModel>() {
            @Override
            public void onResponse(Call<HealthInfoModel> call, Response<HealthInfoModel> response) {
                if (response.isSuccessful()) {
                    newslist = response.body().getTngou();
                    healthInfonewsAdapter = new HealthInfonewsAdapter(getActivity(), newslist);
                    info_news_listView.setAdapter(healthInfonewsAdapter);
                    // Each reload swaps in a new adapter, which resets the scroll, so this jumps
                    // back to the saved row; e.g. if the reader stopped with row 12 at the top and
                    // the next response holds 20 items, row 12 is shown again.
                    info_news_listView.setSelection(mposition);
                    // A new scroll listener is set on every successful response, replacing the
                    // previous one.
                    info_news_listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                            //得到当前显示到的分类列表数数
                            if (scrollState == SCROLL_STATE_IDLE) {
                                mposition = info_news_listView.getFirstVisiblePosition();
                            }
                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<HealthInfoModel> call, Throwable t) {
            }
        });
    }


    private void initListener() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadListener(this);
        info_news_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the newslist field at click time, so it indexes the list from the latest
                // response; before any response it is the empty list created in initView.
                int Id = newslist.get(position).getId();
                String title = newslist.get(position).getTitle();
                Intent mintent = new Intent(getActivity(), HealthInfoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Id", Id);
                bundle.putString("title", title);
                // The id and title travel inside a nested Bundle under the key "name", so the
                // detail activity must read that bundle before the "Id" and "title" values.
                mintent.putExtra("name", bundle);
                startActivity(mintent);

            }
        });
    }

    @Override
    public void onRefresh() {
        // Requests the list again; the spinner is hidden after a fixed 2000 ms, and the current
        // adapter, if one exists, is notified.
        if (NetWorkUtil.isNetworkAvailable(getActivity())) {
            news();
        }
        swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
                if (NetWorkUtil.isNetworkAvailable(getActivity()) && healthInfonewsAdapter != null) {
                    healthInfonewsAdapter.notifyDataSetChanged();
                }
            }
        }, 2000);
    }

    /**
     * Waits 2000 ms and hides the loading indicator, then adds 10 to count even when offline and
     * requests again only when the network is available; a skipped request still leaves the raised
     * count for the next one.
     */
    @Override
    public void onLoad() {
        swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setLoading(false);
                count = count + 10;
                if (NetWorkUtil.isNetworkAvailable(getActivity())) {
                    news();
                    if (healthInfonewsAdapter != null) {
                        healthInfonewsAdapter.notifyDataSetChanged();
                    }
                }

            }
        }, 2000);
    }

    /**
     * These lifecycle overrides only call through to Fragment.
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
