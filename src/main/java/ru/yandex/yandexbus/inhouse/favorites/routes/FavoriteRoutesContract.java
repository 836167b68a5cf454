/*
 * Defines how the favorite routes screen's view, presenter and navigator work together. The View
 * exposes visibility and user actions (item clicks, rename and delete requests, add clicks) as
 * Observables, and it accepts progress and route-list updates. The Presenter is a BasePresenter
 * over that View. The Navigator returns Completables for starting guidance and signing in, and
 * CheckResult flags any call whose result is ignored.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import java.util.List;

import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Completable;
import rx.Observable;

public interface FavoriteRoutesContract {
    interface View {
        Observable<Boolean> visibilityChanges();

        Observable<RouteItem> itemClicks();

        Observable<Pair<RouteItem, String>> renameRequests();

        Observable<RouteItem> deleteRequests();

        Observable<Void> addClicks();

        void showProgress();

        void hideProgress();

        void showRoutes(List<RouteItem> favoriteRoutes);
    }

    interface Presenter extends BasePresenter<FavoriteRoutesContract.View> {
    }

    interface Navigator {
        @CheckResult
        Completable startRouting(@NonNull RouteModel routeModel);

        @CheckResult
        Completable authorize();
    }
}
