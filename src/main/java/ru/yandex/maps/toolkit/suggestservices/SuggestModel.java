/*
 * Copies the fields of a map search suggest item into an immutable value and exposes some of them
 * through getters. Two models count as equal when their search text and title are equal, and
 * hashCode mixes the same two fields. Suggestions that differ only in type, uri, distance or other
 * fields therefore collapse into one entry in hash-based collections.
 */
package ru.yandex.maps.toolkit.suggestservices;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.SpannableString;
import com.yandex.mapkit.search.SuggestItem;

import java.util.List;

public class SuggestModel {

    private final SuggestItem.Type type;
    private final SpannableString title;
    private final SpannableString subtitle;
    private final List<String> tags;
    private final String searchText;
    private final String uri;
    private final LocalizedValue distance;
    private final boolean isPersonal;
    private final SuggestItem.Action action;
    private final String logId;
    private final boolean isOffline;

    /**
     * Every field is read once here, and the tags list reference returned by the item is stored as
     * is.
     */
    public SuggestModel(SuggestItem suggest) {
        type = suggest.getType();
        title = suggest.getTitle();
        subtitle = suggest.getSubtitle();
        tags = suggest.getTags();
        searchText = suggest.getSearchText();
        uri = suggest.getUri();
        distance = suggest.getDistance();
        isPersonal = suggest.getIsPersonal();
        action = suggest.getAction();
        logId = suggest.getLogId();
        isOffline = suggest.getIsOffline();
    }

    public SuggestItem.Type getType() {
        return type;
    }

    public SpannableString getTitle() {
        return title;
    }

    public List<String> getTags() { return tags; }

    public String getSearchText() {
        return searchText;
    }

    public LocalizedValue getDistance() {
        return distance;
    }

    public SuggestItem.Action getAction() { return action; }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SuggestModel)) return false;
        final SuggestModel other = (SuggestModel) o;
        // Only searchText and title take part, which keeps equals consistent with hashCode below.
        return other.searchText.equals(searchText)
                && other.title.equals(title);
    }

    @Override
    public int hashCode() {
        // Worked form of the hash: result = 37 * (37 * 17 + searchText.hashCode()) +
        // title.hashCode(), which is 23273 + 37 * searchText.hashCode() + title.hashCode(), with
        // int overflow wrapping around.
        int result = 17;
        result = 37 * result + searchText.hashCode();
        result = 37 * result + title.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SuggestModel{" +
                "type=" + type +
                ", title=" + title +
                ", tags=" + tags +
                ", searchText=" + searchText +
                ", uri=" + uri +
                ", distance=" + distance +
                ", isPersonal=" + isPersonal +
                ", action=" + action +
                ", logId=" + logId +
                ", isOffline=" + isOffline +
                '}';
    }
}
