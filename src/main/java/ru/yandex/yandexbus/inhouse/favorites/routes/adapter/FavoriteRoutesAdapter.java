/*
 * Builds the list adapter for saved routes by registering four item delegates: route cards, a
 * login offer, a loading placeholder and a no-content text row. It keeps the route and login
 * delegates in fields so it can pass their click streams straight through to callers, and it holds
 * no list state of its own.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.text.TextDelegate;
import ru.yandex.yandexbus.inhouse.favorites.common.login.LoginOfferDelegate;
import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;
import ru.yandex.yandexbus.inhouse.favorites.stops.model.NoContentItem;
import ru.yandex.yandexbus.inhouse.velobike.card.delegates.LoadingDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

import rx.Observable;

public class FavoriteRoutesAdapter extends CommonItemDelegationAdapter {

    private final RouteItemDelegate routeItemDelegate;
    private final LoginOfferDelegate loginOfferDelegate;

    public FavoriteRoutesAdapter(@NonNull Context context) {
        routeItemDelegate = new RouteItemDelegate(context);
        loginOfferDelegate = new LoginOfferDelegate(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // These are the same instances stored in the fields, so clicks they emit reach whoever
        // subscribes through the accessors below.
        delegatesManager.addDelegate(routeItemDelegate);
        delegatesManager.addDelegate(loginOfferDelegate);
        delegatesManager.addDelegate(new LoadingDelegate(inflater, (byte) R.layout.item_loading_fill));
        delegatesManager.addDelegate(new TextDelegate(context, R.layout.favorite_item_no_content, NoContentItem.class));
    }

    /**
     * Emits the RouteItem of a tapped card; rename and delete below work the same way, through
     * each card's popup menu.
     */
    public Observable<RouteItem> routeClicks() {
        return routeItemDelegate.routeClicks();
    }

    public Observable<RouteItem> renameClicks() {
        return routeItemDelegate.renameClicks();
    }

    public Observable<RouteItem> deleteClicks() {
        return routeItemDelegate.deleteClicks();
    }

    public Observable<Void> loginClicks() {
        return loginOfferDelegate.loginClicks();
    }
}
