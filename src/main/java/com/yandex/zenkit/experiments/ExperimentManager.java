/*
 * Keeps a map of experiment names to values parsed from a comma-separated "name:value" string, and
 * persists the raw string in SharedPreferences. The constructor restores the last saved string
 * silently. updateExperiments saves the new string and reparses it; only when the parsed map
 * differs does it report the values to Metrica as JSON and notify listeners. The values field is
 * replaced by a freshly built map on each parse.
 */
package com.yandex.zenkit.experiments;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.yandex.common.util.Logger;
import com.yandex.common.util.TextUtils;
import com.yandex.common.util.UniNotifier;
import com.yandex.zenkit.utils.MetricaUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ExperimentManager {

    private static final Logger LOG = Logger.create("ZenExperimentManager");

    // Matches comma-separated "name:value" pairs
    private static final Pattern PAIR_PATTERN = Pattern.compile("([^,]+)(?::)([^,]+)(?:,)?");

    private final SharedPreferences preferences;
    private final UniNotifier<ExperimentListener> listeners = new UniNotifier<>();

    /**
     * Starts empty, so the first update with non-empty data counts as a change.
     */
    private Map<String, String> values = new HashMap<>();

    public ExperimentManager(SharedPreferences preferences) {
        this.preferences = preferences;

        // Cached data is applied with fromCache=true, so it is not written back, not reported, and
        // no listener is notified during construction.
        String lastRawData = loadLastRawData();
        if (!TextUtils.isEmpty(lastRawData)) {
            applyRawData(loadLastRawData(), true);
        }
    }

    public void updateExperiments(@Nullable String rawString) {
        applyRawData(rawString, false);
    }

    private void applyRawData(@Nullable String rawData, boolean fromCache) {
        LOG.debug("readExperiments: rawData=%s, fromCache=%b", rawData, fromCache);

        // Every server update is stored, even an unchanged one, so getRawData reflects the latest
        // string.
        if (!fromCache) {
            saveRawData(rawData);
        }

        Map<String, String> newValues = parseRawData(rawData);
        // Map equality ignores entry order, so "a:1,b:2" followed by "b:2,a:1" produces no diff
        // and no notification.
        boolean hasDiff = !newValues.equals(values);
        values = newValues;

        if (hasDiff && !fromCache) {
            sendToMetrica();
            notifyListeners();
        }
    }

    private Map<String, String> parseRawData(String rawData) {
        Map<String, String> result = new HashMap<>();
        if (rawData != null && !rawData.isEmpty()) {
            final Matcher matcher = PAIR_PATTERN.matcher(rawData);
            // For "exp1:on,exp2:off" find yields (exp1,on) then (exp2,off); a repeated name keeps
            // its last value, a segment without a colon is skipped, and because the name group is
            // greedy "a:b:c" gives name "a:b" and value "c".
            while (matcher.find()) {
                String name = matcher.group(1);
                String value = matcher.group(2);
                result.put(name, value);
            }
        }
        return result;
    }

    private void notifyListeners() {
        for (ExperimentListener listener : listeners) {
            listener.onExperimentsUpdated();
        }
    }

    private void saveRawData(String rawData) {
        LOG.debug("saveRawData: rawData=%s", rawData);
        // apply() writes to disk asynchronously, but the in-memory preferences hold the new value
        // at once.
        preferences.edit().putString("experimentValues.raw_data", rawData).apply();
    }

    private String loadLastRawData() {
        // A missing key yields "", which the constructor treats as nothing to apply.
        String rawData = preferences.getString("experimentValues.raw_data", "");
        LOG.debug("loadLastRawData: rawData=%s", rawData);
        return rawData;
    }

    /** The experiments' string as the server last sent it. */
    public String getRawData() {
        return loadLastRawData();
    }

    void sendToMetrica() {
        // Serialises the current map as one JSON object, e.g. {"exp1":"on"}.
        MetricaUtils.reportServerExps(new JSONObject(values).toString());
    }
}
