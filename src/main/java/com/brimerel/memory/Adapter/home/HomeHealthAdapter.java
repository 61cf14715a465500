/*
 * Fills a list or grid with rows of a title and a picture, taken from a list of
 * HealthInfoModel.TngouBean or any subtype of it. The adapter only reads the list: its size gives
 * the row count, and each index gives the item for that row. getView reuses rows the widget
 * recycles by pulling the cached views back out of the tag.
 */
package com.brimerel.memory.Adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Model.HealthInfoModel;
import com.brimerel.memory.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

//健康养生适配器
public class HomeHealthAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The wildcard lets callers pass a list of a TngouBean subclass. Through this reference the
     * list can only be read, never added to.
     */
    private List<? extends HealthInfoModel.TngouBean> healthlist;

    public HomeHealthAdapter(Context context, List<? extends HealthInfoModel.TngouBean> healthlist) {
        this.mContext = context;
        this.healthlist = healthlist;
    }

    @Override
    public int getCount() {
        return healthlist.size();
    }

    @Override
    public Object getItem(int position) {
        return healthlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated only when the widget has nothing to recycle. Its two child views
            // are found once and cached in the holder set as the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_health_item,null);
            holder = new ViewHolder();
            holder.home_health_title = (TextView) convertView.findViewById(R.id.home_health_title);
            holder.home_health_img = (ImageView) convertView.findViewById(R.id.home_health_img);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title is rewritten on each call so a reused row never keeps an older item's title.
        holder.home_health_title.setText(healthlist.get(position).getTitle());
        try {
            // The item's img path goes after the fixed image-host prefix; any exception while
            // loading is printed and ignored.
            String imgUrl = "http://tnfs.tngou.net/image" + healthlist.get(position).getImg();
            ImageLoader.getInstance().displayImage(imgUrl,holder.home_health_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
    private class ViewHolder {
        TextView home_health_title;
        ImageView home_health_img;
    }
}
