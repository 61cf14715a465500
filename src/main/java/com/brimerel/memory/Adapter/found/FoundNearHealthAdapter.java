/*
 * Presents HealthKnowModel.TngouBean items in a RecyclerView, each row inflated from
 * found_near_health_item with the item's title and an image loaded through the shared ImageLoader.
 * Holders look up their two views once at creation. onBindViewHolder sets the text and starts the
 * asynchronous image load, with no click handling on the rows.
 */
package com.brimerel.memory.Adapter.found;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Model.HealthKnowModel;
import com.brimerel.memory.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FoundNearHealthAdapter extends RecyclerView.Adapter<FoundNearHealthAdapter.ViewHolder> {


    private Context mContext;

    /**
     * Referenced, not copied, and read on every bind and count, so it must be non-null.
     */
    private List<HealthKnowModel.TngouBean> nearfoodlist;

    public FoundNearHealthAdapter(Context mContext, List<HealthKnowModel.TngouBean> nearfoodlist) {
        this.mContext = mContext;
        this.nearfoodlist = nearfoodlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with false gives the row its RecyclerView layout params
        // without attaching it twice.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.found_near_health_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.near_health_title.setText(nearfoodlist.get(i).getTitle() );
        try {
            // The item's img value goes straight onto a fixed address prefix built from two
            // literals.
            String imgUrl= "http://tnfs.tngou." +
                    "net/image"+ nearfoodlist.get(i).getImg();
            ImageLoader.getInstance().displayImage(imgUrl, viewHolder.near_health_img);
        }catch (Exception e)
        {
            // An exception here only gets printed; the title stays set and the image view keeps
            // whatever it showed before.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return nearfoodlist.size();
    }

    /**
     * Static holder that keeps the row's title and image views found once per row.
     */
    public  static  class ViewHolder extends RecyclerView.ViewHolder {

        private TextView near_health_title;
        private ImageView near_health_img;

        public ViewHolder(View view) {
            super(view);
            near_health_title = (TextView) view.findViewById(R.id.near_health_title);
            near_health_img = (ImageView) view.findViewById(R.id.near_health_img);
        }


    }
}
