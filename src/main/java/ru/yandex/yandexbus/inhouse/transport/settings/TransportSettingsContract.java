/*
 * Declares the three roles of the transport settings screen: the view shows a switch item above
 * the transport items and emits transport and back clicks, the presenter attaches to that view,
 * and the navigator goes back.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import java.util.List;

import ru.yandex.yandexbus.inhouse.common.adapter.propertyswitch.PropertySwitchItem;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.transport.settings.items.TransportItem;

import rx.Observable;

public interface TransportSettingsContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View {
        void showItems(PropertySwitchItem switchItem, List<TransportItem> items);

        Observable<TransportItem> getTransportClicks();

        Observable<Void> getBackClicks();
    }

    interface Navigator {
        void navigateBack();
    }
}
