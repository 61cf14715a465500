/*
 * Shows HealthKnowModel.TngouBean items as rows with a title, a description and a picture.
 * getCount and getItem read straight from the list passed to the constructor. getView inflates
 * home_heart_item only when no recycled row is offered, caches its three child views in a
 * ViewHolder tag, and then fills the texts and starts the image load.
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

//心理调适
public class HomeHeartAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Shared with the caller, not copied; it must be non-null. Adding or removing entries needs a
     * refresh call on the adapter before rows change.
     */
    private List<HealthKnowModel.TngouBean> heartlist;
    public HomeHeartAdapter(Context context, List<HealthKnowModel.TngouBean> heartlist) {
        this.mContext = context;
        this.heartlist = heartlist;
    }
    @Override
    public int getCount() {
        return heartlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw bean, which a click handler can cast back to HealthKnowModel.TngouBean.
        return heartlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null for rows the widget has not built yet. Otherwise it is an old row
        // whose tag already holds a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_heart_item,null);
            holder = new ViewHolder();
            holder.heart_title = (TextView) convertView.findViewById(R.id.heart_title);
            holder.heart_content = (TextView) convertView.findViewById(R.id.heart_content);
            holder.heart_img = (ImageView) convertView.findViewById(R.id.heart_img);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.heart_title.setText(heartlist.get(position).getTitle());
        // The description is reset along with the title, because a recycled row would otherwise
        // keep the text of the item it showed before.
        holder.heart_content.setText(heartlist.get(position).getDescription());
        try {
            // Building the address by joining the fixed prefix and img sits inside the try, so any
            // exception here or in displayImage only prints a stack trace.
            String imgUrl = "http://tnfs.tngou.net/image" + heartlist.get(position).getImg();
            ImageLoader.getInstance().displayImage(imgUrl, holder.heart_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
    private class ViewHolder {
        TextView heart_title;
        TextView heart_content;
        ImageView heart_img;
    }
}
