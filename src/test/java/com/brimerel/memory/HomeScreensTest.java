/*
 * Robolectric tests for the home list screens, the food and heart screens' reload paths, and the
 * book class screen. The check helper holds the shared pattern: start a screen, compare one page
 * of rows with the server's items, tap the last row, and return the activity for further checks.
 * Reload tests keep the adapter and rows from before the reload, then assert that a new adapter
 * was set with the same titles.
 */
package com.brimerel.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.brimerel.memory.activity.Detail.HealthAnswerDetailActivity;
import com.brimerel.memory.activity.Detail.HealthBookDetailActivity;
import com.brimerel.memory.activity.Detail.HealthInfoDetailActivity;
import com.brimerel.memory.activity.Detail.HealthKnowDetailActivity;
import com.brimerel.memory.activity.home.HomeBookClassActivity;
import com.brimerel.memory.activity.home.HomeCareActivity;
import com.brimerel.memory.activity.home.HomeCommentActivity;
import com.brimerel.memory.activity.home.HomeHealthActivity;
import com.brimerel.memory.activity.home.HomeHeartActivity;
import com.brimerel.memory.activity.home.HomeLostActivity;
import com.brimerel.memory.activity.home.HomefoodActivity;
import com.brimerel.memory.activity.home.HometoolActivity;

import org.junit.Test;

import java.util.List;

public class HomeScreensTest extends StubbedApp {
    /** Starts a screen, checks its list shows page `page` (20 rows) of the category, taps the last row. */
    private static <T extends Activity> T check(Class<T> screen, int list, int title, String kind,
                                                int category, int page, Class<?> detail) {
        T activity = start(screen);
        AdapterView<?> rows = activity.findViewById(list);
        // The end is exclusive and capped by the item count. For example, page 2 of 25 items gives
        // from 20 and to 25, so the list holds 5 rows and tapping row 4 opens item 24.
        int from = (page - 1) * 20, to = Math.min(page * 20, server.items(kind, category).size());
        assertEquals(titles(kind, category, from, to), rows(rows, title));
        tap(rows, to - from - 1);
        assertOpened(detail, item(kind, category, to - 1));
        return activity;
    }

    @Test
    public void listScreensShowTheirCategoryAndOpenTheTappedRow() {
        // Every check returns its started activity, so the loop below can press back on each
        // screen in turn.
        Activity[] screens = {
                check(HomeLostActivity.class, R.id.home_lost_list, R.id.lost_title, "lore", 11, 1, HealthKnowDetailActivity.class),
                check(HomeCareActivity.class, R.id.home_care_list, R.id.heart_title, "lore", 12, 1, HealthKnowDetailActivity.class),
                check(HometoolActivity.class, R.id.home_tool_list, R.id.infonews_title, "info", 3, 2, HealthInfoDetailActivity.class),
                check(HomeHealthActivity.class, R.id.home_health_list, R.id.home_health_title, "lore", 10, 1, HealthKnowDetailActivity.class),
                check(HomeCommentActivity.class, R.id.home_comment_list, R.id.home_health_title, "ask", 2, 1, HealthAnswerDetailActivity.class)};
        for (Activity screen : screens) {
            screen.findViewById(R.id.btn_back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void foodScreenShowsTheOfflineBannerAndReloadsOnReconnect() {
        HomefoodActivity food = check(HomefoodActivity.class, R.id.home_food_list, R.id.home_health_title,
                "lore", 3, 1, HealthKnowDetailActivity.class);
        // The adapter and titles are kept so the test can tell, after reconnecting, that the list
        // was reloaded (a new adapter) with the same content.
        View banner = food.findViewById(R.id.include_home_fragment_network);
        AdapterView<?> grid = food.findViewById(R.id.home_food_list);
        Object shown = grid.getAdapter();
        List<String> rows = rows(grid, R.id.home_health_title);
        NetworkInfo online = activeNetwork();

        // Losing the network must show the offline banner, and getting it back must hide it and
        // reload the list.
        connect(null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        connect(online);
        assertEquals(View.GONE, banner.getVisibility());
        assertNotSame(shown, grid.getAdapter());
        assertEquals(rows, rows(grid, R.id.home_health_title));
    }

    @Test
    public void heartScreenPullReloadsAndStopsTheSpinner() {
        HomeHeartActivity heart = check(HomeHeartActivity.class, R.id.home_heart_list, R.id.heart_title,
                "lore", 9, 1, HealthKnowDetailActivity.class);
        SwipeRefreshLayout swipe = heart.findViewById(R.id.home_heart_swiperefresh);
        AdapterView<?> list = heart.findViewById(R.id.home_heart_list);
        Object shown = list.getAdapter();
        List<String> rows = rows(list, R.id.heart_title);

        // The spinner is turned on by hand, because onRefresh is called directly here rather than
        // by a real pull gesture. This lets the test see the screen turn the spinner off.
        swipe.setRefreshing(true);
        heart.onRefresh();
        settle();
        assertFalse(swipe.isRefreshing());
        assertNotSame(shown, list.getAdapter());
        assertEquals(rows, rows(list, R.id.heart_title));
        tap(list, 0);
        assertOpened(HealthKnowDetailActivity.class, item("lore", 9, 0));
    }

    @Test
    public void bookClassTapMarksItAndShowsItsBooks() {
        HomeBookClassActivity screen = start(HomeBookClassActivity.class);
        AdapterView<?> classes = screen.findViewById(R.id.first_listView);
        AdapterView<?> books = screen.findViewById(R.id.sub_listview);
        // The first book list shown is category 1, before any class is tapped.
        List<String> names = all("bookclass", "name");
        assertEquals(names, rows(classes, R.id.class_name));
        assertEquals(titles("book", 1, 0, server.items("book", 1).size()), rows(books, R.id.sub_title));

        int last = names.size() - 1;
        // The book category used is the tapped class's id field from the data, not its position in
        // the list.
        int id = server.all("bookclass").get(last).getAsJsonObject().get("id").getAsInt();
        tap(classes, last);
        // Right after the tap, before settling, the book list is already empty.
        assertEquals(0, books.getCount());
        settle();
        int skyBlue = screen.getResources().getColor(R.color.sky_blue);
        // Only the tapped class's row is marked sky blue; row 0 must now have a different colour.
        assertEquals(skyBlue, mark(classes, last));
        assertTrue(skyBlue != mark(classes, 0));
        assertEquals(titles("book", id, 0, server.items("book", id).size()), rows(books, R.id.sub_title));
        tap(books, 1);
        assertOpened(HealthBookDetailActivity.class, item("book", id, 1));
    }

    /**
     * Builds a fresh row view through the adapter (with no view to reuse) and returns the
     * background colour of its class_name view. The cast assumes that background is a
     * ColorDrawable.
     */
    private static int mark(AdapterView<?> list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        return ((ColorDrawable) row.findViewById(R.id.class_name).getBackground()).getColor();
    }
}
