/*
 * Lists the profile menu entries. Each pairs an icon drawable, a title string and an optional
 * description string, exposed through package-private fields.
 */
package ru.yandex.yandexbus.inhouse.account.profile.view;

import ru.yandex.yandexbus.R;

public enum ProfileMenuItem {

    SETTINGS(
            R.drawable.ic_settings,
            R.string.settings_lk,
            0
    ),
    TOP_UP_TRAVEL_CARDS(
            R.drawable.ic_top_up_travel_cards,
            R.string.profile_top_up_travel_cards,
            0
    ),
    PASSENGER_INFO(
            R.drawable.ic_passenger_info,
            R.string.profile_passenger_info,
            R.string.profile_passenger_info_description
    ),
    FEEDBACK(
            R.drawable.ic_feedback,
            R.string.feedback_lk,
            R.string.feedback_lk_desc
    );

    final int iconRes;

    final int titleRes;

    /**
     * SETTINGS and TOP_UP_TRAVEL_CARDS pass 0 here, and Android never uses 0 as a resource id, so
     * 0 marks an entry without a description.
     */
    final int descriptionRes;

    ProfileMenuItem(int iconRes, int titleRes, int descriptionRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

}
