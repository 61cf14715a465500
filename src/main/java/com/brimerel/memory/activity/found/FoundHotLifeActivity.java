/*
 * Static screen titled 生活方式 that shows the found_hot_life layout. Beyond setting the header text,
 * the code only wires the back button so that a tap finishes the activity and returns to the
 * previous screen.
 */
package com.brimerel.memory.activity.found;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerel.memory.BaseActivity;
import com.brimerel.memory.R;
import com.brimerel.memory.utils.CommAnimation;

/**
 *  生活方式
 */

public class FoundHotLifeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView btn_back;
    private TextView head_title;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.found_hot_life);
        initView();
        initAnimation();
        initListener();
    }

    /**
     * head_title and btn_back must both exist in found_hot_life. A missing id gives null and a
     * NullPointerException on the following call.
     */
    private void initView(){
        head_title=(TextView)findViewById(R.id.head_title);
        head_title.setText("生活方式");
        btn_back=(ImageView)findViewById(R.id.btn_back);
    }

    private void initAnimation() {
        CommAnimation.BtnClickAnimation(FoundHotLifeActivity.this,btn_back);
    }
    private void initListener() {
        btn_back.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Only btn_back has this listener attached, so finish() is the single action the screen
        // performs.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
