/*
 * Gathers accounts of the three account types and applications of the prod and debug types from
 * YandexAccountsStateProvider, then turns each list element into a JSON object of its public
 * fields by reflection. buildJsonObject must run before the two getters, which return the
 * application lists it stored, or null before the first call. buildJsonString either builds the
 * object first or indents one it is given.
 */
package com.yandex.auth.state;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonStateBuilder {

    /**
     * Set by each buildJsonObject call and replaced on the next one; null until then.
     */
    private List<ApplicationInfo> prodApplicationInfos;
    private List<ApplicationInfo> debugApplicationInfos;

    /**
     * Builds and returns json object based on accounts state on the device
     */
    @NonNull
    public JSONObject buildJsonObject(@NonNull Context context,
                                      @NonNull YandexAccountsStateProvider accountsStateProvider) {
        // Keys are the account type strings themselves, e.g. "com.yandex.passport".
        Map<String, List<?>> accountsMap = new HashMap<>();
        accountsMap.put(YandexAccountsStateProvider.YANDEX_ACCOUNT,
                accountsStateProvider.getYandexAccounts(context, YandexAccountsStateProvider.YANDEX_ACCOUNT));
        accountsMap.put(YandexAccountsStateProvider.DEBUG_ACCOUNT,
                accountsStateProvider.getYandexAccounts(context, YandexAccountsStateProvider.DEBUG_ACCOUNT));
        accountsMap.put(YandexAccountsStateProvider.OLD_ACCOUNT,
                accountsStateProvider.getYandexAccounts(context, YandexAccountsStateProvider.OLD_ACCOUNT));

        Map<String, List<?>> applicationsMap = new HashMap<>();

        // Only prod and debug are requested, because getAmPackagesByAccountType throws
        // IllegalArgumentException for OLD_ACCOUNT.
        List<ApplicationInfo> prodApps = accountsStateProvider.getYandexAccountsApplications(
                context, YandexAccountsStateProvider.YANDEX_ACCOUNT);
        List<ApplicationInfo> debugApps = accountsStateProvider.getYandexAccountsApplications(
                context, YandexAccountsStateProvider.DEBUG_ACCOUNT);
        // Stored before the JSON conversion, so the getters return these lists even if the
        // conversion below fails.
        prodApplicationInfos = prodApps;
        debugApplicationInfos = debugApps;
        applicationsMap.put("AM Prod", prodApps);
        applicationsMap.put("AM Debug", debugApps);

        JSONObject state = new JSONObject();

        // If the first put fails, Applications is never added, and the partly built object is
        // still returned with only a debug log.
        try {
            state.put("Accounts", buildMapObject(accountsMap));
            state.put("Applications", buildMapObject(applicationsMap));
        } catch (JSONException | IllegalAccessException e) {
            Log.d(JsonStateBuilder.class.getSimpleName(), "can't build report json");
        }

        return state;
    }

    /**
     * Builds and returns string with json object based on accounts state on the device
     */
    @NonNull
    public String buildJsonString(@NonNull Context context,
                                  @NonNull YandexAccountsStateProvider accountsStateProvider) {
        return buildJsonString(buildJsonObject(context, accountsStateProvider));
    }

    /**
     * Builds and returns string with json object from provided json object
     */
    @NonNull
    public String buildJsonString(JSONObject jsonObject) {
        // The fallback "{}" is returned when toString fails.
        String state = new JSONObject().toString();

        try {
            // Indents each nested level by three spaces.
            state = jsonObject.toString(3);
        } catch (JSONException e) {
            Log.d(JsonStateBuilder.class.getSimpleName(), "can't build report string");
        }

        return state;
    }

    private JSONObject buildMapObject(final Map<String, List<?>> objMap)
            throws JSONException, IllegalAccessException {
        JSONObject jsonObject = new JSONObject();

        for (Map.Entry<String, List<?>> entry: objMap.entrySet()) {
            List<?> list = entry.getValue();
            // Empty lists are left out, so a type with no accounts or apps gets no key at all
            // rather than an empty array.
            if (list.size() > 0) {
                jsonObject.put(entry.getKey(), buildArray(list));
            }
        }

        return jsonObject;
    }

    private JSONObject buildObject(final Object obj) throws JSONException, IllegalAccessException {
        JSONObject jsonObject = new JSONObject();

        // getFields returns public fields only, including inherited ones; for ApplicationInfo and
        // AccountInfo these are all of their data fields.
        for (Field field: obj.getClass().getFields()) {
            // JSONObject.put with a null value removes the key, so null fields such as a missing
            // versionName are omitted.
            jsonObject.put(field.getName(), field.get(obj));
        }

        return jsonObject;
    }

    private JSONArray buildArray(final List<?> list) throws JSONException, IllegalAccessException {
        JSONArray jsonArray = new JSONArray();

        for (Object obj: list) {
            jsonArray.put(buildObject(obj));
        }

        return jsonArray;
    }

    /**
     * Returns previously acquired list of prod application infos
     */
    public List<ApplicationInfo> getProdApplicationInfo() {
        return prodApplicationInfos;
    }

    /**
     * Returns previously acquired list of debug application infos
     */
    public List<ApplicationInfo> getDebugApplicationInfo() {
        return debugApplicationInfos;
    }
}
