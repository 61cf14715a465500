/*
 * Starts one asynchronous fetch of book classes when the view is created and fills first_listView
 * from its callback. classlist is set only by a successful response, and the rows are built from
 * that same list, so a row position always indexes classlist. A failed or unsuccessful fetch
 * leaves the list empty, and then there are no rows to tap.
 */
package com.brimerel.memory.activity.home;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brimerel.memory.Adapter.home.HomeBookClassAdapter;
import com.brimerel.memory.Model.HealthBookClassModel;
import com.brimerel.memory.R;
import com.brimerel.memory.Service.HealthBookClassService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shows the book classes in a list. A tap shows a new SecondFragment with the tapped class's id in
 * its arguments.
 */
public class FirstFragment extends Fragment implements AdapterView.OnItemClickListener {
    private ListView first_listView;
    /**
     * Set only in onResponse. It is the list handed to the adapter, so the click handler can index
     * it by row position.
     */
    private List<HealthBookClassModel.TngouBean> classlist;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_first_fragment, container,false);
        first_listView=(ListView)view.findViewById(R.id.first_listView);
        // Only starts the request; the ListView has no adapter until the callback sets one.
        classbook();

        first_listView.setOnItemClickListener(this);

        return view;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle arguments = new Bundle();
        // The position matches classlist because the adapter was built from that list. For
        // example, tapping the third row puts classlist.get(2).getId() under
        // SecondFragment.ITEM_ID.
        arguments.putInt(SecondFragment.ITEM_ID,classlist.get(position).getId());
        Fragment newFragment = new SecondFragment();
        newFragment.setArguments(arguments);//把arguments设置到fragment中
        // getId() is the container FirstFragment was added to; back returns to the class list.
        getFragmentManager().beginTransaction().replace(getId(), newFragment).addToBackStack(null).commit();

    }
    private void classbook() {

        // A new Retrofit client is built on each call, and Gson converts the JSON body into
        // HealthBookClassModel.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://www.tngou.net/")//设置服务器路径
                .build();

        HealthBookClassService ClassService=retrofit.create(HealthBookClassService.class);

        Call<HealthBookClassModel> Call1= ClassService.getResult();
        // enqueue runs the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, so they can set the adapter directly.
        Call1.enqueue(new Callback<HealthBookClassModel>() {
            @Override
            public void onResponse(Call<HealthBookClassModel> call, Response<HealthBookClassModel> response) {
               // Unsuccessful responses are ignored and leave the list as it was.
               if (response.isSuccessful()){
                    classlist=response.body().getTngou();
                    first_listView.setAdapter(new HomeBookClassAdapter(getActivity(),classlist));
                }
            }

            // Failures are ignored: no message is shown and the request is not retried.
            @Override
            public void onFailure(Call<HealthBookClassModel> call, Throwable t) {
            }
        });
    }
}
