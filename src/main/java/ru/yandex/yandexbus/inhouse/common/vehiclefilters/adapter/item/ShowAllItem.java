/*
 * Adapter list item whose only data is the string resource used as the expand entry's title.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.item;

import android.support.annotation.StringRes;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ShowAllItem implements Item {
    @StringRes
    public int getShowAllTitle() {
        return R.string.vehicle_filters_list_expand;
    }
}
