/*
 * Lists the three menu rows, each pairing a drawable icon with a title string. The presenter's
 * switch and the view's row building both depend on exactly these constants.
 */
package ru.yandex.yandexbus.inhouse.passengerinfo;

import ru.yandex.yandexbus.R;

enum PassengerInfoItem {

    NEWS(R.drawable.ic_news, R.string.profile_passenger_newsfeed),
    BRIDGE_RAISING_SCHEDULE(R.drawable.ic_bridges, R.string.profile_passenger_bridging),
    TRAVEL_CARD_TOP_UP_POINTS(R.drawable.ic_payment_spb, R.string.profile_refill_podorozhnick_places);

    final int iconRes;

    final int titleRes;

    PassengerInfoItem(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
