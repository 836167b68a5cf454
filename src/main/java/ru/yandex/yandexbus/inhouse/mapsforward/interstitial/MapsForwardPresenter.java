/*
 * Presenter for the maps-forward interstitial. On attach it reports the screen's appearance, marks
 * the interstitial as shown, and subscribes to three inputs. The ok button reports and opens
 * Yandex Maps, then goes back. The back-notification listener postpones the next info showing by
 * three days and goes back. The cancel button reports and then does the same as back.
 * Subscriptions go through addSubscription, so their lifetime follows AbsBasePresenter.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.interstitial;

import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.mapsforward.MapsForwardService;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime;
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper;

import rx.functions.Action1;

public class MapsForwardPresenter extends AbsBasePresenter<MapsForwardContract.View> implements MapsForwardContract.Presenter {

    private final MapsForwardService service;
    private final RootNavigator rootNavigator;
    private final MapsForwardNavigator navigator;
    private final BackNotificationService backNotificationService;


    MapsForwardPresenter(MapsForwardService service,
                         RootNavigator rootNavigator,
                         MapsForwardNavigator navigator,
                         BackNotificationService backNotificationService) {
        this.service = service;
        this.rootNavigator = rootNavigator;
        this.navigator = navigator;
        this.backNotificationService = backNotificationService;
    }

    @Override
    public final void attachView(MapsForwardContract.View view) {
        super.attachView(view);
        // Analytics take the APPEAR action and whether the navigator is available, as reported by
        // the service.
        AnalyticsEvents.reportBustomapsScreenAction(GenaAppAnalytics.BustomapsScreenAction.APPEAR, service.isNavigatorAvailable());
        // Set on every attach, so the shown flag is written again when the view is reattached.
        service.getMapsForwardSettings().getInterstitialShow().setValue(Boolean.TRUE);
        // The tracking calls run in doOnNext, so each event is reported before its handler acts on
        // it.
        addSubscription(
                view.okClicks().doOnNext(this::trackGotoMaps).subscribe(this::openMaps),
                backNotificationService.addListener(this::postponeThreeDays),
                view.cancelClicks().doOnNext(this::trackLater).subscribe(this::onDismissed)
        );
    }

    private void trackGotoMaps(Void p) {
        AnalyticsEvents.reportBustomapsScreenAction(GenaAppAnalytics.BustomapsScreenAction.GOTOMAPS, service.isNavigatorAvailable());
    }

    private void trackLater(Void p) {
        AnalyticsEvents.reportBustomapsScreenAction(GenaAppAnalytics.BustomapsScreenAction.LATER, service.isNavigatorAvailable());
    }

    private void onDismissed(Void p) {
        postponeThreeDays();
    }

    /**
     * Stores now plus three days as UTC millis. For example, now = 1,000 ms gives 1,000 +
     * 259,200,000 = 259,201,000. Returns rootNavigator.goBack's result, so the method also works
     * as the back listener.
     */
    private boolean postponeThreeDays() {
        DateTime time = DateTime.Companion.now().plus(3L, TimeUnit.DAYS);
        service.getMapsForwardSettings().getInfoShowDateTime().setValue(time.getUtcMillis());
        return rootNavigator.goBack();
    }

    /**
     * Unlike cancel and back, this path does not move the info show date.
     */
    private void openMaps(Void p) {
        YMapsNavigatorHelper.INSTANCE.openMasstransit(navigator.getContext());
        rootNavigator.goBack();
    }
}
