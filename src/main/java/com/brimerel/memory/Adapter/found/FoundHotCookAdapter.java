/*
 * Feeds a RecyclerView with HealthCookModel.TngouBean items, each shown with its name and an image
 * loaded through the shared ImageLoader. onCreateViewHolder inflates found_hot_cook_item and the
 * ViewHolder finds its two views once. onBindViewHolder fills them and attaches a click listener
 * that starts HealthCookDetailActivity.
 */
package com.brimerel.memory.Adapter.found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Model.HealthCookModel;
import com.brimerel.memory.R;
import com.brimerel.memory.activity.Detail.HealthCookDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FoundHotCookAdapter extends RecyclerView.Adapter<FoundHotCookAdapter.ViewHolder> {


    private Context mContext;

    /**
     * Stored by reference; the adapter reads it on every bind and on every click, so it must stay
     * non-null.
     */
    private List<HealthCookModel.TngouBean> cooklist;


    public FoundHotCookAdapter(Context mContext, List<HealthCookModel.TngouBean> cooklist) {
        this.mContext = mContext;
        this.cooklist = cooklist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row gets RecyclerView layout params, while false leaves
        // attaching the row to the RecyclerView itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.found_hot_cook_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.hot_cook_title.setText(cooklist.get(i).getName() );
        try {
            String imgUrl= "http://tnfs.tngou." +
                    "net/image"+ cooklist.get(i).getImg();
            ImageLoader.getInstance().displayImage(imgUrl, viewHolder.hot_cook_img);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // A tap opens the cook detail screen with the item's id and name.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mintent = new Intent(mContext, HealthCookDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen must read these same keys, "Id" and "title", from the bundle
                // stored under the extra name "name", not from direct extras.
                bundle.putInt("Id", cooklist.get(i).getId());
                bundle.putString("title", cooklist.get(i).getName());
                mintent.putExtra("name", bundle);
                // Starts the screen from the context given to the constructor, not the context of
                // the row's view.
                mContext.startActivity(mintent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so an empty list shows no rows and creates no
        // holders.
        return cooklist.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; each holder looks up its two child
     * views once and reuses them on every rebind.
     */
    public  static  class ViewHolder extends RecyclerView.ViewHolder {

        private TextView hot_cook_title;
        private ImageView hot_cook_img;

        public ViewHolder(View view) {
            super(view);
            hot_cook_title = (TextView) view.findViewById(R.id.hot_cook_title);
            hot_cook_img = (ImageView) view.findViewById(R.id.hot_cook_img);
        }


    }


}
