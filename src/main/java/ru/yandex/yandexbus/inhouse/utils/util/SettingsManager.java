/*
 * Stores enum-valued user settings in the app's default SharedPreferences, each saved as the
 * constant's name under a fixed key. Every setting is a KeyAndDefaultValue constant that pairs its
 * key with the value used when nothing is stored yet. getSetting and putSetting are generic over
 * the enum type and take one of these constants. Two helpers for the older cards read the banner
 * ad setting through the application context and look up the region that holds a map point.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertType;
import ru.yandex.yandexbus.inhouse.account.settings.map.MapMode;
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry;
import ru.yandex.yandexbus.inhouse.model.Cities;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;

public class SettingsManager {

    /**
     * Most keys are the names of SettingEntry or AdvertType constants. Renaming one of those
     * constants changes the stored key, so values saved earlier are no longer found and the
     * default is returned.
     */
    public static final KeyAndDefaultValue<MapMode> mapModeSetting =
            new KeyAndDefaultValue<>(SettingEntry.MAP_MODE.name(), MapMode.SCHEME);

    public static final KeyAndDefaultValue<State> zoomButtonsSetting =
            new KeyAndDefaultValue<>(SettingEntry.ZOOM_BUTTONS.name(), State.ON);

    public static final KeyAndDefaultValue<State> mapRotationSetting =
            new KeyAndDefaultValue<>(SettingEntry.MAP_ROTATION.name(), State.ON);

    public static final KeyAndDefaultValue<State> mapContextMenuSetting =
            new KeyAndDefaultValue<>(SettingEntry.MAP_CONTEXT_MENU.name(), State.OFF);

    public static final KeyAndDefaultValue<State> velobikeSetting =
            new KeyAndDefaultValue<>(SettingEntry.VELOBIKE.name(), State.ON);

    public static final KeyAndDefaultValue<State> roadEventsSetting =
            new KeyAndDefaultValue<>(SettingEntry.ROAD_EVENTS.name(), State.ON);

    public static final KeyAndDefaultValue<State> transportSetting =
            new KeyAndDefaultValue<>(SettingEntry.TRANSPORT.name(), State.ON);

    public static final KeyAndDefaultValue<State> alarmSetting =
            new KeyAndDefaultValue<>(SettingEntry.ALARM.name(), State.OFF);

    public static final KeyAndDefaultValue<State> bannerAdvertSetting =
            new KeyAndDefaultValue<>(AdvertType.BANNER_ADVERT.name(), State.ON);

    public static final KeyAndDefaultValue<State> CARSHARE_STATE =
            new KeyAndDefaultValue<>("CARSHARE_STATE", State.ON);

    public static final KeyAndDefaultValue<State> syncRouteFiltersSetting =
            new KeyAndDefaultValue<>("SYNC_ROUTE_FILTERS", State.OFF);

    public static <E extends Enum<E>> E getSetting(Context context,
                                                   KeyAndDefaultValue<E> entry) {
        final SharedPreferences preferences = BusApplication.Companion.getDefaultPreferences(context);
        // getDeclaringClass, rather than getClass, gives the enum type even for a constant with
        // its own body, which is an anonymous subclass. A stored string that names no constant of
        // that type makes Enum.valueOf throw IllegalArgumentException. For example, with nothing
        // stored under the MAP_MODE key the lookup yields "SCHEME", which resolves to
        // MapMode.SCHEME.
        return Enum.valueOf(entry.defaultValue.getDeclaringClass(),
                preferences.getString(entry.key, entry.defaultValue.name()));
    }

    public static <E extends Enum<E>> void putSetting(Context context,
                                                      KeyAndDefaultValue<E> entry,
                                                      E value) {
        final SharedPreferences preferences = BusApplication.Companion.getDefaultPreferences(context);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getSetting already sees the new value. A null value throws on name().
        preferences.edit().putString(entry.key, value.name()).apply();
    }


    /**
     * The private constructor means only the constants declared in SettingsManager can exist.
     * defaultValue is package-private, so code outside this package can read only the key.
     */
    public static final class KeyAndDefaultValue<E extends Enum<E>> {
        @SuppressWarnings("WeakerAccess")
        public final String key;
        final E defaultValue;

        private KeyAndDefaultValue(String key, E defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }

    /**
     * The banner ads setting, for the older cards.
     */
    public static State getAdsState() {
        return getSetting(BusApplication.getContext(), bannerAdvertSetting);
    }

    /**
     * The known region that holds the point, else the current one, for the older cards.
     */
    public CityLocationInfo getRegion(Point point) {
        // Falls back in two steps. If the city list has not been loaded, or no city holds the
        // point, the current city is returned instead.
        final RegionSettings regions = BusApplication.getInstance().settingsService.regionSettings;
        final Cities cities = regions.getCities().getValue();
        final CityLocationInfo region = cities != null ? cities.findByLocation(point, false) : null;
        return region != null ? region : regions.getCurrentCity().getValue();
    }
}
