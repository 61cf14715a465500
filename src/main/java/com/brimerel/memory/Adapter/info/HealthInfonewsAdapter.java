/*
 * Turns a list of HealthInfoModel.TngouBean news items into rows that each show a title, a
 * description and a picture. The hosting widget calls getCount, then getView per visible position.
 * getView inflates info_news_item only when it gets no recycled row, stores the three child views
 * in a ViewHolder tag, and on every call writes the item's texts and starts its image load.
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

//健康资讯新闻适配器
public class HealthInfonewsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Referenced, not copied, so edits made by the owner show after the adapter is refreshed. A
     * null list makes getCount throw.
     */
    private List<HealthInfoModel.TngouBean> newslist;

    public HealthInfonewsAdapter(Context context, List<HealthInfoModel.TngouBean> newslist) {
        this.mContext = context;
        this.newslist = newslist;
    }
    @Override
    public int getCount() {
        return newslist.size();
    }

    @Override
    public Object getItem(int position) {
        return newslist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The index is returned as the id; position 0 gives id 0.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // Without a recycled row, a new row is inflated, and its views are looked up once and kept
        // in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.info_news_item,null);
            holder = new ViewHolder();
            holder.infonews_title = (TextView) convertView.findViewById(R.id.infonews_title);
            holder.infonews_content = (TextView) convertView.findViewById(R.id.infonews_content);
            holder.infonews_img = (ImageView) convertView.findViewById(R.id.infonews_img);
            convertView.setTag(holder);
        }else {
            // A recycled row carries its holder in the tag, so no lookups are needed.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.infonews_title.setText(newslist.get(position).getTitle());
        // Both texts are replaced each time, so a reused row does not keep the previous article's
        // text.
        holder.infonews_content.setText(newslist.get(position).getDescription());
        try {
            // The address joins the fixed image-host prefix and the item's img path; a null path
            // would add the text "null".
            String imgUrl ="http://tnfs.tngou.net/image" + newslist.get(position).getImg();
            ImageLoader.getInstance().displayImage(imgUrl,holder.infonews_img);
        } catch (Exception e) {
            // Exceptions are printed and ignored, so the row is returned with its texts filled.
            e.printStackTrace();
        }
        return convertView;
    }
    private class ViewHolder {
        TextView infonews_title;
        TextView infonews_content;
        ImageView infonews_img;
    }
}
