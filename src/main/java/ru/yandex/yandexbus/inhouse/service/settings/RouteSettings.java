/*
 * Holds route-related settings as observable State properties: the alarm, read and written through
 * the SettingsManager alarm key, and route filter sync. The alarm property also records in the
 * default preferences the first time it is switched on.
 */
package ru.yandex.yandexbus.inhouse.service.settings;

import android.content.Context;
import android.content.SharedPreferences;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public class RouteSettings {

    public final BehaviorSubjectProperty<State> alarmEnabled = new BehaviorSubjectProperty<State>() {

        @Override
        public final boolean shouldEmit(State state) {
            // On the first ON ever, a marker key is saved and the alarm is written ON. The
            // unconditional write below then stores the value again.
            if (State.ON.equals(state) && !preferences.contains("ALARM_ENABLE_FIRST")) {
                preferences.edit().putString("ALARM_ENABLE_FIRST", "").apply();
                SettingsManager.putSetting(context, SettingsManager.alarmSetting, State.ON);
            }
            SettingsManager.putSetting(context, SettingsManager.alarmSetting, state);
            return true;
        }

        @Override
        public final State currentValue() {
            // Reads straight from SettingsManager, so a change written there by other code shows
            // on the next read.
            return SettingsManager.getSetting(context, SettingsManager.alarmSetting);
        }
    };
    public final SettingsManagerEnumPreferenceProperty<State> routeState;
    private final Context context;
    private final SharedPreferences preferences;

    public RouteSettings(Context context) {
        this.context = context;
        preferences = BusApplication.Companion.getDefaultPreferences(context);
        routeState = new SettingsManagerEnumPreferenceProperty<>(context, SettingsManager.syncRouteFiltersSetting);
    }
}
