/*
 * Asks Google Play services for the device's availability status and reports true only for
 * ConnectionResult.SUCCESS, so missing, outdated or disabled services all give false.
 */
package com.yandex.passport.api;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Social sign-in helpers.
 */
public final class PassportSocial {
    private PassportSocial() {
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
