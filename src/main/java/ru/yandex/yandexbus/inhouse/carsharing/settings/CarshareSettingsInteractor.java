/*
 * Backs the carsharing settings screen with the list of operators and a per-operator State
 * property. The operator stream comes from CarsharingManager. It is combined with one
 * OperatorSettings built for the city that is current at construction, giving a map keyed by each
 * operator's lower-case short name. The overall carsharing setting is exposed separately as a
 * preference-backed property.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.OperatorBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManager;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.service.settings.OperatorSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsManagerEnumPreferenceProperty;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

import rx.Observable;

public class CarshareSettingsInteractor implements CarshareSettingsContract.Interactor {

    private final CityLocationInfo cityLocationInfo;
    @NonNull
    private final SettingsService settingsService;
    private Observable<Map<String, Property<State>>> states;
    private final Observable<List<OperatorBackendModel>> operators;

    public CarshareSettingsInteractor(@NonNull SettingsService settingsService,
                                      @NonNull CarsharingManager carsharingManager) {
        this.settingsService = settingsService;
        // The city is captured once, here. A later city change does not reach the OperatorSettings
        // held by this instance.
        this.cityLocationInfo = settingsService.regionSettings.getCurrentCity().getValue();
        operators = carsharingManager.getOperators();
        // Because the second source is a single just() value, every new operator list is paired
        // with that same OperatorSettings, and the map is rebuilt on each emission. For example,
        // operators with short names a and b give a map with keys a and b, each mapped to the
        // state that OperatorSettings returns for that name.
        states = Observable.combineLatest(operators, Observable.just(new OperatorSettings(settingsService.regionSettings, cityLocationInfo)),
                (operatorBackendModels, operatorSettings) ->
                        Stream.of(operatorBackendModels)
                                .collect(Collectors.toMap(
                                        operator -> operator.getLowerCaseShortName(),
                                        operator -> operatorSettings.getOperatorState(operator.getLowerCaseShortName())))
        );
    }

    @Override
    public Observable<Map<String, Property<State>>> getStates() {
        return states;
    }

    @Override
    public Observable<List<OperatorBackendModel>> getOperators() {
        return operators;
    }

    @Override
    public Property<State> getSettingsState() {
        // Creates a new property on every call, bound to the application context and the
        // CARSHARE_STATE preference key.
        return new SettingsManagerEnumPreferenceProperty<>(BusApplication.getContext(), SettingsManager.CARSHARE_STATE);
    }
}
