/*
 * Drives the transport settings screen. On attach it subscribes to the per-type states from the
 * settings service, turns each snapshot into a sorted list of items and shows it below a global
 * switch. Transport clicks flip the clicked type's state and report the change to analytics, and
 * back clicks go to the navigator. The switch item wraps the global enabled property, which is
 * read once in the constructor and reused for every list shown.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.adapter.propertyswitch.PropertySwitchItem;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.VehicleFilterComparator;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.transport.settings.items.TransportItem;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;

import rx.Observable;
import rx.functions.Actions;

import timber.log.Timber;

public class TransportSettingsPresenter extends AbsBasePresenter<TransportSettingsContract.View> implements TransportSettingsContract.Presenter {

    private final TransportSettingsContract.Navigator navigator;
    private final SettingsService settingsService;
    private final Property<State> stateProperty;
    /**
     * Built once, so every list passed to the view reuses this same switch item.
     */
    private final PropertySwitchItem switchItem;

    public TransportSettingsPresenter(SettingsService settingsService, TransportSettingsContract.Navigator navigator) {
        this.settingsService = settingsService;
        this.navigator = navigator;
        stateProperty = settingsService.transportSettings.getTransportEnabled();
        switchItem = new PropertySwitchItem(stateProperty);
    }

    @Override
    public final void attachView(TransportSettingsContract.View view) {
        super.attachView(view);
        // Three separate streams are registered: state snapshots rebuild the list, transport
        // clicks toggle a type and send any error to Timber's debug log, and back clicks navigate.
        addSubscription(
                settingsService.transportSettings.getStates()
                        .flatMap(this::mapToItems)
                        .subscribe(this::showItems),
                getView().getTransportClicks()
                        .flatMap(this::observeToggle)
                        .subscribe(Actions.empty(), Timber::d),
                view.getBackClicks()
                        .subscribe(this::onBackClicked)
        );

    }

    /**
     * toSortedList emits once, after the finite entry set completes, so flatMap yields exactly one
     * sorted list per state snapshot; an empty map gives an empty list.
     */
    private Observable<List<TransportItem>> mapToItems(Map<VehicleType, State> map) {
        return Observable.from(map.entrySet())
                .map(this::createItem)
                .toSortedList(TransportSettingsPresenter::compareItems);
    }

    /**
     * Each item gets the vehicle type, the value VehicleTypes returns for that type, the state at
     * snapshot time and the shared global enabled property.
     */
    private TransportItem createItem(Map.Entry<VehicleType, State> entry) {
        return new TransportItem(entry.getKey(), VehicleTypes.INSTANCE.getVehicleTypeRes(entry.getKey()), entry.getValue(), stateProperty);
    }

    /**
     * Order comes entirely from VehicleFilterComparator applied to the two vehicle types; the
     * items' states play no part.
     */
    private static Integer compareItems(TransportItem i1, TransportItem i2) {
        return VehicleFilterComparator.INSTANCE.compareTypes(i1.vehicleType, i2.vehicleType);
    }

    private void showItems(List<TransportItem> transportItems) {
        getView().showItems(switchItem, transportItems);
    }

    // Takes the current per-type properties once, flips the clicked type and reports the change
    private Observable<Property<State>> observeToggle(TransportItem item) {
        // take(1) limits each click to a single toggle; without it, every later emission of the
        // property map would flip the same type again.
        return settingsService.transportSettings.getStateProperties()
                .take(1)
                .map(map -> findProperty(item, map))
                .doOnNext(property -> toggleState(item, property))
                .doOnNext(property -> trackToggle(item, property));
    }

    private static Property<State> findProperty(TransportItem item, Map<VehicleType, Property<State>> map) {
        return map.get(item.vehicleType);
    }

    private static void toggleState(TransportItem item, Property<State> property) {
        // Flips from the state the item captured, not from the property's current value: an item
        // showing ON writes OFF, and any other state writes ON.
        property.setValue(item.state == State.ON ? State.OFF : State.ON);
    }

    private static void trackToggle(TransportItem item, Property<State> property) {
        // Runs after toggleState in the same chain, so it reads the property only after the new
        // state has been written.
        AnalyticsEvents.changeShowTransport(item.vehicleType, property.getValue());
    }

    private void onBackClicked(Void v) {
        navigator.navigateBack();
    }
}
