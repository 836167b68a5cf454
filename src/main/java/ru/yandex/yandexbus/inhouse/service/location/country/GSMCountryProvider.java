/*
 * Reports the country from the SIM card's ISO country code through TelephonyManager. It counts as
 * available only when that code is non-empty.
 */
package ru.yandex.yandexbus.inhouse.service.location.country;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class GSMCountryProvider extends AbsCountryProvider implements CountryProvider {
    private final TelephonyManager telephonyManager;

    public GSMCountryProvider(Context context) {
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public final boolean isAvailable() {
        return !TextUtils.isEmpty(this.telephonyManager.getSimCountryIso());
    }

    @Override
    public Country getCountry() {
        // This does not check availability, so an empty code goes straight to fromCode.
        return Country.fromCode(this.telephonyManager.getSimCountryIso());
    }
}
