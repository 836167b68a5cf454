/*
 * Immutable row data that holds the drawable id and string id LoginOfferDelegate uses for the logo
 * and the description; both are fixed by the constructor.
 */
package ru.yandex.yandexbus.inhouse.favorites.common.login;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class LoginOfferItem implements Item {
    @DrawableRes
    public final int logoRes;
    @StringRes
    public final int descriptionRes;

    public LoginOfferItem(@DrawableRes int logoRes, @StringRes int descriptionRes) {
        this.logoRes = logoRes;
        this.descriptionRes = descriptionRes;
    }
}
