package com.brimerel.memory.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for buttons and tiles.
 */
public class CommAnimation {
    /**
     * The view shrinks a little while pressed and springs back on release. The touch listener
     * never consumes the event, so the view's click listener still runs.
     */
    public static void BtnClickAnimation(Context context, View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }
}
