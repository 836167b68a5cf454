/*
 * Defines both sides of the road events settings screen. The view exposes navigation and
 * event-type clicks as observables and shows a switch plus per-type items, and the presenter
 * attaches to it.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import java.util.List;

import ru.yandex.yandexbus.inhouse.common.adapter.propertyswitch.PropertySwitchItem;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.road.events.RoadEventType;
import ru.yandex.yandexbus.inhouse.road.events.settings.item.RoadEventItem;

import rx.Observable;

public interface RoadEventsSettingsContract {
    interface View {
        Observable<Void> navigationClicks();

        Observable<RoadEventType> eventTypeClicks();

        /**
         * RoadEventsSettingsView sorts eventItems in place, so the caller's list is reordered.
         */
        void showItems(PropertySwitchItem switchItem, List<RoadEventItem> eventItems);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
