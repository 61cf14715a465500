/*
 * Presents six tappable rows, each opening a different screen. onCreateView inflates the layout,
 * initView looks up the rows and initListener registers this fragment as the click listener of all
 * six. A single onClick then handles every tap by switching on the view id. No data is passed to
 * the opened activities.
 */
package com.brimerel.memory.UI.Fragment.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brimerel.memory.R;
import com.brimerel.memory.activity.HealthHotActivity;
import com.brimerel.memory.activity.found.HealthFoodActivity;
import com.brimerel.memory.activity.home.HomeBookClassActivity;
import com.brimerel.memory.activity.home.HomeCommentActivity;
import com.brimerel.memory.activity.home.HomeHealthActivity;
import com.brimerel.memory.activity.home.HomeHeartActivity;

public class FragmentFoundChoice extends Fragment implements View.OnClickListener {

    /**
     * Root view from onCreateView; initView looks up every row in it, so it must be set before
     * initView runs.
     */
    private View parent;
    private LinearLayout sense;
    private LinearLayout food;
    private LinearLayout book;
    private LinearLayout heart;
    private LinearLayout health;
    private LinearLayout life;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parent = LayoutInflater.from(getActivity()).inflate(R.layout.frag_found_choice, null);
        initView();
        initListener();
        return parent;
    }


    /**
     * Must run before initListener, which would otherwise call setOnClickListener on null fields.
     */
    private void initView() {
        sense = (LinearLayout) parent.findViewById(R.id.choice_linear_sense);
        food = (LinearLayout) parent.findViewById(R.id.choice_linear_food);
        book = (LinearLayout) parent.findViewById(R.id.choice_linear_book);
        heart = (LinearLayout) parent.findViewById(R.id.choice_linear_heart);
        health = (LinearLayout) parent.findViewById(R.id.choice_linear_health);
        life = (LinearLayout) parent.findViewById(R.id.choice_linear_life);
    }

    private void initListener() {
        sense.setOnClickListener(this);
        food.setOnClickListener(this);
        book.setOnClickListener(this);
        health.setOnClickListener(this);
        heart.setOnClickListener(this);
        life.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh explicit intent per tap, with no extras; an id that matches no case creates it
        // but starts nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            // Rows map to screens as follows: sense opens HomeCommentActivity, food
            // HealthFoodActivity, book HomeBookClassActivity, heart HomeHeartActivity, health
            // HealthHotActivity and life HomeHealthActivity.
            case R.id.choice_linear_sense:
                intent.setClass(getActivity(),HomeCommentActivity.class);
                startActivity(intent);
                break;
            case R.id.choice_linear_food:
                intent.setClass(getActivity(),HealthFoodActivity.class);
                startActivity(intent);
                break;
            case R.id.choice_linear_book:
                intent.setClass(getActivity(),HomeBookClassActivity.class);
                startActivity(intent);
                break;
            case R.id.choice_linear_heart:
                intent.setClass(getActivity(),HomeHeartActivity.class);
                startActivity(intent);
                break;
            case R.id.choice_linear_health:
                intent.setClass(getActivity(),HealthHotActivity.class);
                startActivity(intent);
                break;
            case R.id.choice_linear_life:
                intent.setClass(getActivity(),HomeHealthActivity.class);
                startActivity(intent);
                break;
        }
    }
}
