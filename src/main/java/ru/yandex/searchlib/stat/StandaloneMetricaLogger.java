/*
 * Builds attribute maps for search-widget and suggestion analytics events and passes each map,
 * under a fixed event name, to the inherited reportEvent. The suggest-shown event instead passes
 * the inherited defaultAttributes. Two switch helpers turn integer suggestion types into text
 * labels. For an unknown code they log an IllegalArgumentException and fall back to a default
 * label rather than failing.
 */
package ru.yandex.searchlib.stat;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.util.Map;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.preferences.LocalPreferences;

public class StandaloneMetricaLogger extends MetricaLogger {

    public void logSuggestShown() {
        reportEvent("searchlib_suggest_shown", defaultAttributes);
    }

    public void logSuggestClicked(final int suggestType, final boolean fromHistory) {
        Map<String, Object> attributes = new ArrayMap<>(2);
        attributes.put("type", getSuggestTypeName(suggestType));
        attributes.put("from_history", fromHistory);
        reportEvent("searchlib_suggest_clicked", attributes);
    }

    public void logFactClicked(final boolean isNavigation) {
        Map<String, Object> attributes = new ArrayMap<>(1);
        attributes.put("is_navigation", isNavigation);
        reportEvent("searchlib_fact_clicked", attributes);
    }

    public void logSearchClicked(@NonNull final String source,
            @Nullable final String uuid) {
        Map<String, Object> attributes = new ArrayMap<>(2);
        attributes.put("source", source);
        // A null uuid is stored as a null value under this key, not omitted; ArrayMap accepts null
        // values.
        attributes.put("searchlib_uuid", uuid);
        reportEvent("searchlib_search_clicked", attributes);
    }

    public void logWidgetClicked(@Nullable final String trend, final boolean voiceSearchEnabled) {
        Map<String, Object> attributes = new ArrayMap<>(2);
        // Only whether a trend string was present is reported, never its text. TextUtils.isEmpty
        // treats both null and "" as absent, so either one gives false.
        attributes.put("trend", !TextUtils.isEmpty(trend));
        attributes.put("voice", voiceSearchEnabled);
        reportEvent("searchlib_widget_clicked", attributes);
    }

    public void logEnableWidget(final boolean enable, @Nullable final String size) {
        Map<String, Object> attributes = new ArrayMap<>(2);
        attributes.put("enable", enable);
        // Unlike the uuid attributes, a null size is left out of the map entirely instead of being
        // stored as null.
        if (size != null) {
            attributes.put("size", size);
        }
        reportEvent("searchlib_enable_widget", attributes);
    }

    public void logDayuseWidget(@NonNull LocalPreferences localPreferences, long currentTime, int widgetInstances, @Nullable String uuid, boolean trendEnabled) {
        Map<String, Object> attributes = new ArrayMap<>(5);
        // Number of days from the install time kept in local preferences to currentTime, as
        // computed by StatHelper.daysBetween.
        attributes.put("dayuse", StatHelper.daysBetween(localPreferences.getInstallTime(), currentTime));
        attributes.put("widgets_count", widgetInstances);
        attributes.put("version", "450");
        attributes.put("searchlib_uuid", uuid);
        attributes.put("trend", trendEnabled);
        reportEvent("searchlib_dayuse_widget", attributes);
    }

    @NonNull
    private String getSuggestTypeName(final int suggestType) {
        String type;
        switch (suggestType) {
            case 1:
                type = "suggest";
                break;
            case 0:
                type = "example";
                break;
            case 7:
                type = "trend";
                break;
            case 6:
                type = "application";
                break;
            default:
                // An unrecognised code is logged rather than thrown, so reporting a click never
                // fails. For example, type 3 logs the exception and is reported as "suggest".
                SearchLibInternalCommon.logException(new IllegalArgumentException("Unknown suggest type=" + suggestType));
                type = "suggest";
                break;
        }
        return type;
    }

    @NonNull
    public static String getSearchTypeName(final int suggestType) {
        String type;
        switch (suggestType) {
            case 0:
                type = "example";
                break;
            case 7:
                type = "suggest_trend";
                break;
            default:
                SearchLibInternalCommon.logException(new IllegalArgumentException("Couldn't perform search with this type=" + suggestType));
                type = "history";
                break;
        }
        return type;
    }
}
