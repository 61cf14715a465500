/*
 * Lists HealthKnowModel.TngouBean items as rows of a title and a picture. The widget reads the row
 * count from the list size, then asks getView for each visible position. getView reuses recycled
 * rows and reads their cached views from the ViewHolder tag, so findViewById runs only for newly
 * inflated rows.
 */
package com.brimerel.memory.Adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Model.HealthKnowModel;
import com.brimerel.memory.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

//失能康复适配器
public class HomeLostAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Taken as is from the constructor; it must not be null, and every index passed in must lie
     * from 0 to size minus 1.
     */
    private List<HealthKnowModel.TngouBean> lostlist;

    public HomeLostAdapter(Context mContext, List<HealthKnowModel.TngouBean> lostlist) {
        this.mContext = mContext;
        this.lostlist = lostlist;
    }

    @Override
    public int getCount() {
        return lostlist.size();
    }

    @Override
    public Object getItem(int position) {
        return lostlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // An item's id equals its position, so the first row has id 0.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row is built from home_lost_item only when there is no view to recycle.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_lost_item,null);
            holder = new ViewHolder();
            holder.lost_title = (TextView) convertView.findViewById(R.id.lost_title);
            holder.lost_img = (ImageView) convertView.findViewById(R.id.lost_img);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, since a reused row still holds the last item's title.
        holder.lost_title.setText(lostlist.get(position).getTitle());
        try {
            String imgUrl = "http://tnfs.tngou.net/image" + lostlist.get(position).getImg();
            // The image is requested from the fixed host prefix plus the item's img path; errors
            // are printed and the row is still returned.
            ImageLoader.getInstance().displayImage(imgUrl, holder.lost_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
    private class ViewHolder {
        TextView lost_title;
        ImageView lost_img;
    }
}
