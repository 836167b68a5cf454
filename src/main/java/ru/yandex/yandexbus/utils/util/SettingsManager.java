/*
 * Loads the list of transit regions from a JSON document, taken from shared preferences when a
 * copy is stored there and otherwise read from the app assets, and keeps it in static fields
 * shared by every instance. Instances then map a position, location or stored id to one of those
 * regions, falling back to a default region. They also work out which transport types are selected
 * for a region from a per-region bit mask kept in preferences. Static helpers read the JSON's
 * alert text and vehicle id filter list, and store the current region, jams and favorites
 * switches. saveRegions and clearCities invalidate the cached lists so the next read parses the
 * JSON again.
 */
package ru.yandex.yandexbus.utils.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.location.Location;
import com.yandex.metrica.YandexMetrica;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.model.CityLocationInfo;
import ru.yandex.yandexbus.utils.AuthorizationManager;

public class SettingsManager {

    public static final String REGIONS_APP_VERSION_PREFERENCE = "ybus_app_version_regions_preference";
    /**
     * Format for the preference key that holds downloaded region JSON; %s is the regions file
     * name, so each localized file has its own stored copy.
     */
    public static final String REGIONS_PREFERENCE = "ybus_regions_preference_%s";
    /**
     * Per-region key for the selected transport mask; %d is the region id, so region 6 uses
     * region_6.
     */
    public static final String REGION_KEY = "region_%d";
    public static final String CURRENT_REGION_KEY = "current_region";
    public static final String JAMS_ENABLED_PREFERENCE = "ybus.jams_enabled";
    public static final String FAVORITE_ENABLED_PREFERENCE = "ybus.favorite_enabled";

    private static final String DEFAULT_REGIONS_FILE = "regions.json";
    /**
     * Maps a locale language or country code to a localized regions file; getRegionsFilename
     * checks the language before the country.
     */
    private static final Map<String, String> localizedFiles = new HashMap<String, String>() {{
        put("uk", "regions_ua.json");
        put("UA", "regions_ua.json");
    }};

    public enum SettingMessage {
        TRANSPORT, JAMS, FAVORITE, NEW_BOOKMARK
    }

    /**
     * Region id stored as current when none is set or no region contains the location.
     */
    private static final int DEFAULT_REGION = 6;

    /**
     * Parsed regions in sorted order, shared by all instances; replaced only by a successful parse
     * in getCities(Context).
     */
    private static List<CityLocationInfo> cities = new ArrayList<>();
    /**
     * When true, the next getCities(Context) call reads and parses the JSON again; it is cleared
     * before parsing, so a failed parse is not retried until clearCities.
     */
    private static boolean citiesReset = true;

    /**
     * Cached filter_clid list; null means it must be rebuilt from the JSON.
     */
    private static List<String> excludedIds;

    /**
     * Fallback region with id -1 and all four mask bits (15) available; lookups hand out a clone
     * of it, not this object.
     */
    public CityLocationInfo defaultRegion;
    /**
     * When true, getRegionSettingsMask returns the stored mask even in favorites mode.
     */
    private boolean isFromSettings = false;

    public SettingsManager() {
        super();
        getCities(BusApplication.getContext());
        setDefaults();
    }

    public SettingsManager(boolean isFromSettings) {
        super();
        this.isFromSettings = isFromSettings;
        setDefaults();
    }

    /**
     * Makes sure the region list is loaded and builds the fallback region with no transport
     * selected.
     */
    private void setDefaults() {
        getCities(BusApplication.getContext());
        defaultRegion = new CityLocationInfo();
        defaultRegion.id = -1;
        defaultRegion.transportMask = 15;
        defaultRegion.transportSelectedMask = 0;
    }

    public boolean hasCurrentRegion() {
        final SharedPreferences pref = BusApplication.getSharedPreferences();
        return pref.contains(CURRENT_REGION_KEY);
    }

    public CityLocationInfo getCurrentRegion() {
        final SharedPreferences pref = BusApplication.getSharedPreferences();
        // With no stored id this falls back to DEFAULT_REGION; an id that is not in the list
        // yields a clone of defaultRegion.
        int regionId = pref.getInt(CURRENT_REGION_KEY, DEFAULT_REGION);
        CityLocationInfo region = getRegion(regionId);
        region.transportSelectedMask = getRegionSettingsMask(region);
        return region;
    }



    /**
     * Returns the first region in sorted order whose range contains position, with its selected
     * mask written onto the shared list entry itself; if none matches, a clone of defaultRegion
     * with mask 0 is returned.
     */
    public CityLocationInfo getRegion(Point position) {
        CityLocationInfo foundRegion = null;
        List<CityLocationInfo> cities = getCities();
        for (CityLocationInfo region : cities) {
            if (region.isInRange(position)) {
                region.transportSelectedMask = getRegionSettingsMask(region);
                foundRegion = region;
                break;
            }
        }

        if (foundRegion == null) {
            foundRegion = defaultRegion.clone();
        }

        return foundRegion;
    }

