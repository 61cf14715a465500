/*
 * Robolectric tests for MainActivity's tab bar, its double-back exit, and the network banner and
 * MyNetworkStateService it starts. The four static arrays are paired by tab index: the tab view,
 * its text, its icon and the fragment class that tab must show. assertTab checks that only that
 * fragment is visible and only that tab is marked. The exit test swaps in a SecurityManager so
 * that System.exit becomes a catchable exception, and the network tests check that every
 * connectivity receiver is gone after destroy.
 */
package com.brimerel.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brimerel.memory.UI.Fragment.FoundFragment;
import com.brimerel.memory.UI.Fragment.HomeFragment;
import com.brimerel.memory.UI.Fragment.info.InfoFoodFragment;
import com.brimerel.memory.UI.Fragment.info.InfoNewsFragment;
import com.brimerel.memory.utils.NetWorkUtils.MyNetworkStateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends StubbedApp {
    /**
     * Index 0 is the home tab, the one MainActivity starts on.
     */
    private static final int[] TABS = {R.id.Lin_home, R.id.Lin_video, R.id.Lin_topic, R.id.Lin_mine};
    private static final int[] TAB_TEXTS = {R.id.text_home, R.id.text_video, R.id.text_topic, R.id.text_mine};
    private static final int[] TAB_ICONS = {R.id.tab_img_home, R.id.tab_img_environment, R.id.tab_img_city, R.id.tab_img_my};
    private static final Class<?>[] TAB_FRAGMENTS = {HomeFragment.class, InfoNewsFragment.class, FoundFragment.class,
            InfoFoodFragment.class};

    @Test
    public void startsOnTheHomeTab() {
        assertTab(start(MainActivity.class), 0);
    }

    @Test
    public void eachTabShowsItsFragmentCreatedOnce() {
        MainActivity activity = start(MainActivity.class);
        // Visiting tabs 1, 2, 3 and then 0 creates all four fragments, which the size check below
        // relies on.
        for (int tab : new int[]{1, 2, 3, 0}) {
            activity.findViewById(TABS[tab]).performClick();
            settle();
            assertTab(activity, tab);
        }
        List<Fragment> created = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        assertEquals(4, created.size());
        // Clicking tab 2 twice in a row and then going back to earlier tabs must reuse the same
        // four fragments. Neither a second click on the shown tab nor a return to a tab may create
        // a new one.
        for (int tab : new int[]{2, 2, 1, 0}) {
            activity.findViewById(TABS[tab]).performClick();
            settle();
            assertTab(activity, tab);
        }
        assertEquals(created, activity.getSupportFragmentManager().getFragments());
    }

    @Test
    public void recreatingStartsOnTheHomeTabWithOneFragment() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(TABS[1]).performClick();
        settle();
        // After a tab switch, a recreated activity must start over on the home tab and hold one
        // fragment, not the fragments from before.
        controller.recreate();
        settle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        assertTab(controller.get(), 0);
    }

    /** Only the tab's fragment is shown, and only its icon and text are marked. */
    private static void assertTab(MainActivity activity, int tab) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                shown.add(fragment);
            }
        }
        // Fragments that are not hidden are the visible ones; there must be exactly one, it must
        // be the tab's class, and it must sit in fragment_content.
        assertEquals(1, shown.size());
        assertSame(TAB_FRAGMENTS[tab], shown.get(0).getClass());
        assertEquals(R.id.fragment_content, shown.get(0).getId());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(i == tab, activity.findViewById(TAB_ICONS[i]).isSelected());
            int colour = i == tab ? R.color.tab_font_chose : R.color.tab_font_defaut;
            assertEquals(activity.getResources().getColor(colour),
                    ((TextView) activity.findViewById(TAB_TEXTS[i])).getCurrentTextColor());
        }
    }

    @Test
    public void backOnceToastsAndTwiceWithinTwoSecondsExits() {
        MainActivity activity = start(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and shows a toast, but the activity keeps running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // The second press is expected to call System.exit. checkExit throws instead, so the test
        // JVM keeps running and the exit status can be read from the message. checkPermission is
        // overridden empty so that every other permission check still passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            // If this call returns normally, the exit was never attempted, so the test fails.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second back did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous security manager is put back even when the assertion fails, so other
            // tests are not affected.
            System.setSecurityManager(before);
        }
        // The activity must already be finishing, which means finish ran before the exit call.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkBannerFollowsConnectivityWhileTheActivityLives() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View banner = controller.get().findViewById(R.id.include_main_network);
        // Setup must start MyNetworkStateService.
        assertEquals(MyNetworkStateService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        NetworkInfo online = activeNetwork();
        connect(null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        connect(online);
        assertEquals(View.GONE, banner.getVisibility());
        // Destroying the activity must stop the service and leave no connectivity receiver
        // registered.
        controller.destroy();
        assertEquals(MyNetworkStateService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(connectivityReceivers().isEmpty());
    }

    @Test
    public void networkServiceTellsTheUserWhenTheNetworkIsLost() {
        ServiceController<MyNetworkStateService> service =
                Robolectric.buildService(MyNetworkStateService.class).create().startCommand(0, 1);
        connect(null);
        assertEquals("网络连接已断开", ShadowToast.getTextOfLatestToast());
        service.destroy();
        assertTrue(connectivityReceivers().isEmpty());
    }

    /**
     * Lists the receivers registered on the application that match the connectivity-change
     * broadcast.
     */
    private static List<?> connectivityReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
