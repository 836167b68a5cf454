/*
 * Drives the passenger info screen: on attach it follows the current city to decide which rows to
 * show and turns view clicks into navigation. Each city value re-renders the list, with the news
 * feed and bridges rows toggled by that city's flags. Back clicks go to the navigator. Item clicks
 * log an analytics event before opening the matching screen. All three subscriptions are handed to
 * the base presenter's addSubscription.
 */
package ru.yandex.yandexbus.inhouse.passengerinfo;

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;

import rx.functions.Action1;

import timber.log.Timber;

public class PassengerInfoPresenter extends AbsBasePresenter implements PassengerInfoContract.Presenter {

    private final SettingsService settingsService;

    private final PassengerInfoContract.Navigator navigator;

    PassengerInfoPresenter(SettingsService settingsService, PassengerInfoContract.Navigator navigator) {
        this.settingsService = settingsService;
        this.navigator = navigator;
    }

    @Override public final void attachView(Object rawView) {
        PassengerInfoContract.View view = (PassengerInfoContract.View) rawView;
        super.attachView(view);
        // Errors from the city stream are logged instead of reaching subscribe without a handler.
        // The cast to Action1<Throwable> makes the Timber::e reference resolve to its Throwable
        // overload.
        addSubscription(
                settingsService.regionSettings.getRegionProperty().observeCurrentCity().subscribe(
                        cityLocationInfo -> showCityInfo(view, cityLocationInfo), (Action1<Throwable>) Timber::e)
        );
        addSubscription(
                view.getBackClicks().subscribe(this::onBackClick),
                view.getItemClicks().subscribe(this::onItemClick)
        );
    }

    private static void showCityInfo(PassengerInfoContract.View view, CityLocationInfo cityLocationInfo) {
        view.showItems(cityLocationInfo.getNewsfeed(), cityLocationInfo.getBridges());
    }

    private void onBackClick(Void aVoid) {
        navigator.goBack();
    }

    /**
     * Each case reports its analytics event before navigating. A constant added to
     * PassengerInfoItem without a case here falls to default and throws IllegalStateException.
     */
    private void onItemClick(PassengerInfoItem item) {
        switch (item) {
            case NEWS:
                AnalyticsEvents.reportNewsFeedOpened();
                navigator.openNewsFeed();
                break;
            case BRIDGE_RAISING_SCHEDULE:
                AnalyticsEvents.reportBridgesOpened();
                navigator.openWebView();
                break;
            case TRAVEL_CARD_TOP_UP_POINTS:
                AnalyticsEvents.reportRefillPlacesOpened();
                navigator.openSearchList();
                break;
            default: throw new IllegalStateException("Unprocessed item: " + item);
        }
    }
}
