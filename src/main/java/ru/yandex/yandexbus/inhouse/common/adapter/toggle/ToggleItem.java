/*
 * Data for one toggle row: title string, optional icon and initial switch state, read directly by
 * ToggleViewHolder through package access.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.toggle;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ToggleItem implements Item {

    @StringRes int titleRes = R.string.view_route_vehicle_filters_sync_filters;
    /**
     * Zero hides the icon view in the row.
     */
    @DrawableRes int iconRes = 0;
    boolean checked;

    public ToggleItem(boolean checked) {
        this.checked = checked;
    }
}
