/*
 * Shows HealthBookModel.ListBean items in a RecyclerView, each row inflated from found_hot_item
 * with the item's name and an image fetched through the shared ImageLoader. The ViewHolder finds
 * the title and image views once per created row. onBindViewHolder only fills them, and rows have
 * no click handling.
 */
package com.brimerel.memory.Adapter.found;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Model.HealthBookModel;
import com.brimerel.memory.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FoundNearBookAdapter extends RecyclerView.Adapter<FoundNearBookAdapter.ViewHolder> {


    private Context mContext;

    /**
     * Kept by reference and read on every bind, so the list must be non-null and stay in step with
     * what the RecyclerView was last told.
     */
    private List<HealthBookModel.ListBean> hotbooklist;
    public FoundNearBookAdapter(Context mContext, List<HealthBookModel.ListBean> hotbooklist) {
        this.mContext = mContext;
        this.hotbooklist = hotbooklist;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for layout params but not attached, which the RecyclerView
        // does itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.found_hot_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.hot_title.setText(hotbooklist.get(i).getName() );
        try {
            // The item's img value is appended directly to a fixed address prefix made of two
            // joined literals.
            String imgUrl= "http://tnfs.tngou." +
                    "net/image"+ hotbooklist.get(i).getImg();
            ImageLoader.getInstance().displayImage(imgUrl, viewHolder.hot_img);
        }catch (Exception e)
        {
            // If the image load throws, the error is printed and the row keeps the name already
            // set.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return hotbooklist.size();
    }

    /**
     * Holds the row's two views so rebinding a recycled row needs no lookups.
     */
    public  static  class ViewHolder extends RecyclerView.ViewHolder {

        private TextView hot_title;
        private ImageView hot_img;

        public ViewHolder(View view) {
            super(view);
            hot_title = (TextView) view.findViewById(R.id.hot_title);
            hot_img = (ImageView) view.findViewById(R.id.hot_img);
        }


    }
}
