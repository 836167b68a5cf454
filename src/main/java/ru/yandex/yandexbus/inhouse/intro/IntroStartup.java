/*
 * Decides at startup whether the intro must run, and launches it with matching options. The EULA,
 * auth and promo flags are fixed at construction from feature switches and the stored EULA state.
 * The intro-shown state is read again on every call.
 */
package ru.yandex.yandexbus.inhouse.intro;

import android.app.Activity;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.feature.Feature;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;

public class IntroStartup {
    private final boolean mustAcceptEula;
    private final boolean shouldOfferAuth;
    private final boolean mustPromo;
    private final int previousVersion;

    public IntroStartup(@NonNull FeatureManager featureManager, int primaryVersion) {
        mustAcceptEula = (!BusApplication.isEulaAccepted() &&
                featureManager.isEnabled(Feature.MUST_ACCEPT_EULA));
        shouldOfferAuth = featureManager.isEnabled(Feature.SHOULD_OFFER_AUTH);
        mustPromo = featureManager.isEnabled(Feature.MUST_PROMO);
        previousVersion = primaryVersion;
    }

    public void start(@NonNull Activity activity, int requestCode) {
        final IntroOptions options = new IntroOptions(mustAcceptEula, shouldOfferAuth, mustPromo, isAppUpdated());
        IntroActivity.start(activity, options, requestCode);
    }

    public boolean shouldShowIntro() {
        // True if the EULA is still required, the intro has never been shown, or the app counts as
        // updated.
        return mustAcceptEula || !BusApplication.wasIntroShown() || isAppUpdated();
    }

    private boolean isAppUpdated() {
        // Counts as updated only after an earlier intro and only when the stored previous version
        // is below 430, so a first run is never updated.
        return BusApplication.wasIntroShown() && previousVersion < 430;
    }

}
