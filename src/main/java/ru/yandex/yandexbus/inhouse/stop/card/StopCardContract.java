/*
 * Contract for the stop card's view. Setters push a stop, a vehicle type, package names or a
 * StopCardEvent into the UI. Rx Observables carry user actions back to whoever subscribes:
 * transport, ride, ride-suggest, app, feedback, bookmark-hint and promo actions, item positions
 * and refreshes.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import android.net.Uri;

import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import ru.yandex.yandexbus.inhouse.common.cards.BaseCardView;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.service.taxi.Ride;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.card.delegate.PromoAdItem;
import ru.yandex.yandexbus.inhouse.stop.card.items.AppItem;
import ru.yandex.yandexbus.inhouse.stop.card.items.BookmarkHintItem;
import ru.yandex.yandexbus.inhouse.stop.card.items.FeedbackItem;
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem;
import ru.yandex.yandexbus.inhouse.stop.card.taxi.RideSuggest;

import rx.Observable;

public interface StopCardContract {

    interface View extends BaseCardView {
        void setVehicleType(VehicleType vehicleType);

        Observable<TransportItem> observeTransportActions();

        Observable<TransportItem> observeTransportClicks();

        Observable<PromoAdItem> observePromoAdClicks();

        Observable<AppItem> observeAppClicks();

        Observable<Ride> observeRideClicks();

        Observable<FeedbackItem> observeFeedbackClicks();

        Observable<PromoAdItem> observePromoAdCloses();

        Observable<BookmarkHintItem> observeBookmarkHints();

        Observable<RideSuggest> observeRideSuggestClicks();

        Observable<Integer> observeItemPositions();

        /**
         * Pairs a promo ad item with a Uri, so a subscriber receives both the item and the link
         * target in one emission.
         */
        Observable<Pair<PromoAdItem, Uri>> observePromoAdLinks();

        /**
         * Emits Kotlin Unit because a refresh carries no payload.
         */
        Observable<Unit> observeRefreshes();

        /**
         * The boolean tells the view whether to highlight the bookmark star while showing this
         * stop.
         */
        void showStop(StopModel model, boolean shouldHighlightBookmarkStar);

        void setAppPackages(Set<String> packages);

        void renderEvent(StopCardEvent event);

        void clearContent();
    }
}
