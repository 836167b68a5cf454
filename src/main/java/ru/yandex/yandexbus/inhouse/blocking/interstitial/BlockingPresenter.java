/*
 * Drives the update-blocking screen. On attach it subscribes to ok clicks, cancel clicks and back
 * presses, logs an appearance event, and tells the view whether the update is forced. Each branch
 * checks blockingService.isForceBlocked. When forced, back finishes the activity, and ok leaves
 * the screen in place after opening the store. Otherwise both ok and back navigate back.
 */
package ru.yandex.yandexbus.inhouse.blocking.interstitial;

import javax.inject.Inject;

import ru.yandex.yandexbus.inhouse.blocking.BlockingAnalytics;
import ru.yandex.yandexbus.inhouse.blocking.BlockingService;
import ru.yandex.yandexbus.inhouse.external.apps.YandexApps;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils;

public class BlockingPresenter
    extends AbsBasePresenter<BlockingContract.View>
    implements BlockingContract.Presenter {

    /**
     * Supplies only the navigator-availability flag attached to each analytics event.
     */
    private final BlockingAnalytics analytics;
    private final BlockingService blockingService;
    private final BackNotificationService backNotificationService;
    private final RootNavigator navigator;
    private final BlockingNavigator blockingNavigator;

    @Inject
    BlockingPresenter(BlockingService blockingService,
                      RootNavigator rootNavigator,
                      BlockingNavigator blockingNavigator,
                      BlockingAnalytics analytics,
                      BackNotificationService backNotificationService) {
        this.blockingService = blockingService;
        this.analytics = analytics;
        this.navigator = rootNavigator;
        this.blockingNavigator = blockingNavigator;
        this.backNotificationService = backNotificationService;
    }

    @Override
    public void attachView(BlockingContract.View view) {
        super.attachView(view);

        // All three subscriptions are registered with addSubscription in a single call.
        addSubscription(
            view.okClicks().subscribe(
                n -> {
                    // Opens the store page before any logging or navigation happens.
                    IntentUtils.openStore(blockingNavigator.getContext(), YandexApps.BUS.packageName);

                    if (blockingService.isForceBlocked()) {
                        GenaAppAnalytics.logApplicationForceUpdate(
                            GenaAppAnalytics.ApplicationForceUpdateAction.OPEN_STORE,
                            analytics.isNavigatorAvailable());
                    } else {
                        GenaAppAnalytics.logApplicationNotForceUpdate(
                            GenaAppAnalytics.ApplicationNotForceUpdateAction.OPEN_STORE,
                            analytics.isNavigatorAvailable());
                    }

                    // In the forced case the screen stays after the store opens, so the user
                    // cannot continue past it.
                    if (!blockingService.isForceBlocked()) {
                        navigator.goBack();
                    }
                }
            ),

            backNotificationService.addListener(
                this::handleBack
            ),

            view.cancelClicks().subscribe(
                click -> {
                    // Cancel always navigates back; in the forced case the view hides the cancel
                    // button.
                    navigator.goBack();
                }
            )
        );

        // The appearance event is logged once per attach, in its forced or optional variant.
        if (blockingService.isForceBlocked()) {
            GenaAppAnalytics.logApplicationForceUpdate(
                GenaAppAnalytics.ApplicationForceUpdateAction.APPEAR,
                analytics.isNavigatorAvailable());
        } else {
            GenaAppAnalytics.logApplicationNotForceUpdate(
                GenaAppAnalytics.ApplicationNotForceUpdateAction.APPEAR,
                analytics.isNavigatorAvailable());
        }

        // Sets the texts and cancel-button visibility to match the current block state.
        view.setForceUpdate(blockingService.isForceBlocked());
    }

    /**
     * Back-press handler whose boolean is the navigator's result, handed back to the notification
     * service. When forced, it finishes the activity instead of going back.
     */
    private boolean handleBack() {
        if (blockingService.isForceBlocked()) {
            return navigator.finishActivity();
        } else {
            return navigator.goBack();
        }
    }
}
