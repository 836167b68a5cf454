/*
 * Collects per-session input statistics. Each query edit, shown suggest and submit becomes a typed
 * event with a position and a timestamp, appended to a deque capped at 200 entries. onQueryChanged
 * compares the new text with the stored query to decide which edit events to add. onSuggestShown
 * records what was shown and sets the shown status, and onSubmit records only the first input
 * method.
 */
package com.yandex.suggest;

import android.text.TextUtils;
import android.util.SparseArray;

import com.yandex.searchlib.network2.RequestStat;
import com.yandex.suggest.utils.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Class is not thread-safe.
 */
public final class SuggestSessionStatistics {

    final static class StatisticsEvent {
        final String type;
        final int position;
        final long time;

        StatisticsEvent(final String type, final int position, final long time) {
            this.type = type;
            this.position = position;
            this.time = time;
        }
    }

    /**
     * Maps getType codes 0, 1, 2, 3, 4 and 6 to names; SparseArray.get returns null for any code
     * not put here.
     */
    public final static SparseArray<String> typeNames = new SparseArray<>(6);
    static {
        typeNames.put(0, "word");
        typeNames.put(1, "nav");
        typeNames.put(2, "fact");
        typeNames.put(3, "phrase");
        typeNames.put(6, "app");
        typeNames.put(4, "urlwhatyoutype");
    }

    final String clientId;
    final String userId;
    final int partnerId;
    final String appVersion;
    final String platform;
    final String source;
    final int pageType;

    private final String statsSource = "stred";
    public String query;
    String previousQuery;
    public boolean suggestShown = false;
    String inputMethod = "";   // "" means "unset"

    public final SparseArray<RequestStat> requestStats = new SparseArray<>();

    public SuggestsContainer suggestsContainer;

    final Deque<StatisticsEvent> events = new ArrayDeque<>(200);
    final List<Integer> shownPositions = new ArrayList<>();
    final long startTime;
    long lastEventTime = 0;
    long firstEventTime = 0;
    /**
     * Stays -1 until an event with a position that is not a word event is added.
     */
    int lastPosition = -1;
    int queryPosition = -1;
    String shownStatus = "not_shown";
    final int sessionType = 0;

    /* package */ static String getSourceType() {
        return "stred";
    }

    public SuggestSessionStatistics(final String clientId, final String userId, final String appVersion,
                                    final String platform, final int pageType, final String source) {
        // The partner id is a fixed value, not taken from a parameter.
        partnerId = 2873;
        this.clientId = clientId;
        this.userId = userId;
        this.appVersion = appVersion;
        this.platform = platform;
        this.pageType = pageType;
        this.source = source;
        this.startTime = System.currentTimeMillis();
    }

    public final SuggestSessionStatistics onQueryChanged(final String query, final int cursorPosition) {
        if (Log.isEnabled()) {
            Log.debug("Statistics new query", "'" + query + "'");
        }

        // nothing to record when both the new and the current query are empty
        if (TextUtils.isEmpty(query) && TextUtils.isEmpty(this.query)) {
            return this;
        }

        if (TextUtils.isEmpty(query)) {
            addSimpleEvent("clear");
        } else if (TextUtils.isEmpty(this.query)) {
            addSimpleEvent("add");
        } else if (this.query.length() < query.length()) {
            if (!query.startsWith(this.query)) {
                addSimpleEvent("del");
            }
            addSimpleEvent("add");

        } else if (this.query.length() > query.length()) {
            if (!this.query.startsWith(query)) {
                addSimpleEvent("add");
            }
            addSimpleEvent("del");
        } else {
            // Equal length and equal text does nothing and leaves the query and cursor as they
            // were; otherwise the edit is treated as a replacement, del then add.
            if (this.query.equals(query)) {
                return this;
            }
            addSimpleEvent("del");
            addSimpleEvent("add");
        }

        this.previousQuery = query;
        // Updated only when an event was recorded, because the early returns keep the previous
        // values.
        this.queryPosition = cursorPosition;
        this.query = query;

        return this;
    }

    public final SuggestSessionStatistics onSuggestShown(final SuggestResponse.BaseSuggest suggest,
                                       final String query, final int tableSize) {
        // Overwrites the query with the one the suggest was shown for, so the next onQueryChanged
        // compares against it.
        suggestShown = true;
        this.query = query;

        // Word suggests (type 0) log a word event and set status "tpah"; every other kind logs a
        // phrase event and sets "suggest". tableSize is stored as the event position, but word
        // events do not move lastPosition.
        if (suggest.getType() == 0) {
            addEvent("word", tableSize);
            setShownStatus("tpah");
        } else {
            addEvent("phrase", tableSize);
            setShownStatus("suggest");
        }

        return this;
    }

    public final SuggestSessionStatistics onSubmit(final String inputMethod_) {
        // Only the first submit of the session is recorded and later calls change nothing. Any
        // method name is stored, but a submit event is added only for the two listed ones.
        if (isInputMethodUnset()) {
            inputMethod = inputMethod_;

            switch (inputMethod_) {
                case "button_by_mouse":
                case "keyboard":
                    addEvent("submit", -1);
                    break;
            }
        }
        return this;
    }

    public final boolean isInputMethodUnset() {
        return "".equals(inputMethod);
    }

    // "not_used" only replaces "not_shown"
    public final void setShownStatus(final String status) {
        if ("not_used".equals(status)
                && !"not_shown".equals(shownStatus)) {
            return;
        }
        shownStatus = status;
    }

    public final void addEvent(final String eventType, final int position) {
        final long now = System.currentTimeMillis();

        // Drops the oldest events until fewer than 200 remain, so the deque never exceeds 200
        // entries.
        while (events.size() >= 200) {
            events.removeFirst();
        }

        lastEventTime = now;
        // Zero means no event yet, so the time of the first event is kept for the whole session.
        if (firstEventTime == 0) {
            firstEventTime = now;
        }

        events.addLast(new StatisticsEvent(eventType, position, lastEventTime));
        // A negative position means none, and word events are left out, so lastPosition tracks the
        // last positioned event that is not a word event.
        if (position >= 0 && !"word".equals(eventType)) {
            lastPosition = position;
        }
    }

    private void addSimpleEvent(final String type) {
        addEvent(type, -1);
    }
}
