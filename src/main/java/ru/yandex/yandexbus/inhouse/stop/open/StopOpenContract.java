/*
 * Declares the stop card's MVP contract. The presenter binds to a View through BasePresenter. The
 * View renders a title and a list of adapter items. User actions and sliding-panel anchor changes
 * reach the presenter as rx Observables, one stream for each kind of item or action.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import java.util.List;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.stop.open.items.App;
import ru.yandex.yandexbus.inhouse.stop.open.items.BookmarkHint;
import ru.yandex.yandexbus.inhouse.stop.open.items.Feedback;
import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;
import ru.yandex.yandexbus.inhouse.stop.open.items.Taxi;
import ru.yandex.yandexbus.inhouse.stop.open.items.Transport;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenItem;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenMore;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;

public interface StopOpenContract {

    interface Presenter extends BasePresenter<View> {}

    interface View {

        /**
         * Emits anchor changes of the sliding panel that holds the stop card.
         */
        Observable<Anchor> observeAnchor();

        void showTitle(String title);

        void showItems(List<Item> items);

        Observable<Item> observeItemClicks();

        Observable<Summary> observeSummary();

        Observable<BookmarkHint> observeBookmarkHint();

        Observable<Transport> observeTransportClicks();

        Observable<Transport> observeTransportMore();

        Observable<Taxi> observeTaxi();

        Observable<ZenItem> observeZenItem();

        Observable<ZenMore> observeZenMore();

        Observable<Feedback> observeFeedback();

        Observable<App> observeApp();
    }
}
