// Stand-in of the map SDK (MapKit): the comments on a road event, a page at a time (all of them make one page here).
package com.yandex.mapkit.road_events;

import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.function.Consumer;

public class FeedSession {
    private final Consumer<FeedListener> answer;
    private MapRequest<FeedListener> request;
    private boolean fetched;

    FeedSession(Consumer<FeedListener> answer) { this.answer = answer; }
    public boolean hasNextPage() { return !fetched; }
    public void fetchNextPage(FeedListener listener) { fetched = true; request = new MapRequest<>(listener, answer); }
    public void cancel() { if (request != null) request.cancel(); }

    public interface FeedListener {
        void onFeedReceived(Feed feed);
        void onFeedError(Error error);
    }
}
