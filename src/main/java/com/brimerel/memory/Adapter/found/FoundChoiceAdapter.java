/*
 * Binds each food item to a cell that shows its name and an image. The image url is the fixed
 * image host followed by the item's img path. RecyclerView creates holders in onCreateViewHolder
 * and reuses them, so onBindViewHolder sets the text, the image and the click listener afresh each
 * time.
 */
package com.brimerel.memory.Adapter.found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.Model.HealthFoodModel;
import com.brimerel.memory.R;
import com.brimerel.memory.activity.Detail.HealthFoodDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * RecyclerView adapter for food items. A tap opens the food detail screen with the item's id and
 * name.
 */
public class FoundChoiceAdapter extends RecyclerView.Adapter<FoundChoiceAdapter.ViewHolder> {

    private Context mContext;

    private List<HealthFoodModel.TngouBean> choicefoodlist;

    public FoundChoiceAdapter(Context mContext, List<HealthFoodModel.TngouBean> choicefoodlist) {
        this.mContext = mContext;
        this.choicefoodlist = choicefoodlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.found_choice_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.choice_title.setText(choicefoodlist.get(i).getName());
        try {
            String imgUrl = "http://tnfs.tngou.net/image" + choicefoodlist.get(i).getImg();
            ImageLoader.getInstance().displayImage(imgUrl, viewHolder.choice_img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is replaced on each bind, so a recycled cell never keeps its former item's
        // listener.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mintent = new Intent(mContext, HealthFoodDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Id", choicefoodlist.get(i).getId());
                bundle.putString("title", choicefoodlist.get(i).getName());
                // The id and the title travel inside a Bundle stored under the extra key "name",
                // so the detail screen must read that Bundle, not top-level extras.
                mintent.putExtra("name", bundle);
                mContext.startActivity(mintent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return choicefoodlist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView choice_title;
        private ImageView choice_img;

        public ViewHolder(View view) {
            super(view);
            choice_title = (TextView) view.findViewById(R.id.choice_title);
            choice_img = (ImageView) view.findViewById(R.id.choice_img);
        }
    }
}
