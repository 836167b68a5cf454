/*
 * Builds the list adapter for favourite stops by registering one delegate per kind of row: stop
 * cards, transport rows, a login offer, empty rows, section headers, loading, no-content text,
 * spacing and card headers. Three of the delegates are also kept in fields because the adapter
 * forwards their event streams, so a screen can subscribe to the adapter alone for rename, header,
 * delete, login and transport events.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.delegate.SpaceDelegate;
import ru.yandex.yandexbus.inhouse.common.adapter.text.TextDelegate;
import ru.yandex.yandexbus.inhouse.common.cards.delegate.CardHeaderDelegate;
import ru.yandex.yandexbus.inhouse.common.cards.delegate.EmptyDelegate;
import ru.yandex.yandexbus.inhouse.favorites.common.login.LoginOfferDelegate;
import ru.yandex.yandexbus.inhouse.favorites.stops.model.NoContentItem;
import ru.yandex.yandexbus.inhouse.favorites.stops.model.SectionHeaderItem;
import ru.yandex.yandexbus.inhouse.favorites.stops.model.StopItem;
import ru.yandex.yandexbus.inhouse.stop.card.delegate.UrbanDelegate;
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem;
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider;
import ru.yandex.yandexbus.inhouse.velobike.card.delegates.LoadingDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

import rx.Observable;

public class FavoriteStopsAdapter extends CommonItemDelegationAdapter {

    /**
     * Held so that the rename, header and delete streams of the stop cards can be forwarded; the
     * same instance is registered below, so the streams come from the cards actually shown.
     */
    private final StopItemDelegate stopDelegate;
    private final UrbanDelegate urbanDelegate;
    private final LoginOfferDelegate loginDelegate;

    public FavoriteStopsAdapter(Context context, ArrivalViewAppearanceProvider appearanceProvider) {
        LayoutInflater inflater = LayoutInflater.from(context);

        stopDelegate = new StopItemDelegate(context);
        // The transport delegate is given a layout of this screen and the caller's appearance
        // provider unchanged.
        urbanDelegate = new UrbanDelegate(inflater, R.layout.favorite_stop_transport_item, appearanceProvider);
        loginDelegate = new LoginOfferDelegate(context);

        delegatesManager.addDelegate(stopDelegate);
        delegatesManager.addDelegate(urbanDelegate);
        delegatesManager.addDelegate(loginDelegate);
        delegatesManager.addDelegate(new EmptyDelegate(inflater));

        // One TextDelegate class serves two row kinds, told apart by the item class passed in:
        // SectionHeaderItem rows here and NoContentItem rows two lines below, each with its own
        // layout.
        delegatesManager.addDelegate(new TextDelegate(context, R.layout.favorite_section_header, SectionHeaderItem.class));
        delegatesManager.addDelegate(new LoadingDelegate(inflater, (byte) R.layout.item_loading_fill));
        delegatesManager.addDelegate(new TextDelegate(context, R.layout.favorite_item_no_content, NoContentItem.class));
        delegatesManager.addDelegate(new SpaceDelegate(inflater));
        delegatesManager.addDelegate(new CardHeaderDelegate(inflater, R.layout.favorites_card_header));
    }

    public Observable<StopItem> observeRenameClicks() {
        return stopDelegate.observeRenameClicks();
    }

    public Observable<StopItem> observeHeaderClicks() {
        return stopDelegate.observeHeaderClicks();
    }

    /**
     * Returns whatever the transport delegate's getItems yields; unlike the other observers it is
     * not a stream of taps on stop cards.
     */
    public Observable<TransportItem> observeTransports() {
        return urbanDelegate.getItems();
    }

    public Observable<StopItem> observeDeleteClicks() {
        return stopDelegate.observeDeleteClicks();
    }

    public Observable<Void> observeLoginClicks() {
        return loginDelegate.loginClicks();
    }
}
