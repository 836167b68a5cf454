/*
 * Builds one sync intent holding the preferences id and the bundle, then hands it to each package
 * in turn through the connector's blocking sendIntent. A run therefore blocks for every package,
 * up to the connector's connect timeout per package.
 */
package ru.yandex.common.clid;

import android.content.Intent;
import android.os.Bundle;

import java.util.Set;

/**
 * Pushes the common preferences in the bundle to the clid service of each of the packages.
 */
final class ClidServiceConnector$2 implements Runnable {
    private final ClidServiceConnector connector;
    private final String commonPrefsPackage;
    private final Bundle bundle;
    private final Set<String> packages;

    ClidServiceConnector$2(final ClidServiceConnector connector,
                           final String commonPrefsPackage,
                           final Bundle bundle,
                           final Set<String> packages) {
        this.connector = connector;
        this.commonPrefsPackage = commonPrefsPackage;
        this.bundle = bundle;
        this.packages = packages;
    }

    @Override
    public void run() {
        // The same intent goes to every package. Each send's result is ignored, so a package that
        // fails or times out doesn't stop the rest.
        final Intent intent = new Intent(ClidService.ACTION_SYNC_PREFERENCES)
                .putExtra(ClidService.EXTRA_PREFERENCES_ID, commonPrefsPackage)
                .putExtra(ClidService.EXTRA_PREFERENCES, bundle);
        try {
            for (final String packageName : packages) {
                connector.sendIntent(packageName, intent);
            }
        } catch (final InterruptedException e) {
            // An interrupt ends the loop early and skips the remaining packages. The flag is set
            // again so whoever owns the thread still sees the interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
