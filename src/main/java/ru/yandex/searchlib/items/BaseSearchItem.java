/*
 * Common base for dropdown entries. It holds the title, an optional url, the history flags, and
 * the JSON serialization used to store an item in search history. Subclasses supply the layout,
 * the intent, the item type, the drawing, and whether selection leads to the results page.
 * prepareForHistory pairs the runtime class name with the JSON from the library-wide search item
 * adapter.
 */
package ru.yandex.searchlib.items;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import java.io.IOException;
import java.util.Date;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibInternal;
import ru.yandex.searchlib.json.JsonException;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.search.HistoryRecord;

public abstract class BaseSearchItem {

    public static final int TYPE_EXAMPLE = 0;
    public static final int TYPE_SUGGEST = 1;
    public static final int TYPE_APPLICATION = 6;
    public static final int TYPE_TREND = 7;

    private String title;
    private String url;

    /**
     * Stays null unless setHistoryDate is called; prepareForHistory does not read it and stamps a
     * new Date instead.
     */
    private Date historyDate = null;

    /**
     * Protected so subclasses can read it directly; SuggestSearchItem uses it to pick the search
     * source type.
     */
    protected boolean isFromHistory = false;

    protected BaseSearchItem() {
    }

    public BaseSearchItem(String title) {
        this.title = title;
    }

    public BaseSearchItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public void setHistoryDate(Date date) {
        historyDate = date;
    }

    public Date getHistoryDate() {
        return historyDate;
    }

    public boolean isFromHistory() {
        return isFromHistory;
    }

    public void setFromHistory(boolean isFromHistory) {
        this.isFromHistory = isFromHistory;
    }

    public int getViewId() {
        return R.layout.searchlib_item_base;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The JSON part is null when serialization fails, so a record can hold a class name without a
     * body.
     */
    public HistoryRecord prepareForHistory() {
        return new HistoryRecord(getClass().getName(), serializeToJSON(), new Date());
    }

    @Nullable
    protected String serializeToJSON() {
        // IO and JSON failures both map to null instead of propagating, leaving callers to handle
        // a missing payload.
        try {
            return SearchLibInternal.getJsonAdapterFactory().searchItemAdapter().toJson(this);
        } catch (IOException | JsonException e) {
            return null;
        }
    }

    /**
     * May be null for items that cannot be opened directly.
     */
    @Nullable
    public abstract Intent getIntent();

    public abstract int getItemType();

    public abstract void drawView(BaseSearchActivity context, View view);

    public abstract boolean proceedsToSerp();

    @Override
    public String toString() {
        return "BaseSearchItem{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
