/*
 * MVP contract for the travel-card list: the view emits back and card clicks, and the navigator
 * either goes back or opens a card's top-up page.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface TopUpTravelCardsContract {
    interface Presenter extends BasePresenter {
    }

    interface View {
        Observable<Void> backClicks();

        Observable<TravelCard> cardClicks();
    }

    interface Navigator {
        void goBack();

        void openTopUp(TravelCard travelCard);
    }
}
