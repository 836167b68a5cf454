/*
 * Defines the card's MVP contract. The Presenter attaches to a View; the View renders loading,
 * error, chain info, offers, open-app and empty states and exposes user actions as Rx Observables;
 * the Navigator carries out screen moves, sharing and opening an external app.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.map.VisibleRegion;

import ru.yandex.yandexbus.inhouse.common.cards.BaseCardView;
import ru.yandex.yandexbus.inhouse.edadeal.Offer;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface EdadealCardContract {
    
    interface Presenter extends BasePresenter<View> {
    }
    
    interface View extends BaseCardView {
        
        void showLoading();
        
        void showError(String error);
        
        void showChainInfo(ExtendedEdadealModel data);
        
        /**
         * Offer taps and offer detail taps are separate streams, so each can be handled
         * differently.
         */
        Observable<Offer> offerClicks();
        
        void showOffers(ExtendedEdadealModel data);
        
        Observable<Offer> offerDetailsClicks();
        
        void showOpenAppButton(ExtendedEdadealModel data);
        
        /**
         * Typed as Void, so only the fact of a click matters, not any emitted value.
         */
        Observable<Void> openAppClicks();
        
        void showEmptyState(ExtendedEdadealModel data);
        
        /**
         * Route requests carry the GeoModel to route to.
         */
        Observable<GeoModel> routeRequests();
    }
    
    interface Navigator {
        
        boolean canGoBack();
        
        void openShareUrl(String url);
        
        void openEdadealApp();
        
        /**
         * The start point may be null while the destination may not.
         */
        void openRoute(@Nullable RoutePoint from, @NonNull RoutePoint to, VisibleRegion visibleRegion);
        
        void goBack();
        
        void popToRoot();
    }
    
}
