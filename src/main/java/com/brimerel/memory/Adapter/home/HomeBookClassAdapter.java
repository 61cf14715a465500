/*
 * Backs a list of book classes in which one row can be marked. setSelectItem records a position,
 * and getView paints that row sky blue with white text and every other row white with the default
 * tab font colour. The mark lives only in selectItem, so it survives row recycling and lasts until
 * it is set again.
 */
package com.brimerel.memory.Adapter.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimerel.memory.Model.HealthBookClassModel;
import com.brimerel.memory.R;

import java.util.List;

//图书分类适配器
public class HomeBookClassAdapter extends BaseAdapter {
    private Context mContext;
    private List<HealthBookClassModel.TngouBean> classlist;
    /**
     * Position of the marked row; -1 marks none.
     */
    private int selectItem = -1;

    public HomeBookClassAdapter(Context context, List<HealthBookClassModel.TngouBean> classlist) {
        this.mContext = context;
        this.classlist = classlist;
    }

    /**
     * Marks the row at position; the caller redraws the list.
     */
    public void setSelectItem(int selectItem) {
        // A position outside the list, such as -1, leaves every row unmarked.
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return classlist.size();
    }

    @Override
    public Object getItem(int position) {
        return classlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null parent drops the layout root's own layout params; the ListView supplies its
            // own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.book_class_item, null);
            holder = new ViewHolder();
            holder.class_name = (TextView) convertView.findViewById(R.id.class_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.class_name.setText(classlist.get(position).getName());
        // A recycled row may have been the marked one, so both colours are set on every bind.
        boolean marked = position == selectItem;
        holder.class_name.setBackgroundColor(ContextCompat.getColor(mContext, marked ? R.color.sky_blue : R.color.white));
        holder.class_name.setTextColor(ContextCompat.getColor(mContext, marked ? R.color.white : R.color.tab_font_defaut));
        return convertView;
    }

    private class ViewHolder {
        TextView class_name;
    }
}
