/*
 * Defines the three roles of the region picker screen. The navigator can only close the screen,
 * and the presenter is bound to the view. The view shows loading and regions and exposes user
 * actions as Observables.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import com.jakewharton.rxbinding.support.v7.widget.RecyclerViewScrollEvent;

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.search.SearchInput;

import rx.Observable;

public interface RegionsContract {

    interface Navigator {
        void close();
    }

    interface Presenter extends BasePresenter<View> {
    }

    interface View {

        void showLoading(boolean visible);

        void showRegions(RegionsInfo regionsInfo);

        /**
         * Void streams carry no data, and each emission only marks that the event happened.
         */
        Observable<Void> backClicks();

        boolean isSearchVisible();

        Observable<RecyclerViewScrollEvent> scrollEvents();

        Observable<Void> clearSearchClicks();

        /**
         * Emits the region the user picked from the list.
         */
        Observable<CityLocationInfo> regionSelections();

        SearchInput getSearchInput();
    }
}
