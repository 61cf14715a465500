/*
 * Robolectric tests for the joke list, the WeChat pick list and the comment detail page it opens,
 * including back-key handling in the WebView and the page's JavaScript bridge. It also covers the
 * book class fragments run inside a plain platform Activity. Expected rows come from the server's
 * full data sets through the all helper. The pick helper is how the detail tests get a real launch
 * Intent from a tap, so those tests depend on WxChoiceActivity building that Intent correctly.
 */
package com.brimerel.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimerel.memory.activity.CommentDetailActivity;
import com.brimerel.memory.activity.JokeActivity;
import com.brimerel.memory.activity.WxChoiceActivity;
import com.brimerel.memory.activity.home.FirstFragment;
import com.brimerel.memory.activity.home.SecondFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;


public class OtherScreensTest extends StubbedApp {
    /** Taps pick i in WxChoiceActivity and returns the Intent it started. */
    private static Intent pick(int i) {
        // Starts a new WxChoiceActivity, taps row i, and returns the Intent that the tap started.
        tap((ListView) start(WxChoiceActivity.class).findViewById(R.id.choice_listView), i);
        return started();
    }

    private static void back(Activity activity) {
        // Sends both the down and the up event, as a real key press does, so the code reacts
        // whichever phase it handles.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void jokesListTheDataFile() {
        ListView list = start(JokeActivity.class).findViewById(R.id.joke_listView);
        assertEquals(all("joke", "title"), rows(list, R.id.joke_title));
    }

    @Test
    public void wxPickOpensCommentDetailWithThatPick() {
        ListView list = start(WxChoiceActivity.class).findViewById(R.id.choice_listView);
        assertEquals(all("weixin", "title"), rows(list, R.id.wx_title));
        tap(list, 2);
        Intent intent = started();
        assertEquals(CommentDetailActivity.class.getName(), intent.getComponent().getClassName());
        Bundle bundle = intent.getBundleExtra("name");
        JsonObject pick = server.all("weixin").get(2).getAsJsonObject();
        // Each pair is a bundle key and the data field it must copy. For example, the bundle's
        // "description" holds the pick's "source" and "imgurl" holds its "firstImg".
        String[][] keys = {{"URL", "url"}, {"description", "source"}, {"imgurl", "firstImg"}, {"title", "title"}};
        for (String[] key : keys) {
            // The key name is passed as the failure message, so a failure shows which bundle entry
            // is wrong.
            assertEquals(key[0], pick.get(key[1]).getAsString(), bundle.getString(key[0]));
        }
    }

    @Test
    public void commentDetailShowsSourceLoadsUrlAndCloses() {
        JsonObject pick = server.all("weixin").get(1).getAsJsonObject();
        CommentDetailActivity activity = start(CommentDetailActivity.class, pick(1));
        assertEquals(pick.get("source").getAsString(), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(pick.get("url").getAsString(), shadowOf((WebView) activity.findViewById(R.id.comment_webview)).getLastLoadedUrl());
        activity.findViewById(R.id.btn_callback).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyGoesBackInTheWebViewElseCloses() {
        CommentDetailActivity activity = start(CommentDetailActivity.class, pick(0));
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.comment_webview));
        // When the WebView can go back, back must go back one page and leave the activity open;
        // when it cannot, back must close the activity.
        web.setCanGoBack(true);
        back(activity);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageScriptCallingTheBridgeRunsWaveOnTheUiThread() throws Exception {
        CommentDetailActivity activity = start(CommentDetailActivity.class, pick(0));
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.comment_webview));
        Object bridge = web.getJavascriptInterface("demo");
        // The bridge is registered under the name "demo". Its clickOnAndroid method is found and
        // made accessible by reflection, because its class may not be public.
        Method click = bridge.getClass().getMethod("clickOnAndroid");
        click.setAccessible(true);
        Throwable[] thrown = new Throwable[1];
        // Calls the bridge from a separate thread, as page script would. An exception is saved
        // into an array, because a lambda cannot assign a local variable.
        Thread script = new Thread(() -> {
            try {
                click.invoke(bridge);
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        script.start();
        script.join();
        assertEquals(null, thrown[0]);
        // Settling after the thread joins lets the work posted to the UI thread run, which must
        // load javascript:wave() into the WebView.
        settle();
        assertEquals("javascript:wave()", web.getLastLoadedUrl());
    }

    @Test
    public void bookClassTapShowsThatClassesBooks() {
        // Uses a plain Activity and the platform FragmentManager, not the support one, to host
        // FirstFragment.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentManager manager = host.getFragmentManager();
        manager.beginTransaction().add(android.R.id.content, new FirstFragment()).commit();
        // executePendingTransactions runs the commit at once, so the fragment's views exist before
        // they are looked up.
        manager.executePendingTransactions();
        settle();
        ListView classes = host.findViewById(R.id.first_listView);
        assertEquals(all("bookclass", "name"), rows(classes, R.id.class_name));
        // The book category is the id field of class 2 in the data, not the row position.
        int id = server.all("bookclass").get(2).getAsJsonObject().get("id").getAsInt();
        tap(classes, 2);
        manager.executePendingTransactions();
        settle();
        // Tapping a class must replace FirstFragment with SecondFragment and add exactly one
        // back-stack entry.
        assertTrue(manager.findFragmentById(android.R.id.content) instanceof SecondFragment);
        assertEquals(1, manager.getBackStackEntryCount());
        GridView books = host.findViewById(R.id.sub_listview);
        assertEquals(titles("book", id, 0, server.items("book", id).size()), rows(books, R.id.sub_title));
    }
}
