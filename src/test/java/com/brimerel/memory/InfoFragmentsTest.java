/*
 * Robolectric tests for the info fragments: pull-to-refresh, pull-up paging, row taps and loading
 * after an offline start. Helpers drive the main looper clock, fire the refresh listener the way a
 * user pull would, and send a touch drag to the custom RefreshLayout. The asked helper counts the
 * server's recorded requests, so a test can check that one gesture caused exactly one request.
 * Loads are expected to finish within the 2000 ms the tests let pass.
 */
package com.brimerel.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.brimerel.memory.UI.Fragment.info.InfoCareFragment;
import com.brimerel.memory.UI.Fragment.info.InfoDieaseFragment;
import com.brimerel.memory.UI.Fragment.info.InfoFoodFragment;
import com.brimerel.memory.UI.Fragment.info.InfoHealthFragment;
import com.brimerel.memory.UI.Fragment.info.InfoHotFragment;
import com.brimerel.memory.UI.Fragment.info.InfoNewsFragment;
import com.brimerel.memory.UI.View.RefreshLayout;
import com.brimerel.memory.activity.Detail.HealthInfoDetailActivity;
import com.brimerel.memory.activity.Detail.HealthKnowDetailActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class InfoFragmentsTest extends StubbedApp {
    /**
     * Moves the paused main looper's clock forward by millis, running any tasks due by then, and
     * then settles.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Pulls down as a user does: the spinner shows and the layout's listener runs. */
    private static void refresh(SwipeRefreshLayout layout) {
        // Calling setRefreshing(true) from code does not notify the listener, so the listener is
        // read from the layout's private mListener field and called directly. The refresh must end
        // within 2 seconds, or the assertion below fails.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        idle(2000);
        assertFalse(layout.isRefreshing());
    }

    /** A finger dragging the list up by 200 px, as a pull past its end; loads end after 2 s. */
    private static void pullUp(RefreshLayout layout) {
        // Sends down at y 400, move at y 300 after 10 ms, and up at y 200 after 20 ms, all at x
        // 100. Because y falls while the list stays put, this is an upward drag of 200 px.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 100, 400 - 100 * i, 0));
        }
    }

    private static void toEnd(AbsListView list) {
        // Selecting the last row and then letting 20 ms pass gives the list time to lay out
        // scrolled to its end, which the pull-up tests need.
        list.setSelection(list.getCount() - 1);
        idle(20);
    }

    private static long asked(String path) {
        // Counts recorded requests that contain path anywhere in them, so it is only used to
        // compare counts before and after a gesture.
        return server.requests().stream().filter(r -> r.contains(path)).count();
    }

    @Test
    public void newsTabRefreshesLoadsTenMoreAndOpensARow() {
        FragmentActivity activity = host(new InfoNewsFragment());
        ListView list = activity.findViewById(R.id.info_news_listView);
        RefreshLayout layout = activity.findViewById(R.id.info_news_container);
        // Starts with 10 rows; a pull-up at the end then adds 10 more, which gives 20 in total.
        assertEquals(titles("info", 5, 0, 10), rows(list, R.id.infonews_title));
        long asked = asked("/api/info/list?id=5");
        refresh(layout);
        // A refresh must cause exactly one more request to this list.
        assertEquals(asked + 1, asked("/api/info/list?id=5"));
        toEnd(list);
        pullUp(layout);
        idle(2000);
        assertFalse(layout.isRefreshing());
        assertEquals(titles("info", 5, 0, 20), rows(list, R.id.infonews_title));
        tap(list, 19);
        assertOpened(HealthInfoDetailActivity.class, item("info", 5, 19));
    }

    @Test
    public void pullUpLoadsOnlyFromTheLastRowAndOnceWhileLoading() {
        FragmentActivity activity = host(new InfoNewsFragment());
        ListView list = activity.findViewById(R.id.info_news_listView);
        RefreshLayout layout = activity.findViewById(R.id.info_news_container);
        idle(2000);
        // The first pull-up happens before scrolling to the end, so it must not load anything and
        // the count stays at 10.
        pullUp(layout);
        idle(2000);
        assertEquals(10, list.getCount());
        toEnd(list);
        // Two pull-ups in a row while at the end must load only once, so the count is 20 and not
        // 30.
        pullUp(layout);
        pullUp(layout);
        idle(2000);
        assertEquals(20, list.getCount());
    }

    @Test
    public void foodTabGridOpensKnowledgeDetail() {
        GridView grid = host(new InfoFoodFragment()).findViewById(R.id.info_food_list);
        assertEquals(titles("lore", 3, 0, 3), rows(grid, R.id.home_health_title));
        tap(grid, 2);
        assertOpened(HealthKnowDetailActivity.class, item("lore", 3, 2));
    }

    @Test
    public void newsFragmentsShowTheirFeedInAHostAndOpenARow() {
        Fragment[] fragments = {new InfoCareFragment(), new InfoDieaseFragment(), new InfoHotFragment()};
        // The arrays are paired by index. The care and Diease fragments both use
        // info_care_listView, and counts is the number of rows each one shows.
        int[] lists = {R.id.info_care_listView, R.id.info_care_listView, R.id.info_hot_listView};
        int[] texts = {R.id.infonews_title, R.id.infonews_title, R.id.infohot_title};
        int[] categories = {2, 7, 6};
        int[] counts = {20, 3, 5};
        for (int i = 0; i < fragments.length; i++) {
            ListView list = host(fragments[i]).findViewById(lists[i]);
            assertEquals(titles("info", categories[i], 0, counts[i]), rows(list, texts[i]));
            // Taps the last row shown, count - 1, which opens the item with that same index.
            tap(list, counts[i] - 1);
            assertOpened(HealthInfoDetailActivity.class, item("info", categories[i], counts[i] - 1));
        }
        // A new InfoHotFragment is hosted just to check that its refresh sends one request for
        // category 6.
        FragmentActivity hot = host(new InfoHotFragment());
        long asked = asked("/api/info/list?id=6");
        refresh((SwipeRefreshLayout) hot.findViewById(R.id.info_hot_container));
        assertEquals(asked + 1, asked("/api/info/list?id=6"));
    }

    @Test
    public void healthTabRefreshesLoadsMoreAndOpensKnowledgeDetail() {
        FragmentActivity activity = host(new InfoHealthFragment());
        GridView grid = activity.findViewById(R.id.info_food_list);
        RefreshLayout layout = activity.findViewById(R.id.info_food_container);
        assertEquals(titles("lore", 10, 0, 20), rows(grid, R.id.home_health_title));
        long asked = asked("/api/lore/list");
        refresh(layout);
        // The pre-increment lets the same counter be checked again after the pull-up below, which
        // must add one more request.
        assertEquals(++asked, asked("/api/lore/list"));
        toEnd(grid);
        pullUp(layout);
        idle(2000);
        assertFalse(layout.isRefreshing());
        assertEquals(asked + 1, asked("/api/lore/list"));
        int all = server.items("lore", 10).size();
        // The category has more than the 20 items of the first page, so the pull-up must bring in
        // the rest and the grid then shows every item.
        assertTrue(all > 20);
        assertEquals(titles("lore", 10, 0, all), rows(grid, R.id.home_health_title));
        tap(grid, all - 1);
        assertOpened(HealthKnowDetailActivity.class, item("lore", 10, all - 1));
    }

    @Test
    public void healthTabOpenedOfflineLoadsOnAPullOnceOnline() {
        NetworkInfo online = activeNetwork();
        // The network is cut before the fragment is hosted, so its first load gets nothing and the
        // grid starts empty.
        connect(null);
        FragmentActivity activity = host(new InfoHealthFragment());
        GridView grid = activity.findViewById(R.id.info_food_list);
        assertEquals(0, grid.getCount());
        connect(online);
        // Once online again, a single refresh must load the first 20 items.
        refresh((RefreshLayout) activity.findViewById(R.id.info_food_container));
        assertEquals(titles("lore", 10, 0, 20), rows(grid, R.id.home_health_title));
    }
}
