// Stand-in of the map SDK (MapKit): a vote on a road event.
package com.yandex.mapkit.road_events;

import com.yandex.mapkit.internal.MapRequest;
import com.yandex.runtime.Error;
import java.util.function.Consumer;

public class VoteSession extends MapRequest<VoteSession.VoteListener> {
    VoteSession(VoteListener listener, Consumer<VoteListener> answer) { super(listener, answer); }

    public interface VoteListener {
        void onVoteCompleted();
        void onVoteError(Error error);
    }
}
