/*
 * Backs a ListView of jokes. Each row shows one joke's title above its text, read from the list
 * passed in at construction. Rows are reused through the ViewHolder kept in the view's tag, so
 * inflation and findViewById run once per row view rather than on every bind.
 */
package com.brimerel.memory.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimerel.memory.Model.JokeModel;
import com.brimerel.memory.R;

import java.util.List;

//笑话适配器
public class JokeAdapter extends BaseAdapter {
    private Context mContext;
    private List<JokeModel.ShowapiResBodyBean.ListBean> jokelist;

    public JokeAdapter(Context context, List<JokeModel.ShowapiResBodyBean.ListBean> jokelist) {
        this.mContext = context;
        this.jokelist = jokelist;
    }

    @Override
    public int getCount() {
        // The list is read live, so a caller that changes it must call notifyDataSetChanged; a
        // null list throws here.
        return jokelist.size();
    }

    @Override
    public Object getItem(int position) {
        return jokelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.joke_item, null);
            holder = new ViewHolder();
            holder.joke_title = (TextView) convertView.findViewById(R.id.joke_title);
            holder.joke_text = (TextView) convertView.findViewById(R.id.joke_text);
            // The else branch reads this tag back, so any convertView passed in must have come
            // from this method.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.joke_title.setText(jokelist.get(position).getTitle());
        holder.joke_text.setText(jokelist.get(position).getText());
        return convertView;
    }

    private class ViewHolder {
        TextView joke_title;
        TextView joke_text;
    }
}
