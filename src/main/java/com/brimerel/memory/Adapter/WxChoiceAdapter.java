/*
 * Backs a ListView of WeChat picks. Each row shows the title, the source and the first image,
 * which the ImageLoader singleton loads asynchronously from the item's whole url. Row views are
 * recycled through a ViewHolder stored in the view's tag.
 */
package com.brimerel.memory.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Model.ListBean;
import com.brimerel.memory.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

//微信精选适配器
public class WxChoiceAdapter extends BaseAdapter {
    private Context mContext;
    private List<ListBean> wxList;

    public WxChoiceAdapter(Context context, List<ListBean> wxList) {
        this.mContext = context;
        this.wxList = wxList;
    }

    @Override
    public int getCount() {
        return wxList.size();
    }

    @Override
    public Object getItem(int position) {
        return wxList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout root's own layout params are dropped and
            // the ListView supplies its own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.wxchoice_item, null);
            holder = new ViewHolder();
            holder.wx_title = (TextView) convertView.findViewById(R.id.wx_title);
            holder.wx_source = (TextView) convertView.findViewById(R.id.wx_source);
            holder.wx_img = (ImageView) convertView.findViewById(R.id.wx_img);
            // The else branch reads this holder back for every recycled row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.wx_title.setText(wxList.get(position).getTitle());
        holder.wx_source.setText(wxList.get(position).getSource());
        // Any exception from the image load, for example when ImageLoader has not been
        // initialised, is printed and the row still shows its text.
        try {
            // firstImg is already a whole url, so no prefix is added.
            ImageLoader.getInstance().displayImage(wxList.get(position).getFirstImg(), holder.wx_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private class ViewHolder {
        TextView wx_title;
        TextView wx_source;
        ImageView wx_img;
    }
}
