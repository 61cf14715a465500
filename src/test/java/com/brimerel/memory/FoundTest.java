/*
 * Robolectric tests for the Found area: its three-tab menu fragment, the choice, hot and near menu
 * fragments, and the topic, cook, food and health screens they lead to. Each test hosts a fragment
 * or starts an activity through StubbedApp helpers, clicks or taps views, and compares row titles
 * with titles built from the shared server data. Where a tap is checked, the test asserts which
 * activity was opened and with which item. Tile and list checks pair parallel arrays by index, so
 * each pair of arrays must stay the same length and in the same order.
 */
package com.brimerel.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimerel.memory.UI.Fragment.FoundFragment;
import com.brimerel.memory.UI.Fragment.menu.FragmentFoundChoice;
import com.brimerel.memory.UI.Fragment.menu.FragmentFoundHot;
import com.brimerel.memory.UI.Fragment.menu.FragmentFoundNear;
import com.brimerel.memory.activity.HealthHotActivity;
import com.brimerel.memory.activity.Detail.HealthCookDetailActivity;
import com.brimerel.memory.activity.Detail.HealthFoodDetailActivity;
import com.brimerel.memory.activity.Detail.HealthInfoDetailActivity;
import com.brimerel.memory.activity.found.FoundHotCookFoodActivity;
import com.brimerel.memory.activity.found.FoundHotHabitActivity;
import com.brimerel.memory.activity.found.FoundHotLifeActivity;
import com.brimerel.memory.activity.found.FoundHotLostActivity;
import com.brimerel.memory.activity.found.FoundHotNewsActivity;
import com.brimerel.memory.activity.found.FoundHotRaiseActivity;
import com.brimerel.memory.activity.found.HealthFoodActivity;
import com.brimerel.memory.activity.found.HealthHotBodyActivity;
import com.brimerel.memory.activity.home.HomeBookClassActivity;
import com.brimerel.memory.activity.home.HomeCommentActivity;
import com.brimerel.memory.activity.home.HomeHealthActivity;
import com.brimerel.memory.activity.home.HomeHeartActivity;
import com.brimerel.memory.activity.home.HomefoodActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FoundTest extends StubbedApp {
    /**
     * Clicks each tile in array order and checks that the screen at the same index opened after
     * it, so screens needs at least as many entries as tiles.
     */
    private static void assertTilesOpen(Activity menu, int[] tiles, Class<?>... screens) {
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            assertOpened(screens[i]);
        }
    }

    @Test
    public void tabsShowTheirMenuInFoundMenuWithTheTabColours() {
        FoundFragment found = new FoundFragment();
        FragmentActivity activity = host(found);
        // The tabs array is in near, hot, choice order and menus is paired with it by index, so
        // clicking the near tab (index 0) expects FragmentFoundChoice and the choice tab (index 2)
        // expects FragmentFoundNear.
        int[] tabs = {R.id.found_tv_near, R.id.found_tv_hot, R.id.found_tv_choice};
        // The first entry is never clicked because of the i > 0 guard, so it checks the starting
        // state. The final 0 goes back to the first tab after the other two, which checks that a
        // menu shown earlier can be shown again.
        int[] clicks = {0, 1, 2, 0};
        Class<?>[] menus = {FragmentFoundChoice.class, FragmentFoundHot.class, FragmentFoundNear.class};
        int white = activity.getResources().getColor(R.color.white);
        int blue = activity.getResources().getColor(R.color.sky_blue);
        for (int i = 0; i < clicks.length; i++) {
            int chosen = clicks[i];
            if (i > 0) {
                activity.findViewById(tabs[chosen]).performClick();
                // Settles before the child fragments are read, so the state checked is the one
                // after the tab switch.
                settle();
            }
            List<Class<?>> shown = new ArrayList<>();
            for (Fragment menu : found.getChildFragmentManager().getFragments()) {
                if (menu.isVisible()) {
                    shown.add(menu.getClass());
                    // Every visible menu's root view must sit directly inside the found_menu
                    // container.
                    assertEquals(R.id.found_menu, ((View) menu.getView().getParent()).getId());
                }
            }
            // Exactly one menu is visible, and it is the one paired with the chosen tab.
            assertEquals(Arrays.asList(menus[chosen]), shown);
            for (int tab : tabs) {
                TextView text = activity.findViewById(tab);
                // The chosen tab has white text on a sky-blue background and every other tab has
                // the reverse. The cast assumes each tab's background is a plain ColorDrawable.
                assertEquals(tab == tabs[chosen] ? white : blue, text.getCurrentTextColor());
                assertEquals(tab == tabs[chosen] ? blue : white, ((ColorDrawable) text.getBackground()).getColor());
            }
        }
    }

    @Test
    public void choiceTilesOpenTheirScreens() {
        assertTilesOpen(host(new FragmentFoundChoice()),
                new int[] {R.id.choice_linear_sense, R.id.choice_linear_food, R.id.choice_linear_book,
                        R.id.choice_linear_heart, R.id.choice_linear_health, R.id.choice_linear_life},
                HomeCommentActivity.class, HealthFoodActivity.class, HomeBookClassActivity.class,
                HomeHeartActivity.class, HealthHotActivity.class, HomeHealthActivity.class);
    }

    @Test
    public void hotTilesOpenTheirScreensAndTheGridHoldsCookOne() {
        FragmentActivity activity = host(new FragmentFoundHot());
        assertTilesOpen(activity,
                new int[] {R.id.hot_Linear_life, R.id.hot_Linear_lost, R.id.hot_Linear_habit, R.id.hot_Linear_news,
                        R.id.hot_Linear_food, R.id.hot_Linear_cookfood, R.id.hot_Linear_raise, R.id.hot_Linear_body},
                FoundHotLifeActivity.class, FoundHotLostActivity.class, FoundHotHabitActivity.class,
                FoundHotNewsActivity.class, HomefoodActivity.class, FoundHotCookFoodActivity.class,
                FoundHotRaiseActivity.class, HealthHotBodyActivity.class);
        // After the tiles, the hot grid is expected to show the titles helper's cook category 1
        // range 0 to 4.
        assertEquals(titles("cook", 1, 0, 4), rows((RecyclerView) activity.findViewById(R.id.hot_recycler), R.id.hot_cook_title));
    }

    @Test
    public void nearRowsHoldBooksKnowledgeAndAnswers() {
        FragmentActivity activity = host(new FragmentFoundNear());
        // Each of the near fragment's three recyclers shows a different kind of data, and each one
        // reads its titles from its own row text id.
        assertEquals(titles("book", 9, 0, 3), rows((RecyclerView) activity.findViewById(R.id.near_recycler_view), R.id.hot_title));
        assertEquals(titles("lore", 10, 20, 22), rows((RecyclerView) activity.findViewById(R.id.near_recycler_tool), R.id.near_health_title));
        assertEquals(titles("ask", 2, 20, 22), rows((RecyclerView) activity.findViewById(R.id.near_recycler_common), R.id.near_common_title));
    }

    @Test
    public void topicPagesShowTheirTitlesAndBackCloses() {
        List<Class<? extends Activity>> pages = Arrays.asList(FoundHotLifeActivity.class, FoundHotLostActivity.class, FoundHotHabitActivity.class);
        // Expected head titles are paired with pages by index.
        String[] titles = {"生活方式", "运动健美", "生活习惯"};
        for (int i = 0; i < titles.length; i++) {
            Activity page = start(pages.get(i));
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.head_title)).getText().toString());
            // The back button must put the page into the finishing state.
            page.findViewById(R.id.btn_back).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void newsPageListsInfoFivePageTwoAndOpensARow() {
        ListView list = start(FoundHotNewsActivity.class).findViewById(R.id.hot_news_listView);
        // Range 20 to 22 matches the second page of 20 rows used in HomeScreensTest.check. Tapping
        // row 1 below therefore opens item 20 + 1 = 21.
        assertEquals(titles("info", 5, 20, 22), rows(list, R.id.infonews_title));
        tap(list, 1);
        assertOpened(HealthInfoDetailActivity.class, item("info", 5, 21));
    }

    @Test
    public void cookGridsOpenCookDetail() {
        List<Class<? extends Activity>> pages = Arrays.asList(FoundHotCookFoodActivity.class, FoundHotRaiseActivity.class);
        int[] grids = {R.id.cookfood_recycler, R.id.raise_recycler};
        // Category numbers are paired with the pages by index.
        int[] categories = {68, 82};
        for (int i = 0; i < grids.length; i++) {
            RecyclerView grid = start(pages.get(i)).findViewById(grids[i]);
            assertEquals(titles("cook", categories[i], 0, 3), rows(grid, R.id.hot_cook_title));
            // The grid starts at item 0, so tapping row 2 opens item 2 of the same category.
            tap(grid, 2);
            assertOpened(HealthCookDetailActivity.class, item("cook", categories[i], 2));
        }
    }

    @Test
    public void foodGridsOpenFoodDetail() {
        List<Class<? extends Activity>> pages = Arrays.asList(HealthFoodActivity.class, HealthHotBodyActivity.class);
        int[] categories = {6, 1};
        for (int i = 0; i < categories.length; i++) {
            RecyclerView grid = start(pages.get(i)).findViewById(R.id.food_recycler);
            assertEquals(titles("food", categories[i], 0, 3), rows(grid, R.id.choice_title));
            tap(grid, 2);
            assertOpened(HealthFoodDetailActivity.class, item("food", categories[i], 2));
        }
    }

    @Test
    public void healthNewsListsSixOfInfoSixAndOpensARow() {
        ListView list = start(HealthHotActivity.class).findViewById(R.id.joke_listView);
        // The list starts at item 0 and holds 6 rows, so tapping row 5 opens item 5, the last one
        // shown.
        assertEquals(titles("info", 6, 0, 6), rows(list, R.id.health_title));
        tap(list, 5);
        assertOpened(HealthInfoDetailActivity.class, item("info", 6, 5));
    }
}
