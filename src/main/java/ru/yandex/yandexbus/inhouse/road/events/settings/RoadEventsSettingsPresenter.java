/*
 * Drives the road events settings screen from the shared settings service. The constructor wraps
 * the master enabled property in a switch item and each per-type property in a RoadEventItem.
 * attachView hands both to the view and subscribes to navigation clicks, master state changes and
 * row clicks. A row click flips the matching per-type property, a navigation click goes back
 * through the root navigator, and detach passes the per-type properties to M. The view and
 * presenter share the items list, which the view sorts in place.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import com.yandex.mapkit.road_events.EventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.adapter.propertyswitch.PropertySwitchItem;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.road.events.RoadEventType;
import ru.yandex.yandexbus.inhouse.road.events.settings.item.RoadEventItem;
import ru.yandex.yandexbus.inhouse.service.settings.RoadEventsSettings;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.M;

public class RoadEventsSettingsPresenter extends AbsBasePresenter<RoadEventsSettingsContract.View>
        implements RoadEventsSettingsContract.Presenter {

    private final RoadEventsSettingsNavigator navigator;
    private final PropertySwitchItem switchItem;
    private final List<RoadEventItem> items;
    private final RoadEventsSettings settings;

    /**
     * Items follow the iteration order of settings.getEventProperties(); the view sorts them later. All
     * items share the master enabled property with the switch.
     */
    public RoadEventsSettingsPresenter(SettingsService service,
                                       RoadEventsSettingsNavigator navigator) {
        this.navigator = navigator;
        settings = service.roadEventsSettings;
        Property<State> enabledProperty = settings.getEnabledProperty();
        switchItem = new PropertySwitchItem(enabledProperty);
        items = new ArrayList<>(settings.getEventProperties().size());
        for (Map.Entry<EventType, Property<State>> entry : settings.getEventProperties().entrySet()) {
            RoadEventType type = RoadEventType.fromEventType(entry.getKey());
            RoadEventItem item = new RoadEventItem(type, entry.getValue(), enabledProperty);
            items.add(item);
        }
    }

    @Override
    public final void attachView(RoadEventsSettingsContract.View view) {
        super.attachView(view);
        // Items are shown before subscribing; showItems sorts this same list, so after the first
        // attach items is in display order.
        view.showItems(switchItem, items);
        addSubscription(
                view.navigationClicks().subscribe(this::onNavigationClick),
                settings.getEnabledProperty().observe()
                        .subscribe(RoadEventsSettingsPresenter::trackStateChange),
                view.eventTypeClicks().subscribe(this::toggleEventType)
        );
    }

    @Override
    public final void detachView(RoadEventsSettingsContract.View view) {
        super.detachView(view);
        M.observeAlertCategories(settings.getEventProperties());
    }

    private void onNavigationClick(Void aVoid) {
        navigator.rootNavigator.goBack();
    }

    private static void trackStateChange(State state) {
        // ON passes false; any other state, such as OFF, passes true.
        M.trackRoadEventsDisabled(state != State.ON);
    }

    private void toggleEventType(RoadEventType type) {
        EventType eventType;
        switch (type) {
            case ACCIDENT:
                eventType = EventType.ACCIDENT;
                break;
            case CLOSED:
                eventType = EventType.CLOSED;
                break;
            case CHAT:
                eventType = EventType.CHAT;
                break;
            // Any type other than the three listed, such as OTHER, toggles the OTHER entry.
            default:
                eventType = EventType.OTHER;
        }
        // The map must hold an entry for every mapped EventType; a missing key makes get return
        // null and the update call throw.
        settings.getEventProperties().get(eventType).update(RoadEventsSettingsPresenter::invertState);
    }

    private static State invertState(State state) {
        // ON becomes OFF; OFF, or any other value including null, becomes ON.
        return state == State.ON ? State.OFF : State.ON;
    }
}
