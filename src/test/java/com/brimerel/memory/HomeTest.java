/*
 * Robolectric tests for MainActivity's home content. The first test checks the three home lists
 * against the server data and taps one row in each to check the detail screen it opens. The second
 * test clicks each home tile and checks the screen it opens.
 */
package com.brimerel.memory;

import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;

import com.brimerel.memory.activity.Detail.HealthAnswerDetailActivity;
import com.brimerel.memory.activity.Detail.HealthInfoDetailActivity;
import com.brimerel.memory.activity.home.HomeBookClassActivity;
import com.brimerel.memory.activity.home.HomeCareActivity;
import com.brimerel.memory.activity.home.HomeCommentActivity;
import com.brimerel.memory.activity.home.HomeHealthActivity;
import com.brimerel.memory.activity.home.HomeHeartActivity;
import com.brimerel.memory.activity.home.HomeLostActivity;
import com.brimerel.memory.activity.home.HomefoodActivity;
import com.brimerel.memory.activity.home.HometoolActivity;

import org.junit.Test;

public class HomeTest extends StubbedApp {
    @Test
    public void homeListsShowTheirRowsAndOpenTheTappedOne() {
        MainActivity main = start(MainActivity.class);
        AdapterView<?> answer = main.findViewById(R.id.home_answer);
        AdapterView<?> news = main.findViewById(R.id.home_news);
        AdapterView<?> info = main.findViewById(R.id.home_info);
        // The answer list shows items 0 to 4 of ask category 2, the news list items 8 to 16 of
        // info category 3, and the info list items 0 to 20 of info category 2.
        assertEquals(titles("ask", 2, 0, 4), rows(answer, R.id.home_health_title));
        assertEquals(titles("info", 3, 8, 16), rows(news, R.id.health_title));
        assertEquals(titles("info", 2, 0, 20), rows(info, R.id.infonews_title));

        tap(answer, 3);
        assertOpened(HealthAnswerDetailActivity.class, item("ask", 2, 3));
        // The news list starts at item 8, so tapping its row 7 opens item 8 + 7 = 15.
        tap(news, 7);
        assertOpened(HealthInfoDetailActivity.class, item("info", 3, 15));
        tap(info, 19);
        assertOpened(HealthInfoDetailActivity.class, item("info", 2, 19));
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity main = start(MainActivity.class);
        // Tiles and screens are paired by index, so both arrays must list the same 8 entries in
        // the same order.
        int[] tiles = {R.id.home_Linear_food, R.id.home_Linear_lost, R.id.home_Linear_heart,
                R.id.home_Linear_care, R.id.home_LinearL_lifetool, R.id.home_Linear_health,
                R.id.home_Linear_comment, R.id.home_Linea_book};
        Class<?>[] screens = {HomefoodActivity.class, HomeLostActivity.class, HomeHeartActivity.class,
                HomeCareActivity.class, HometoolActivity.class, HomeHealthActivity.class,
                HomeCommentActivity.class, HomeBookClassActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertOpened(screens[i]);
        }
    }
}
