/*
 * Binds a list of HealthKnowModel.TngouBean entries to rows that each show a title, a description
 * and a picture. It follows the usual BaseAdapter flow: getCount sets how many rows exist, getItem
 * and getItemId answer by index, and getView fills a row. getView reuses recycled rows through a
 * ViewHolder kept in the view's tag.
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

//首页中，养生保健适配器
public class HomeCareAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Read on every call without a copy and without null checks, so the caller must pass a
     * non-null list and keep positions below its size.
     */
    private List<HealthKnowModel.TngouBean> carelist;
    public HomeCareAdapter(Context context, List<HealthKnowModel.TngouBean> carelist) {
        this.mContext=context;
        this.carelist = carelist;
    }

    @Override
    public int getCount() {
        return carelist.size();
    }

    @Override
    public Object getItem(int position) {
        return carelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row pays for inflation and three findViewById lookups; a recycled row skips
        // straight to its cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_care_item,null);
            holder = new ViewHolder();
            holder.care_title = (TextView) convertView.findViewById(R.id.care_title);
            holder.care_content = (TextView) convertView.findViewById(R.id.care_content);
            holder.care_img = (ImageView) convertView.findViewById(R.id.care_img);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call because a recycled row still shows the previous item's
        // title and description.
        holder.care_title.setText(carelist.get(position).getTitle());
        holder.care_content.setText(carelist.get(position).getDescription());
        try {
            // The address is the fixed image-host prefix followed by the item's img path.
            String imgUrl = "http://tnfs.tngou.net/image" + carelist.get(position).getImg();
            ImageLoader.getInstance().displayImage(imgUrl, holder.care_img );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
    private class ViewHolder {
        TextView care_title;
        TextView care_content;
        ImageView care_img;
    }
}
