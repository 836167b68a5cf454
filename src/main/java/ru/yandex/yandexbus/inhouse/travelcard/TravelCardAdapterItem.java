/*
 * A list-menu row that also keeps the TravelCard it stands for, so a click on the row can be
 * turned back into a card.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuAdapterItem;

@SuppressWarnings("WeakerAccess")
public class TravelCardAdapterItem extends ListMenuAdapterItem {

    /**
     * Read by TopUpTravelCardsView.toTravelCard when mapping clicks.
     */
    public final TravelCard travelCard;

    public TravelCardAdapterItem(TravelCard travelCard, @DrawableRes int iconResId, @StringRes int titleResId) {
        super(iconResId, titleResId, 0);
        this.travelCard = travelCard;
    }
}
