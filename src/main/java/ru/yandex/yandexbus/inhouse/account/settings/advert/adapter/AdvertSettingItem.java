/*
 * Holds an advert type and its setting value, used as the list item for one advert switch row.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert.adapter;

import ru.yandex.yandexbus.inhouse.account.settings.SettingValue;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertType;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class AdvertSettingItem implements Item {

    /**
     * Supplies the row title through titleRes when the row is bound.
     */
    public final AdvertType advertType;
    /**
     * Compared with State.ON to decide whether the switch shows as checked.
     */
    public final SettingValue settingValue;

    public AdvertSettingItem(AdvertType advertType, SettingValue settingValue) {
        this.advertType = advertType;
        this.settingValue = settingValue;
    }
}