    /**
     * Linear search by id over the cached list, with the same fallback as the position lookup.
     */
    private CityLocationInfo getRegion(int id) {
        List<CityLocationInfo> cities = getCities();
        for (CityLocationInfo region : cities) {
            // смотрим все регионы, ищем
            if (region.id == id) {
                region.transportSelectedMask = getRegionSettingsMask(region);
                return region;
            }
        }
        // смотрим дефольтный
        return defaultRegion.clone();
    }

    public static void setCurrentRegion(int id) {
        SharedPreferences pref = BusApplication.getSharedPreferences();
        // commit writes synchronously, so the value is stored before the method returns.
        pref.edit()
            .putInt(CURRENT_REGION_KEY, id)
            .commit();
    }

    /**
     * Stores the first region containing the location's position and returns true; with a null
     * location or no match it stores DEFAULT_REGION and returns false.
     */
    public boolean setCurrentRegion(Location location) {
        // ставит текущий регион по текущей локации
        if (location != null) {
            List<CityLocationInfo> cities = getCities();
            for (CityLocationInfo region : cities) {
                // смотрим все регионы, ищем
                if (region.isInRange(location.getPosition())) {
                    setCurrentRegion(region.id);
                    return true;
                }
            }
        }
        setCurrentRegion(DEFAULT_REGION);
        return false;
    }

    /**
     * The stored mask is ANDed with the region's available transport bits and then overridden in
     * favorites mode. Example: stored 15 and region transportMask 5 give 5; with favorites on and
     * isFromSettings false the result is 15 regardless.
     */
    private int getRegionSettingsMask(CityLocationInfo region) {
        final SharedPreferences pref = BusApplication.getSharedPreferences();
        int defaultMask = 15;
        String key = String.format(REGION_KEY, region.id);
        int mask = pref.getInt(key, -1);

        // -1 marks a region with no stored mask yet; all bits are written so later reads find a
        // value.
        if (mask == -1) {
            mask = 15;
            setRegionSettingsMask(region.id, mask);
        }

        //Исключаем выключенные типы транспорта для текущего региона
        mask = mask & region.transportMask;

        //Если работаем в режиме избранного и не в настройках, то маска по умолчанию
        if (SettingsManager.isFavoriteEnabled() && !isFromSettings) {
            mask = defaultMask;
        }
        return mask;
    }

    public void setRegionSettingsMask(int regionId, int transportMask) {
        final SharedPreferences pref = BusApplication.getSharedPreferences();
        String key = String.format(REGION_KEY, regionId);

        pref.edit()
            .putInt(key, transportMask)
            .commit();
    }

    /**
     * Prefers JSON saved in preferences under this file's key and reads the asset of the same name
     * only when nothing is stored; returns null if both are absent.
     */
    private static String getCitiesJson(final Context applicationContext, String fileName) {
        final SharedPreferences pref = BusApplication.getSharedPreferences();
        String json = pref.getString(String.format(REGIONS_PREFERENCE, fileName), null);

        if (json == null) {
            json = getCitiesJsonFromAssets(applicationContext, fileName);
        }

        return json;
    }

    /**
     * Tries the locale-specific file first and falls back to regions.json, so a missing localized
     * asset still yields the default list.
     */
    private static String getCitiesJson(Context context) {
        String json = getCitiesJson(context, getRegionsFilename());

        if (json == null) {
            json = getCitiesJson(context, DEFAULT_REGIONS_FILE);
        }

        return json;
    }

    public static String getCitiesJsonFromAssets(final Context applicationContext,
                                                 final String fileName) {
        return getAssetFile(applicationContext, fileName);
    }

    private static String getAssetFile(final Context context, final String filePath) {
        String json = null;

        try {
            final AssetManager assets = context.getAssets();
            final InputStream stream = assets.open(filePath);
            // The \\A delimiter matches only at the start of input, so the single token is the
            // whole stream; an empty file gives an empty string rather than null.
            final Scanner scanner = new Scanner(stream).useDelimiter("\\A");

            if (scanner.hasNext()) {
                json = scanner.next();
            }
            else {
                json = "";
            }
        } catch (Exception ex) {
            // Any failure, including a missing asset, is reported and leaves json null.
            YandexMetrica.reportError("Error getting regions file contents", ex);
        }

        return json;
    }

