/*
 * Describes a spacer row by a dimension resource for its height. backgroundRes is always 0, which
 * setBackgroundResource in SpaceViewHolder treats as no background.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class SpaceItem implements Item {

    @DimenRes public final int spacing;
    @DrawableRes public final int backgroundRes;

    public SpaceItem(@DimenRes int spacing) {
        this.spacing = spacing;
        this.backgroundRes = 0;
    }
}
