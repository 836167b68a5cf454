/*
 * Presenter for the agreement screen. On attach it reports the screen as shown, subscribes to OK
 * taps, registers needsAgreement with the back notification service and subscribes to link taps,
 * adding all three to its subscriptions. An OK tap reports acceptance, navigates back and saves
 * the accepted flag; each link tap is reported with the matching analytics value.
 */
package ru.yandex.yandexbus.inhouse.intro.eula;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public class EulaPresenter extends AbsBasePresenter<EulaContract.View> implements EulaContract.Presenter {

    private final EulaSettings settings;
    private final RootNavigator navigator;
    private final BackNotificationService backNotificationService;
    /**
     * Maps each of the four Link values to its analytics counterpart; filled once when the class
     * loads and only read afterwards.
     */
    private static final Map<EulaContract.Link, GenaAppAnalytics.WelcomeTapLinkLink> linkAnalyticsMap = new HashMap<>();
    static {
        linkAnalyticsMap.put(EulaContract.Link.LICENSE_AGREEMENT, GenaAppAnalytics.WelcomeTapLinkLink.LICENSE_AGREEMENT);
        linkAnalyticsMap.put(EulaContract.Link.USER_AGREEMENT, GenaAppAnalytics.WelcomeTapLinkLink.USER_AGREEMENT);
        linkAnalyticsMap.put(EulaContract.Link.PRIVACY_POLICY, GenaAppAnalytics.WelcomeTapLinkLink.PRIVACY_POLICY);
        linkAnalyticsMap.put(EulaContract.Link.HELP, GenaAppAnalytics.WelcomeTapLinkLink.HELP);
    }

    @Override
    public final void attachView(EulaContract.View view) {
        super.attachView(view);

        AnalyticsEvents.welcomeShown();

        addSubscription(
                getView()
                        .getOkClicks()
                        .subscribe(this::onAgreementAccepted),
                backNotificationService.addListener(this::needsAgreement),
                getView()
                        .getLinkClicks()
                        .subscribe(EulaPresenter::trackLink));
    }

    EulaPresenter(EulaSettings settings,
             RootNavigator navigator,
             BackNotificationService backNotificationService) {
        this.settings = settings;
        this.navigator = navigator;
        this.backNotificationService = backNotificationService;
    }

    /**
     * The map is brought back before the flag is saved: saving goes on with the startup at once,
     * and the intro's popup looks up the map's views.
     */
    private void onAgreementAccepted(Void aVoid) {
        AnalyticsEvents.welcomeAccepted();
        navigator.goBack();
        // apply() updates the in-memory value at once, so EulaSettings.observeAgreement's change
        // listener sees true and its Completable completes.
        settings.preferences
                .edit()
                .putBoolean(EulaSettings.KEY, true)
                .apply();
    }

    private boolean needsAgreement() {
        return !settings.isAgreementAccepted();
    }

    private static void trackLink(EulaContract.Link type) {
        // All four Link values are in the map, so every tap on a known link reports a non-null
        // analytics value.
        AnalyticsEvents.welcomeTapLink(linkAnalyticsMap.get(type));
    }
}
