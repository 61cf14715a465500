package com.brimerel.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.brimerel.memory.UI.Fragment.HomeFragment;

import org.junit.Test;

public class MainActivityTest extends StubbedApp {
    @Test
    public void startsOnTheHomeTab() {
        MainActivity activity = start(MainActivity.class);
        assertTrue(activity.findViewById(R.id.tab_img_home).isSelected());
        assertEquals(activity.getResources().getColor(R.color.tab_font_chose),
                ((TextView) activity.findViewById(R.id.text_home)).getCurrentTextColor());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        assertTrue(shown instanceof HomeFragment);
    }
}
