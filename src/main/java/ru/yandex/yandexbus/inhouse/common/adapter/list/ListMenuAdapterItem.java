/*
 * Menu row item holding resource ids for an icon, a title and an optional description; all three
 * are fixed at construction.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.list;

import ru.yandex.yandexbus.inhouse.utils.util.Preconditions;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ListMenuAdapterItem implements Item {
    public final int iconRes;
    public final int titleRes;
    public final int descriptionRes;

    /**
     * Pass 0 as descriptionRes for an item without description
     */
    public ListMenuAdapterItem(final int iconRes, final int titleRes, final int descriptionRes) {
        // Zero means no resource. A zero icon or title makes construction fail, while a zero
        // description is allowed and later hides the description view.
        Preconditions.checkArgument(iconRes != 0 && titleRes != 0,"Title and image can't be empty");

        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }
}
