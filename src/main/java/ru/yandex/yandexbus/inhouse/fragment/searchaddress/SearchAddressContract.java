/*
 * Defines the three roles of the address search screen: the Navigator, the Presenter and the View.
 * The View exposes user input as Observables (query changes and submits, selections, clicks) and
 * takes data pushed to it through Observers (geo objects, suggestions, history). The presenter
 * wires these together, and the navigator handles moves to other screens and the return of a
 * result.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;

import java.util.List;

import ru.yandex.maps.toolkit.suggestservices.SuggestModel;
import ru.yandex.yandexbus.inhouse.fragment.exception.AbortException;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;
import rx.Observer;

public interface SearchAddressContract {

    interface Navigator {

        /**
         * In SearchAddressNavigator, cancelling the picker ends this stream with an
         * AbortException, so subscribers must handle it as an error.
         */
        Observable<GeoModel> selectPoint() throws AbortException;

        /**
         * Delivers the chosen address to whoever opened the search and then leaves the screen.
         */
        void returnRouteAddress(RouteAddress routeAddress);

        /**
         * Reports a cancellation on the caller's channel instead of an address, then leaves the
         * screen.
         */
        void cancelSelection();
    }

    interface Presenter extends BasePresenter<View> {
    }

    interface View {
        void showQuery(String query);

        void hideKeyboard();

        Observable<String> getQueryChanges();

        Observable<String> getQuerySubmits();

        /**
         * Search results come wrapped in LoadingDataEvent, so the view gets a loading state as
         * well as the item list.
         */
        Observer<LoadingDataEvent<List<GeoObjectCollection.Item>>> getGeoObjectObserver();

        Observable<GeoObject> getGeoObjectSelections();

        Observable<Void> getClearClicks();

        Observer<LoadingDataEvent<List<SuggestModel>>> getSuggestObserver();

        Observable<SuggestModel> getSuggestSelections();

        /**
         * The history observer accepts any list of AddressHistoryItem subtypes.
         */
        Observer<List<? extends AddressHistoryItem>> getHistoryObserver();

        Observable<AddressHistoryItem> getHistorySelections();

        Observable<Void> getCurrentLocationClicks();

        Observable<Void> getMapPickClicks();

        Observable<Void> getCloseClicks();
    }
}
