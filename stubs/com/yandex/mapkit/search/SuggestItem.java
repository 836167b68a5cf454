// Stand-in of the map SDK (MapKit): a suggestion for a search text.
package com.yandex.mapkit.search;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.SpannableString;
import java.util.List;

public class SuggestItem {
    public enum Type { UNKNOWN, TOPONYM, BUSINESS, TRANSIT }
    public enum Action { SEARCH, SUBSTITUTE }

    private final Type type;
    private final SpannableString title, subtitle;
    private final LocalizedValue distance;
    private final String searchText, displayText, uri, logId;
    private final List<String> tags;
    private final Action action;

    public SuggestItem(Type type, SpannableString title, SpannableString subtitle, LocalizedValue distance, String searchText, String displayText, String uri, List<String> tags, Action action, String logId) {
        this.type = type; this.title = title; this.subtitle = subtitle; this.distance = distance; this.searchText = searchText; this.displayText = displayText;
        this.uri = uri; this.tags = tags; this.action = action; this.logId = logId;
    }
    public Type getType() { return type; }
    public SpannableString getTitle() { return title; }
    public SpannableString getSubtitle() { return subtitle; }
    public LocalizedValue getDistance() { return distance; }
    public String getSearchText() { return searchText; }
    public String getDisplayText() { return displayText; }
    public String getUri() { return uri; }
    public List<String> getTags() { return tags; }
    public Action getAction() { return action; }
    public String getLogId() { return logId; }
    /**
     * Always false in this stub, whatever the suggestion; the SDK's item reports the flag that
     * came with the suggestion.
     */
    public boolean getIsPersonal() { return false; }
    /**
     * Always false in this stub; the SDK's item says whether the suggestion came from offline
     * data.
     */
    public boolean getIsOffline() { return false; }
}
