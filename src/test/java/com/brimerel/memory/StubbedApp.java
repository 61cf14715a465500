package com.brimerel.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import replacement.ApiServer;

/**
 * Base of the app's tests: the replacement server of stubs/ runs once, and the JVM's proxy setting
 * points the app's hard-coded hosts at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubbedApp {
    protected static final ApiServer server = startServer();

    private static ApiServer startServer() {
        try {
            return ApiServer.startAsProxy();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs the main looper until no OkHttp call is running and the server has been quiet for a
     * while, so every answer the app asked for has reached its callback.
     */
    protected static void settle() {
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = callRunning() || !server.quietFor(50) ? 0 : quiet + 1;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** OkHttp names the thread of a running call after its url. */
    private static boolean callRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts a detail screen as the lists do: a Bundle "name" with Id and title. */
    protected static <T extends Activity> T startDetail(Class<T> type, int id, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("Id", id);
        bundle.putString("title", title);
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("name", bundle));
    }

    /** The active network, as Robolectric starts a test: online. */
    protected static NetworkInfo activeNetwork() {
        return connectivity().getActiveNetworkInfo();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Sets the active network (null: offline) and sends the connectivity broadcast. */
    protected static void connect(NetworkInfo network) {
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    /** Shows a support fragment in a plain host activity, as any app would host it. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return activity;
    }

    /** Titles (or names) of items from..to-1 of a category in the data file, in file order. */
    protected static List<String> titles(String kind, int category, int from, int to) {
        List<String> titles = new ArrayList<>();
        for (JsonObject item : server.items(kind, category).subList(from, to)) {
            titles.add(title(item));
        }
        return titles;
    }

    /** One field of every item under key in the data file. */
    protected static List<String> all(String key, String field) {
        List<String> values = new ArrayList<>();
        for (JsonElement item : server.all(key)) {
            values.add(item.getAsJsonObject().get(field).getAsString());
        }
        return values;
    }

    /** What a row shows of an item, and what its tap sends as "title": its title, else its name. */
    protected static String title(JsonObject item) {
        return item.get(item.has("title") ? "title" : "name").getAsString();
    }

    protected static JsonObject item(String kind, int category, int index) {
        return server.items(kind, category).get(index);
    }

    /** The text each row of the list shows in its TextView textId, drawn by the list's adapter. */
    protected static List<String> rows(AdapterView<?> list, int textId) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        assertNotNull("no rows yet", adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(((TextView) adapter.getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static List<String> rows(RecyclerView list, int textId) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        assertNotNull("no rows yet", adapter);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return rows;
    }

    /** Taps row i of a RecyclerView as the adapter binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static void tap(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        holder.itemView.performClick();
    }

    /** Taps row i of a ListView or GridView as its adapter draws it. */
    protected static void tap(AdapterView<?> list, int i) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
    }

    /** The next activity the app started. */
    protected static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    /** Checks that the next started activity is type, with the Bundle "name" of a list row. */
    protected static void assertOpened(Class<?> type, int id, String title) {
        Intent intent = started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Bundle bundle = intent.getBundleExtra("name");
        assertEquals(id, bundle.getInt("Id"));
        assertEquals(title, bundle.getString("title"));
    }

    /** Checks that the next started activity is type, with the Bundle of a data file item. */
    protected static void assertOpened(Class<?> type, JsonObject item) {
        assertOpened(type, item.get("id").getAsInt(), title(item));
    }

    /** Checks that the next started activity is type. */
    protected static void assertOpened(Class<?> type) {
        assertEquals(type.getName(), started().getComponent().getClassName());
    }
}
