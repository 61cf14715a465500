/*
 * Lists HealthAnswerModel.TngouBean items in a RecyclerView, each row from found_near_common_item
 * showing the item's title and an image loaded by the shared ImageLoader. Each ViewHolder finds
 * its views once when it is created, and binding only sets the text and starts the image load.
 * Rows have no click behaviour.
 */
package com.brimerel.memory.Adapter.found;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Model.HealthAnswerModel;
import com.brimerel.memory.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FoundNearCommonAdapter extends RecyclerView.Adapter<FoundNearCommonAdapter.ViewHolder> {


    private Context mContext;

    /**
     * The caller's list is kept as is and read by index on each bind, so it must be non-null.
     */
    private List<HealthAnswerModel.TngouBean> nearcommentlist;


    public FoundNearCommonAdapter(Context mContext, List<HealthAnswerModel.TngouBean> nearcommentlist) {
        this.mContext = mContext;
        this.nearcommentlist = nearcommentlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params, and false leaves adding the row to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.found_near_common_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Uses getTitle for the row text, while the book adapter in this package uses getName.
        viewHolder.near_common_title.setText(nearcommentlist.get(i).getTitle() );
        try {
            // The image address joins two fixed literals with the item's img value, with no
            // separator added.
            String imgUrl= "http://tnfs.tngou." +
                    "net/image"+ nearcommentlist.get(i).getImg();
            ImageLoader.getInstance().displayImage(imgUrl, viewHolder.near_common_img);
        }catch (Exception e)
        {
            // Failures while building the address or starting the load are logged and otherwise
            // ignored.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return nearcommentlist.size();
    }

    /**
     * Caches the title and image views of one row so each bind skips the view lookups.
     */
    public  static  class ViewHolder extends RecyclerView.ViewHolder {

        private TextView near_common_title;
        private ImageView near_common_img;

        public ViewHolder(View view) {
            super(view);
            near_common_title = (TextView) view.findViewById(R.id.near_common_title);
            near_common_img= (ImageView) view.findViewById(R.id.near_common_img);
        }


    }



}
