/*
 * Presenter for the travel-card list. On attach it subscribes to back clicks and card clicks. Each
 * card click is paired with the current city, logged to analytics, and then used to open that
 * card's top-up page.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import androidx.core.util.Pair;

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;

import rx.Observable;

public class TopUpTravelCardsPresenter extends AbsBasePresenter
        implements TopUpTravelCardsContract.Presenter {

    private final SettingsService settingsService;
    private final TopUpTravelCardsContract.Navigator navigator;

    @Override
    public final void attachView(Object o) {
        TopUpTravelCardsContract.View view = (TopUpTravelCardsContract.View) o;
        // The base attach runs before the subscriptions are registered, so they are added to an
        // already attached presenter.
        super.attachView(view);
        // flatMap keeps every click. Since the inner stream takes only one city value, each click
        // yields exactly one onCardSelected.
        addSubscription(view.backClicks().subscribe(this::onBackClicked),
                view.cardClicks().flatMap(this::loadCityInfo).subscribe(this::onCardSelected));
    }

    TopUpTravelCardsPresenter(TopUpTravelCardsContract.Navigator navigator,
                                     SettingsService settingsService) {
        this.navigator = navigator;
        this.settingsService = settingsService;
    }

    private void onBackClicked(Void ignored) {
        navigator.goBack();
    }

    private Observable<Pair<TravelCard, CityLocationInfo>> loadCityInfo(TravelCard card) {
        // Pairs the card with the first location info the setting emits, so each click triggers
        // onCardSelected once.
        return settingsService.regionSettings.getRegionProperty().observeCurrentCity().take(1).map(info -> new Pair<>(card, info));
    }

    /**
     * The analytics event is sent before navigating, so it is logged even though the top-up
     * activity then takes over.
     */
    private void onCardSelected(Pair<TravelCard, CityLocationInfo> cardAndLocation) {
        AnalyticsEvents.tapForPay(cardAndLocation.first, cardAndLocation.second);
        navigator.openTopUp(cardAndLocation.first);
    }
}
