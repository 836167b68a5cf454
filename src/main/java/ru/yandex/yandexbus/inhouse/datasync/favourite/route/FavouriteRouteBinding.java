/*
 * Exposes favourite routes as a data source by delegating account changes and resets to a bookmark
 * database binding. Route data is built from that binding's folder data. createSharedData takes a
 * folder data set from the bookmark binding and wraps it in FavouriteRouteSharedData, together
 * with the route resolver and the query's force-resolve flag.
 */
package ru.yandex.yandexbus.inhouse.datasync.favourite.route;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.runtime.auth.Account;

import ru.yandex.maps.toolkit.datasync.binding.DataSourceBinding;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.bookmark.BookmarkDatabaseBinding;
import ru.yandex.maps.toolkit.datasync.binding.bookmark.Folder;
import ru.yandex.maps.toolkit.datasync.binding.bookmark.FolderQuery;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

@Deprecated
public class FavouriteRouteBinding implements DataSourceBinding<RouteModel, FavouriteRouteQuery> {
    private final BookmarkDatabaseBinding bookmarksBinding;
    private final RxRouteResolver routeResolver;

    public FavouriteRouteBinding(BookmarkDatabaseBinding bookmarksBinding, RxRouteResolver routeResolver) {
        this.bookmarksBinding = bookmarksBinding;
        this.routeResolver = routeResolver;
    }

    @Override
    public void onAccountChanged(@Nullable Account account) {
        bookmarksBinding.onAccountChanged(account);
    }

    @Override
    public void reset() {
        bookmarksBinding.reset();
    }

    @NonNull
    @Override
    public Class<FavouriteRouteQuery> getQueryClass() {
        return FavouriteRouteQuery.class;
    }

    @NonNull
    @Override
    public SharedData<RouteModel> createSharedData(@NonNull FavouriteRouteQuery query) {
        // A new folder data set is requested on every call. The force-resolve flag is the only
        // part of the route query used here.
        SharedData<Folder> snapshot = bookmarksBinding.createSharedData(FolderQuery.INSTANCE);
        return new FavouriteRouteSharedData(snapshot, routeResolver, query.isForceResolve());
    }
}
