/*
 * Reads and changes which vehicle types are selected for the current region through
 * SettingsManager. loadTransports builds Transport items from the region's types, each marked ON
 * or OFF. toggleTransport flips one type in the region's selected set, reports the change to
 * analytics and saves the whole set.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import android.support.annotation.NonNull;

import java.util.List;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.transport.settings.items.Transport;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

import rx.Observable;

public class TransportSettingsRepository {

    @NonNull
    private SettingsManager settingsManager;

    public TransportSettingsRepository(@NonNull SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    @NonNull
    public Observable<List<Transport>> loadTransports() {
        // The region is read once per call, and the lambdas below capture this object.
        CityLocationInfo cityInfo = settingsManager.getCurrentRegion();
        return Observable.a(cityInfo.types)
                .d(type -> VehicleTypes.getTypeVehicles().containsKey(type))
                .g(type -> new Transport(type, VehicleTypes.getVehicleTypeRes(type), cityInfo.isChecked(type) ? State.ON : State.OFF))
                .y();
    }

    public void toggleTransport(Transport transport) {
        CityLocationInfo cityInfo = settingsManager.getCurrentRegion();
        // The new state is the inverse of current membership: a type already in selectedTypes
        // turns off, and an absent one turns on.
        final boolean newState = !cityInfo.selectedTypes.contains(transport.type);
        // Analytics gets the intended new state before the set is modified.
        AnalyticsEvents.reportTransportTypeToggled(transport.type, newState);
        if (newState) {
            cityInfo.selectedTypes.add(transport.type);
        } else {
            cityInfo.selectedTypes.remove(transport.type);
        }
        // selectedTypes is changed in place first, so the in-memory region already matches what is
        // saved here under its id.
        settingsManager.saveSelectedTypes(cityInfo.getId(), cityInfo.selectedTypes);
    }
}
