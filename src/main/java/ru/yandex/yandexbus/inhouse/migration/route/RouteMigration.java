/*
 * Copies favourite routes from the older RouteModel datasync collection into the newer Route
 * collection when an account is present after login. createStreams opens both collections through
 * the supplied DataSyncQueryable and reads every old model. It skips models already tagged
 * "migrated_to_routes_db", then tags and re-saves the rest in the old collection. Those models are
 * converted with FavouriteRouteHelper and saved in the new collection. The tag lets a repeated run
 * skip routes it has already copied.
 */
package ru.yandex.yandexbus.inhouse.migration.route;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.runtime.auth.Account;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncQueryable;
import ru.yandex.maps.toolkit.datasync.binding.Query;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.bookmark.Bookmark;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route;
import ru.yandex.maps.toolkit.datasync.binding.migration.DataSyncMigration;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.FavouriteRouteHelper;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

import rx.Completable;
import rx.Observable;

public class RouteMigration implements DataSyncMigration {

    @NonNull
    private final Query<RouteModel> routeModelQuery;

    @NonNull
    private final Query<Route> routeQuery;

    public RouteMigration(@NonNull Query<RouteModel> routeModelQuery, @NonNull Query<Route> routeQuery) {
        this.routeModelQuery = routeModelQuery;
        this.routeQuery = routeQuery;
    }

    @NonNull
    @Override
    public MigrationStreams createStreams(@Nullable Account beforeLogin, @Nullable Account afterLogin, @NonNull DataSyncQueryable dataAccess) {
        // With no account after login there is nothing to attach routes to, so the shared EMPTY
        // streams are returned and neither collection is opened.
        if (afterLogin != null) {
            SharedData<RouteModel> oldRoute = dataAccess.open(routeModelQuery);
            SharedData<Route> newRoute = dataAccess.open(routeQuery);
            Completable nextAccountStage = oldRoute.items().n()
                    .f(routeModels -> Observable.a(routeModels)
                                    // Skip routes that were already copied to the routes database
                                    .e(routeModel -> !routeModel.getBookmark().tags().contains("migrated_to_routes_db"))
                                    .h(previous -> {
                                        // The bookmark is rebuilt through its builder with the
                                        // extra tag. The same model object is then updated in
                                        // place and passed on, so the re-saved old record and the
                                        // converted route both carry the marker.
                                        Bookmark.Builder builder = previous.getBookmark().toBuilder();
                                        builder.addTag("migrated_to_routes_db");
                                        previous.setBookmark(builder.build());
                                        return previous;
                                    })
                                    .f(it -> oldRoute.save(it).b())
                                    .h(FavouriteRouteHelper::toRoute)
                                    .f(it -> newRoute.save(it).b())
                    ).f();
            // All migration work sits in the second stream, the one for the next account stage,
            // while the first slot gets Completable.a().
            return new MigrationStreams(Completable.a(), nextAccountStage);
        }
        return MigrationStreams.EMPTY;
    }
}
