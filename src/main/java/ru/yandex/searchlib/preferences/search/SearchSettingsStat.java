/*
 * Turns each search settings change into one metrics event tagged with a kind fixed at
 * construction.
 */
package ru.yandex.searchlib.preferences.search;

import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;

public class SearchSettingsStat {

    private final MetricaLogger logger;
    private final String kind;

    public SearchSettingsStat(MetricaLogger logger, String kind) {
        this.logger = logger;
        this.kind = kind;
    }

    /**
     * Sends "searchlib_search_settings_changed" with three params: the kind, the name of the
     * changed preference and its new boolean value.
     */
    public final void logChange(String pref, boolean newValue) {
        ParamsBuilder paramsBuilder = MetricaLogger.params(3)
                .put("kind", kind)
                .put("changed", pref)
                .put("value", newValue);
        logger.report("searchlib_search_settings_changed", paramsBuilder);
    }
}
