package com.brimerel.memory.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Model.HealthAnswerModel;
import com.brimerel.memory.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

//健康问答适配器
public class HealthAnswerAdapter extends BaseAdapter {
    private Context mContext;
    private List<HealthAnswerModel.TngouBean> answerlist;

    /**
     * Holds answerlist by reference; callers index the same list on a tap.
     */
    public HealthAnswerAdapter(Context context, List<HealthAnswerModel.TngouBean> answerlist) {
        this.mContext = context;
        this.answerlist = answerlist;
    }

    @Override
    public int getCount() {
        return answerlist.size();
    }

    @Override
    public Object getItem(int position) {
        return answerlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.answer_item, null);
            holder = new ViewHolder();
            holder.answer_title = (TextView) convertView.findViewById(R.id.answer_title);
            holder.answer_img = (ImageView) convertView.findViewById(R.id.answer_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.answer_title.setText(answerlist.get(position).getTitle());
        try {
            String imgUrl = "http://tnfs.tngou.net/image" + answerlist.get(position).getImg();
            ImageLoader.getInstance().displayImage(imgUrl, holder.answer_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private class ViewHolder {
        TextView answer_title;
        ImageView answer_img;
    }
}