    /**
     * Stores fresh JSON under the current locale's file key together with the request time, then
     * invalidates the cached lists so the next getCities(Context) parses it.
     */
    public static void saveRegions(String json) {
        final SharedPreferences pref = BusApplication.getSharedPreferences();

        pref.edit()
            .putLong("regions_last_request_preference", System.currentTimeMillis())
            .putString(String.format(REGIONS_PREFERENCE, getRegionsFilename()), json)
            .commit();

        clearCities();
    }

    /**
     * Example: language uk gives regions_ua.json; language ru with country UA also gives it; any
     * other pair gives regions.json.
     */
    public static String getRegionsFilename() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();

        String filename = localizedFiles.get(language);
        if (filename == null) {
            filename = localizedFiles.get(country);
        }

        if (filename == null) {
            filename = DEFAULT_REGIONS_FILE;
        }

        return filename;
    }

    /**
     * Returns the top-level alert string of the regions JSON, or null when the JSON is missing,
     * has no alert or fails to parse.
     */
    public static String getFirstLaunchAlert(Context context) {
        String json = getCitiesJson(context);
        String alertString = null;

        if (json != null) {
            try {
                JSONObject citiesJSON = new JSONObject(json);
                if (citiesJSON.has("alert")) {
                    alertString = citiesJSON.getString("alert");
                }
            } catch (Exception ex) {
                YandexMetrica.reportError("Error parsing regions file", ex);
            }
        }

        return alertString;
    }

    /**
     * Builds the filter_clid list once and caches it until clearCities resets it, even when it is
     * empty or parsing stopped partway.
     */
    public static List<String> getExcludedVehicleIds(Context context) {
        if (excludedIds != null) {
            return excludedIds;
        }

        excludedIds = new ArrayList<>();

        String json = getCitiesJson(context);
        if (json != null) {
            try {
                JSONObject citiesJSON = new JSONObject(json);
                if (citiesJSON.has("filter_clid")) {
                    JSONArray jsonArray = citiesJSON.getJSONArray("filter_clid");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        excludedIds.add(jsonArray.getString(i));
                    }
                }
            } catch (Exception ex) {
                YandexMetrica.reportError("Error parsing regions file", ex);
            }
        }

        return excludedIds;
    }

    /**
     * Loads nothing; instance methods use it after setDefaults has loaded the list.
     */
    private static List<CityLocationInfo> getCities() {
        if (cities == null) {
            return new ArrayList<>();
        }

        return cities;
    }

    public static void clearCities() {
        citiesReset = true;
        excludedIds = null;
    }

    /**
     * Synchronized, so concurrent first calls parse only once. Entries for which
     * CityLocationInfo.parse returns null are skipped, and the list is sorted before it replaces
     * the cached one; on a parse error the previous list stays in place.
     */
    public static synchronized List<CityLocationInfo> getCities(Context context) {
        if (!citiesReset) {
            return cities;
        }

        citiesReset = false;

        String regionsJSONString = getCitiesJson(context);
        if (regionsJSONString != null) {
            try {
                List<CityLocationInfo> cities = new ArrayList<>();
                JSONObject regionsJSON = new JSONObject(regionsJSONString);

                if (regionsJSON.has("regions")) {
                    JSONArray regionsJSONArray = regionsJSON.getJSONArray("regions");
                    for (int i = 0; i < regionsJSONArray.length(); i++) {
                        JSONObject regionJSON = regionsJSONArray.getJSONObject(i);
                        CityLocationInfo regionInfo = CityLocationInfo.parse(regionJSON);
                        if (regionInfo != null) {
                            cities.add(regionInfo);
                        }
                    }
                }
                Collections.sort(cities);
                SettingsManager.cities = cities;
            } catch (Exception ex) {
                YandexMetrica.reportError("Error parsing regions file", ex);
            }
        }

        return SettingsManager.cities;
    }

    public static boolean isJamsEnabled() {
        return BusApplication.getSharedPreferences().getBoolean(JAMS_ENABLED_PREFERENCE, false);
    }

    public static void setJamsEnabled(boolean enabled) {
        final SharedPreferences sharedPreferences = BusApplication.getSharedPreferences();
        sharedPreferences.edit().putBoolean(JAMS_ENABLED_PREFERENCE, enabled).commit();
    }

    /**
     * Favorites count as enabled only when a user name is present and the switch is on; with no
     * user name the stored switch is ignored.
     */
    public static boolean isFavoriteEnabled() {
        final String name = AuthorizationManager.getUserName();
        return (name != null) && BusApplication.getSharedPreferences().getBoolean(FAVORITE_ENABLED_PREFERENCE, false);
    }

    public static void setFavoriteEnabled(boolean enabled) {
        final SharedPreferences sharedPreferences = BusApplication.getSharedPreferences();
        sharedPreferences.edit().putBoolean(FAVORITE_ENABLED_PREFERENCE, enabled).commit();
    }

}
