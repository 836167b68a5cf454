package ru.yandex.yandexbus.inhouse.service.location.country;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

public enum Country {
    AUSTRALIA("AU"),
    FINLAND("FI"),
    TURKEY("TR"),
    RUSSIA("RU"),
    BELARUS("BY"),
    UKRAINE("UA"),
    KAZAKHSTAN("KZ"),
    NEW_ZEALAND("NZ"),
    HUNGARY("HU"),
    /**
     * Must stay last: fromCode returns the first match in declaration order, and this is
     * the only entry that accepts a null or empty code.
     */
    UNKNOWN("") {
        @Override
        public boolean matches(@Nullable String aCountryCode) {
            return TextUtils.isEmpty(aCountryCode);
        }
    };

    @NonNull
    public final String code;

    Country(@NonNull final String countryCode) {
        this.code = countryCode;
    }

    public boolean matches(@Nullable final String aCountryCode) {
        return code.equalsIgnoreCase(aCountryCode);
    }

    /**
     * Case-insensitive lookup: "ru" gives RUSSIA, an unlisted code such as "DE" gives UNKNOWN, and
     * so do null and "".
     */
    public static Country fromCode(final String theCountryCode) {
        for (final Country country : values()) {
            if (country.matches(theCountryCode)) {
                return country;
            }
        }
        return UNKNOWN;
    }
}
