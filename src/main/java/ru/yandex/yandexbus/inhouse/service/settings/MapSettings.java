/*
 * Holds the map display settings as observable properties, each of which persists every new value.
 * The enum settings go through SettingsManager keys. The favorite flag and the per-scope jams
 * flags go through the default SharedPreferences, and the context menu flag goes through Storage.
 * The constructor also runs a one-time migration that changes a saved SATELLITE map mode to
 * HYBRID. Jams properties are created on first request, one per MapScope, and reused after that.
 */
package ru.yandex.yandexbus.inhouse.service.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.account.settings.map.MapMode;
import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.map.MapScope;
import ru.yandex.yandexbus.inhouse.storage.Storage;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

import timber.log.Timber;

public class MapSettings {

    public final Property<MapMode> mapMode;
    public final Property<State> transportState;
    public final Property<State> roadEventsState;
    public final Property<State> bookmarksState;
    /**
     * Writes each value to preferences before it is emitted. Reads default to false when nothing
     * has been saved.
     */
    public final Property<Boolean> favoriteEnabled = new BehaviorSubjectProperty<Boolean>() {
        @Override
        public final boolean shouldEmit(Boolean enabled) {
            preferences.edit().putBoolean("ybus.favorite_enabled", enabled).apply();
            return true;
        }

        @Override
        public final Boolean currentValue() {
            return preferences.getBoolean("ybus.favorite_enabled", false);
        }
    };
    /**
     * Stored through Storage under its own key rather than in the preferences used by the other
     * flags.
     */
    public final Property<Boolean> contextMenuEnabled = new BehaviorSubjectProperty<Boolean>() {
        @Override
        public final boolean shouldEmit(Boolean enabled) {
            storage.setBoolean("context_menu_setting_changed", enabled);
            return true;
        }

        @Override
        public final Boolean currentValue() {
            return storage.getBoolean("context_menu_setting_changed");
        }
    };

    private final Storage storage;
    private final SharedPreferences preferences;
    private final Map<MapScope, Property<Boolean>> jamsByScope = new EnumMap<>(MapScope.class);

    public MapSettings(Context context, Storage storage) {
        preferences = BusApplication.Companion.getDefaultPreferences(context);
        this.storage = storage;
        mapMode = new SettingsManagerEnumPreferenceProperty<>(context, SettingsManager.mapModeSetting);
        transportState = new SettingsManagerEnumPreferenceProperty<>(context, SettingsManager.zoomButtonsSetting);
        roadEventsState = new SettingsManagerEnumPreferenceProperty<>(context, SettingsManager.mapRotationSetting);
        bookmarksState = new SettingsManagerEnumPreferenceProperty<>(context, SettingsManager.mapContextMenuSetting);

        // The flag is written whatever mode is found, so the migration runs only on the first
        // construction. After that, a later choice of SATELLITE is kept.
        if (!preferences.getBoolean("map_mode_migration_processed_key", false)) {
            if (mapMode.getValue() == MapMode.SATELLITE) {
                Timber.d("migration: map mode changed to HYBRID");
                mapMode.setValue(MapMode.HYBRID);
            }
            preferences.edit().putBoolean("map_mode_migration_processed_key", true).apply();
        }
    }

    public final Property<Boolean> jamsProperty(MapScope scope) {
        Property<Boolean> property;
        // Locking makes concurrent callers for the same scope share a single property instance
        // instead of creating two.
        synchronized (jamsByScope) {
            property = jamsByScope.get(scope);
            if (property == null) {
                property = new JamsScopedProperty(preferences, scope);
                jamsByScope.put(scope, property);
            }
        }
        return property;
    }

    /**
     * Stores each scope separately under the jams prefix followed by the scope's key. Reads
     * default to false.
     */
    static class JamsScopedProperty extends BehaviorSubjectProperty<Boolean> {

        private final SharedPreferences preferences;
        private final MapScope scope;

        private JamsScopedProperty(SharedPreferences preferences, MapScope scope) {
            this.preferences = preferences;
            this.scope = scope;

        }

        @Override
        public final boolean shouldEmit(Boolean enabled) {
            // Always returns true after saving, so every value that is set is both persisted and
            // emitted.
            preferences.edit().putBoolean("ybus.jams_enabled" + scope.key, enabled).apply();
            return true;
        }

        @Override
        public final Boolean currentValue() {
            return preferences.getBoolean("ybus.jams_enabled" + scope.key, false);
        }
    }

}
