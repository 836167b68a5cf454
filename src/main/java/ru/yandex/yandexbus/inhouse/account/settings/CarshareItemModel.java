/*
 * Presents the carshare map visibility property as a settings item. It always reports the CARSHARE
 * entry, and it exposes changes to the injected Property as the Observable that the property's
 * observe method returns.
 */
package ru.yandex.yandexbus.inhouse.account.settings;

import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry;
import ru.yandex.yandexbus.inhouse.common.util.Property;

import rx.Observable;

public class CarshareItemModel {

    private final Property<State> visibilitySetting;

    public CarshareItemModel(Property<State> carshareMapVisibilitySetting) {
        this.visibilitySetting = carshareMapVisibilitySetting;
    }

    public SettingEntry getSettingEntry() {
        return SettingEntry.CARSHARE;
    }

    public Observable<State> observeVisibility() {
        return visibilitySetting.observe();
    }

}
