/*
 * Feeds a list or grid widget with one row per HealthBookModel.ListBean, each showing a name and a
 * remote picture. The widget asks getCount for the size, then calls getView for each visible
 * position, passing back a recycled row when it has one. The row's child views are looked up once,
 * at inflation, and kept in a ViewHolder stored as the view's tag.
 */
package com.brimerel.memory.Adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Model.HealthBookModel;
import com.brimerel.memory.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeBookSubAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference, not copied, and it must be non-null because getCount reads its size.
     * Edits to it appear only after the widget is told to refresh.
     */
    private List<HealthBookModel.ListBean> sublist;
    public HomeBookSubAdapter(Context context, List<HealthBookModel.ListBean> sublist) {
        this.mContext = context;
        this.sublist = sublist;
    }
    @Override
    public int getCount() {
        return sublist.size();
    }

    @Override
    public Object getItem(int position) {
        return sublist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the index, so position 3 gets id 3.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // holder is attached with setTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.book_sub_item,null);
            holder = new ViewHolder();
            holder.sub_title = (TextView) convertView.findViewById(R.id.sub_title);
            holder.sub_img = (ImageView) convertView.findViewById(R.id.sub_img);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.sub_title.setText(sublist.get(position).getName());
        try {
            // The item's img value is appended to a fixed image-host prefix. A null img would end
            // the address with the text "null".
            String imgUrl = "http://tnfs.tngou.net/image" + sublist.get(position).getImg();
            ImageLoader.getInstance().displayImage(imgUrl,holder.sub_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
    private class ViewHolder {
        TextView sub_title;
        ImageView sub_img;
    }
}
