/*
 * Reports search UI events through one MetricaLogger: suggest clicks, navigation through a chooser
 * or straight to one app, and app launches. Every kind goes through MetricaLogger.toKind, so only
 * "bar" and "widget" survive. report adds place and version to each event.
 */
package ru.yandex.searchlib.stat;

import android.content.ComponentName;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.navigation.NavigationStat;

public class SearchUiStat implements NavigationStat, ApplicationLaunchStat {
    @NonNull
    public final MetricaLogger metricaLogger;

    public SearchUiStat(@NonNull MetricaLogger metricaLogger) {
        this.metricaLogger = metricaLogger;
    }

    public final void reportSuggestClicked(String kind, String value) {
        ParamsBuilder params = MetricaLogger.params(2)
                .put("kind", MetricaLogger.toKind(kind))
                .put("type", value);
        metricaLogger.report("searchlib_suggest_clicked", params);
    }

    @Override
    public final void reportNavigateWithChooser(String kind,
                                                String query,
                                                String[] applicablePackages,
                                                boolean isSerpQuery) {
        // Packages are joined with commas, so {"a","b"} becomes "a,b"; general carries
        // isSerpQuery.
        ParamsBuilder params = MetricaLogger.params(3)
                .put("kind", MetricaLogger.toKind(kind))
                .put("query", query)
                .put("packages", TextUtils.join(",", applicablePackages))
                .put("general", isSerpQuery);
        metricaLogger.report("searchlib_navigate_with_chooser", params);
    }

    public final void reportNavigateToApplication(String kind,
                                                  String query,
                                                  @NonNull ComponentName component,
                                                  String[] applicablePackages,
                                                  boolean isSerpQuery) {
        // The component is logged through ComponentName.toString, which covers both package and
        // class, not the package alone.
        ParamsBuilder params = MetricaLogger.params(4)
                .put("kind", MetricaLogger.toKind(kind))
                .put("query", query)
                .put("component", component.toString())
                .put("packages", TextUtils.join(",", applicablePackages))
                .put("general", isSerpQuery);
        metricaLogger.report("searchlib_navigate_to_application", params);
    }

    @Override
    public final void reportLaunch(String kind,
                                   String application,
                                   String source,
                                   String intentAction,
                                   String intentData) {
        // Forwarded unchanged, so reportApplicationOpen builds the intent attribute as
        // action:data.
        metricaLogger.reportApplicationOpen(kind, application, source,
                intentAction, intentData);
    }
}
