/*
 * Robolectric tests of the detail screens and one list row, run against the server data of
 * StubbedApp. Each test takes an item from that data and opens the screen with the Bundle a row
 * would send. It then checks the shown text, the url loaded into the WebView, the share dialog, or
 * the image requests that reach the server.
 */
package com.brimerel.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimerel.memory.activity.Detail.HealthAnswerDetailActivity;
import com.brimerel.memory.activity.Detail.HealthBookDetailActivity;
import com.brimerel.memory.activity.Detail.HealthCookDetailActivity;
import com.brimerel.memory.activity.Detail.HealthFoodDetailActivity;
import com.brimerel.memory.activity.Detail.HealthInfoDetailActivity;
import com.brimerel.memory.activity.Detail.HealthKnowDetailActivity;
import com.brimerel.memory.activity.HealthHotActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TimeZone;

public class DetailTest extends StubbedApp {
    /** Starts a detail screen with the Bundle a list row of this item sends. */
    private static <T extends Activity> T open(Class<T> type, JsonObject item) {
        // Only the id and the title reach the screen; anything else it shows must come from its
        // own request to the server.
        return startDetail(type, item.get("id").getAsInt(), title(item));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String loaded(Activity activity, int webViewId) {
        // getLastLoadedUrl stays null until a url is loaded into the WebView, which the unknown-id
        // test relies on.
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** ImageLoader loads on its own threads and posts the image to the main looper. */
    private static void awaitImage(ImageView view) {
        // Runs up to 100 rounds of settle() and stops as soon as a drawable appears; the assert
        // below fails if none does.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            settle();
        }
        assertNotNull("no image shown", view.getDrawable());
    }

    @Test
    public void infoDetailShowsTitleLoadsUrlAndBackCloses() {
        JsonObject item = item("info", 2, 1);
        HealthInfoDetailActivity activity = open(HealthInfoDetailActivity.class, item);
        // Both the head title and the WebView url must equal the item's own fields.
        assertEquals(item.get("title").getAsString(), text(activity, R.id.infodetail_head_title));
        assertEquals(item.get("url").getAsString(), loaded(activity, R.id.health_info_webview));
        // Back must finish the activity, and isFinishing is true once finish() has run.
        activity.findViewById(R.id.infodetail_btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareListsSixPlatformsAndToastsTheFailedPick() {
        JsonObject item = item("info", 2, 1);
        open(HealthInfoDetailActivity.class, item).findViewById(R.id.infodetail_btn_share).performClick();
        ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(item.get("title").getAsString(), dialog.getTitle().toString());
        // The items are joined and compared as one string, so their order is checked as well.
        assertEquals("SINA,QQ,QZONE,WEIXIN,WEIXIN_CIRCLE,WEIXIN_FAVORITE", String.join(",", dialog.getItems()));
        // Index 1 is QQ in the list above, and the expected toast names that platform.
        dialog.clickOnItem(1);
        assertEquals("QQ 分享失败啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void knowAnswerCookAndFoodDetailsLoadTheirUrl() {
        // Each row holds the screen class, the server's item kind and that screen's WebView id, so
        // the same check runs for all four screens.
        Object[][] screens = {
                {HealthKnowDetailActivity.class, "lore", R.id.health_know_webview},
                {HealthAnswerDetailActivity.class, "ask", R.id.health_answer_webview},
                {HealthCookDetailActivity.class, "cook", R.id.health_cook_webview},
                {HealthFoodDetailActivity.class, "food", R.id.health_food_webview}};
        for (Object[] screen : screens) {
            // Takes the second item of that kind straight from the server's data.
            JsonObject item = server.all((String) screen[1]).get(1).getAsJsonObject();
            // This unchecked cast is why the method suppresses the warning.
            Activity activity = open((Class<Activity>) screen[0], item);
            assertEquals(item.get("url").getAsString(), loaded(activity, (Integer) screen[2]));
        }
    }

    @Test
    public void bookDetailShowsNameSummaryTimeAndImage() {
        // The expected time string depends on the default zone, so the zone is pinned to Shanghai
        // and restored in finally, leaving later tests unaffected.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            JsonObject book = item("book", 1, 0);
            HealthBookDetailActivity activity = open(HealthBookDetailActivity.class, book);
            assertEquals(book.get("name").getAsString(), text(activity, R.id.healthinfodetial_title));
            assertEquals(book.get("summary").getAsString(), text(activity, R.id.healthinfodetial_description));
            // The book's epoch-millisecond time, formatted in the pinned zone as yyyy年MM月dd日
            // HH:mm:ss.
            assertEquals("2017年03月15日 15:20:00", text(activity, R.id.time));
            awaitImage((ImageView) activity.findViewById(R.id.detail_img));
            // The request log must hold the image host plus the book's img path, the same url
            // pattern FoundChoiceAdapter builds.
            assertTrue(server.requests().contains("tnfs.tngou.net/image" + book.get("img").getAsString()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void listRowShowsTheImageHostsImage() {
        ListView list = start(HealthHotActivity.class).findViewById(R.id.joke_listView);
        // getView is called directly with a null convertView, so a fresh row is inflated and bound
        // without a layout pass.
        ImageView image = list.getAdapter().getView(0, null, list).findViewById(R.id.health_img);
        awaitImage(image);
        // The row's image must have been requested from the image host plus that item's img path.
        assertTrue(server.requests().contains("tnfs.tngou.net/image" + item("info", 6, 0).get("img").getAsString()));
    }

    @Test
    public void unknownIdLeavesTheDetailAsItWas() {
        // An id the server has no item for.
        HealthInfoDetailActivity activity = startDetail(HealthInfoDetailActivity.class, 999999, "unknown");
        List<String> requests = server.requests();
        // The last request must be the detail fetch for that id, which shows the screen did ask.
        assertTrue(requests.get(requests.size() - 1).endsWith("?id=999999"));
        // The title from the Bundle stays, no url is loaded and the screen stays open, so a failed
        // lookup changes nothing.
        assertEquals("unknown", text(activity, R.id.infodetail_head_title));
        assertNull(loaded(activity, R.id.health_info_webview));
        assertFalse(activity.isFinishing());
    }
}
