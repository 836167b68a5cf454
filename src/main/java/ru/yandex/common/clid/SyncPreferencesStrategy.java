/*
 * Strategy for pulling common preferences in from other packages and sending a bundle toward a
 * service. EMPTY is a no-op implementation for callers that need a strategy but no syncing.
 */
package ru.yandex.common.clid;

import android.os.Bundle;

public interface SyncPreferencesStrategy {

    SyncPreferencesStrategy EMPTY = new SyncPreferencesStrategy() {
        @Override
        public final void syncFromPackages(
                final String commonPrefsPackage,
                final String commonPrefsName,
                final CommonPreferences commonPrefs)
        {
        }

        @Override
        public final void syncWithService(final String commonPrefsPackage, final Bundle bundle) {
        }
    };

    void syncFromPackages(
            final String commonPrefsPackage,
            final String commonPrefsName,
            final CommonPreferences commonPrefs);


    void syncWithService(final String commonPrefsPackage, final Bundle bundle);
}
