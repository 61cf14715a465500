/*
 * Backs a list or grid of HealthInfoModel.TngouBean entries, each shown as a row with a title and
 * a picture. getCount and getItem index straight into the list given to the constructor. getView
 * reuses recycled rows through a ViewHolder saved as the view's tag, then sets the title and asks
 * the image loader for the picture.
 */
package com.brimerel.memory.Adapter.info;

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

//健康资讯热点文章的适配器
public class InfoHotAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Stored without copying; it must be non-null, and a position outside 0 to size minus 1 makes
     * get throw.
     */
    private List<HealthInfoModel.TngouBean> hotlist;
    public InfoHotAdapter(Context context, List<HealthInfoModel.TngouBean> hotlist) {
        this.mContext = context;
        this.hotlist = hotlist;
    }

    @Override
    public int getCount() {
        return hotlist.size();
    }

    @Override
    public Object getItem(int position) {
        return hotlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position is its id, so position 2 gives id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            // A new row is built from info_hot_item only when the widget offers none to recycle.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.info_hot_item,null);
            holder = new ViewHolder();
            holder.infohot_title = (TextView) convertView.findViewById(R.id.infohot_title);
            holder.infohot_img = (ImageView) convertView.findViewById(R.id.infohot_img);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title is reset on every bind so recycled rows show the current item.
        holder.infohot_title.setText(hotlist.get(position).getTitle());
        try {
            // The fixed image-host prefix plus the item's img path forms the address; any
            // exception is printed and the row is still returned.
            String imgUrl ="http://tnfs.tngou.net/image" + hotlist.get(position).getImg();
            ImageLoader.getInstance().displayImage(imgUrl,holder.infohot_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
    private class ViewHolder {
        TextView infohot_title;
        ImageView infohot_img;
    }
}
