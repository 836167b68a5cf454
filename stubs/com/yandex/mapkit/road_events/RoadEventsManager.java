// Stand-in of the map SDK (MapKit): road events and their comments, from the data; events and
// comments that a signed-in user adds join them for as long as the process runs.
package com.yandex.mapkit.road_events;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.Time;
import com.yandex.mapkit.atom.AtomEntry;
import com.yandex.mapkit.atom.Author;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.internal.MapData;
import com.yandex.mapkit.internal.NotFoundError;
import com.yandex.runtime.any.Collection;
import com.yandex.runtime.auth.Account;
import com.yandex.runtime.auth.PasswordRequiredError;
import com.yandex.runtime.internal.ErrorBinding;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public class RoadEventsManager {
    private final Supplier<Account> account;

    public RoadEventsManager(Supplier<Account> account) { this.account = account; }

    public EventInfoSession requestEventInfo(String eventId, EventInfoSession.EventInfoListener listener) {
        return new EventInfoSession(listener, l -> {
            MapData.RoadEvent event = event(eventId);
            if (event == null) l.onEventInfoError(new NotFoundError()); else l.onEventInfoReceived(eventObject(event));
        });
    }

    public FeedSession comments(String eventId) {
        return new FeedSession(l -> {
            MapData.RoadEvent event = event(eventId);
            if (event == null) { l.onFeedError(new NotFoundError()); return; }
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < event.comments.size(); i++) entries.add(entry(event, i));
            l.onFeedReceived(new Feed(entries));
        });
    }

    public EntrySession addComment(String eventId, String text, EntrySession.EntryListener listener) {
        return new EntrySession(listener, l -> {
            MapData.RoadEvent event = event(eventId);
            if (account.get() == null) l.onEntryError(new PasswordRequired());
            else if (event == null) l.onEntryError(new NotFoundError());
            else { event.comments.add(new String[] {account.get().uid(), text}); l.onEntryReceived(entry(event, event.comments.size() - 1)); }
        });
    }

    public RoadEventSession addEvent(EventType type, String descriptionText, Point position, RoadEventSession.RoadEventListener listener) {
        return new RoadEventSession(listener, l -> {
            Account user = account.get();
            if (user == null) { l.onRoadEventError(new PasswordRequired()); return; }
            List<MapData.RoadEvent> events = MapData.get().roadEvents;
            MapData.RoadEvent event = new MapData.RoadEvent("event_" + (events.size() + 1), type.name(), descriptionText, user.uid(), new ArrayList<>(), position, MapData.now());
            events.add(event);
            l.onRoadEventReceived(eventObject(event));
        });
    }

    public VoteSession voteUp(String eventId, VoteSession.VoteListener listener) { return vote(eventId, listener); }
    public VoteSession voteDown(String eventId, VoteSession.VoteListener listener) { return vote(eventId, listener); }

    /**
     * Both voteUp and voteDown end here. It records no vote and only checks that the event exists,
     * while the real manager sends the vote to the road events service.
     */
    private VoteSession vote(String eventId, VoteSession.VoteListener listener) {
        return new VoteSession(listener, l -> { if (event(eventId) == null) l.onVoteError(new NotFoundError()); else l.onVoteCompleted(); });
    }

    private static MapData.RoadEvent event(String id) {
        for (MapData.RoadEvent event : MapData.get().roadEvents) if (event.id.equals(id)) return event;
        return null;
    }

    /**
     * Each entry's time is the event's modification time, so comments added at different moments
     * all show one time in this stub. Its id is the event id plus the comment's index.
     */
    private static Entry entry(MapData.RoadEvent event, int index) {
        String[] comment = event.comments.get(index);
        return new Entry(new AtomEntry(event.id + "_" + index, Time.of(event.modified).getText(), new Author(comment[0], null)), new Entry.Content(comment[1]));
    }

    private static GeoObject eventObject(MapData.RoadEvent event) {
        return new GeoObject(event.description, null, Collections.singletonList(Geometry.fromPoint(event.point)), null, Collections.emptyMap(),
                new Collection(new RoadEventMetadata(event.description, new Author(event.author, null), Time.of(event.modified),
                        event.period == null ? null : new TimePeriod(Time.of(event.period[0]), Time.of(event.period[1])), event.comments.size())),
                Collections.emptyList());
    }

    private static class PasswordRequired extends ErrorBinding implements PasswordRequiredError {
        PasswordRequired() { super(null); }
    }
}
