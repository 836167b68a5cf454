/*
 * Lists the supported smartcard kinds. Each constant pairs a lowercase type string with a string
 * resource for its URL, and getUrlResId returns that resource id to callers, which resolve it into
 * the URL text.
 */
package ru.yandex.yandexbus.inhouse.account.profile;

import android.support.annotation.StringRes;

import ru.yandex.yandexbus.R;

public enum Smartcard {
    TROYKA("troyka", R.string.url_troika),
    STRELKA("strelka", R.string.url_strelka),
    PODOROZHNIK("podorozhnik", R.string.url_podorozhnik);

    private final String smartcardType;
    private final int urlResId;

    Smartcard(String smartcardType, @StringRes int url) {
        this.smartcardType = smartcardType;
        this.urlResId = url;
    }

    @StringRes
    public int getUrlResId() {
        return urlResId;
    }
}
