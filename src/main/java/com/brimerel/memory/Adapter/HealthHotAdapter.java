/*
 * Supplies rows for a list view from a list of HealthInfoModel.TngouBean items, each row showing
 * the item's title and an image that the shared ImageLoader loads. getView inflates health_item
 * only when no recycled view is offered. It keeps the title and image views in a ViewHolder stored
 * as the row's tag, so later binds skip the view lookups.
 */
package com.brimerel.memory.Adapter;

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

public class HealthHotAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Only the reference is stored, so changes the caller makes to this list show up once the list
     * view is told to refresh.
     */
    private List<HealthInfoModel.TngouBean>hotlist;
    public HealthHotAdapter(Context mContext, List<HealthInfoModel.TngouBean>hotlist) {
        this.mContext = mContext;
        this.hotlist =hotlist ;
    }


    @Override
    public int getCount() {
        // The constructor does not check for null, so a non-null list must be passed before the
        // adapter is attached.
        return hotlist.size();
    }

    @Override
    public Object getItem(int i) {
        return hotlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot, not the item, when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.health_item, null);
            holder = new ViewHolder();
            // 查找控件
            holder.health_title = (TextView) convertView.findViewById(R.id.health_title);
            holder.health_img = (ImageView)convertView.findViewById(R.id.health_img);
            convertView.setTag(holder);
        } else{
            // A recycled row already carries the holder set above, because every row this adapter
            // hands out is built by the branch before.
            holder = (ViewHolder) convertView.getTag();
        }
        //找到对象调取里面具体字段
        holder.health_title.setText(hotlist.get(i).getTitle() );
        try {
            // The image address is a fixed prefix made of two joined literals, with the item's img
            // value appended directly and no separator added.
            String imgUrl= "http://tnfs.tngou." +
                    "net/image"+hotlist.get(i).getImg();
            ImageLoader.getInstance().displayImage(imgUrl, holder.health_img);
        }catch (Exception e)
        {
            // Any failure while building the address or starting the load is printed and dropped,
            // so the row still shows its title.
            e.printStackTrace();
        }
        return convertView;
    }
    private class ViewHolder{
        TextView health_title;
        ImageView health_img;
    }
}
