/*
 * Runs the zen feed end to end under Robolectric. A feed JSON written to the cache directory is
 * loaded by Zen.initialize into the FeedController singleton, and ZenTopView then shows its cards.
 * Loading finishes off the main thread, so the test alternates real sleeps with draining the main
 * looper until the controller reports LOADED. The second test round-trips a feed through
 * Feed.write and Feed.parse and checks that a source's selected flag survives.
 */
package com.yandex.zenkit.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.yandex.zenkit.Zen;
import com.yandex.zenkit.config.ZenConfigBuilder;
import com.yandex.zenkit.feed.views.CardType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The zen feed as a host shows it: the cached feed's cards in the top view. */
@RunWith(RobolectricTestRunner.class)
public class ZenTopViewTest {
    @Test
    public void showsTheCachedFeedsCards() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Written before Zen.initialize, so the file is already on disk when the controller
        // starts.
        FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "zen_feed.json"));
        // Two items of different types, a plain card and a card with an image, both of which must
        // be visible after loading.
        out.write(("{\"ttl\": 3600, \"items\": ["
                + "{\"type\": \"card\", \"title\": \"First\", \"link\": \"http://localhost/1\"},"
                + "{\"type\": \"card_with_image\", \"title\": \"Second\", \"link\": \"http://localhost/2\"}]}").getBytes("UTF-8"));
        out.close();

        Zen.initialize(activity, new ZenConfigBuilder().build());
        FeedController controller = FeedController.getInstance();
        // Up to 3000 rounds of 10 ms, about 30 s. Each round gives the loading thread time to
        // work, then idles the main looper so callbacks posted to it run and the state can change.
        for (int i = 0; i < 3000 && controller.getState() != FeedState.LOADED; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked after the loop, because the loop also ends when it times out.
        assertEquals(FeedState.LOADED, controller.getState());
        assertEquals(2, controller.getFeedListData().getVisibleCount());
        // Images are off by default, so the image card shows as text.
        assertEquals(CardType.CONTENT_TEXT, controller.getCardType(controller.getFeedListData().getVisibleItemAt(1)));

        ZenTopView view = new ZenTopView(activity);
        activity.setContentView(view);
        view.show();
        // The looper is idled after show() so anything it posted to the main thread runs before
        // the mode is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TopViewMode.FEED, view.getMode());
        // The feed's list is the first child of feedView; its adapter count must equal the two
        // visible items.
        assertEquals(2, ((android.widget.ListView) view.feedView.getChildAt(0)).getAdapter().getCount());
    }

    /** A source picked on the feed's onboarding grid is still picked once the feed is cached and read back. */
    @Test
    public void aCachedFeedKeepsItsPickedOnboardingSource() throws Exception {
        // The grid item carries one source that is marked selected.
        Feed feed = Feed.parse(new ByteArrayInputStream(("{\"items\": [{\"type\": \"iceboarding-grid\","
                + " \"sources\": [{\"source_id\": \"s1\", \"name\": \"News\", \"selected\": true}]}]}").getBytes("UTF-8")));
        ByteArrayOutputStream cache = new ByteArrayOutputStream();
        // Writing to memory and parsing the bytes back follows the same path the cache would use
        // for its file.
        Feed.write(feed, cache);

        Feed cached = Feed.parse(new ByteArrayInputStream(cache.toByteArray()));
        assertTrue(cached.getItems().get(0).sources.get(0).selected);
    }
}
