/*
 * Stores favourite routes as bookmarks inside one folder with a fixed name, which lives in an
 * underlying folder store, and converts between route models and bookmarks. Every read and write
 * first finds that folder through fetchFolder. If the folder is missing, it syncs and looks again,
 * and on a second miss it saves a new empty folder. Writes rebuild the whole folder through a
 * builder and save it back. data turns the folder's bookmarks into typed route models in reverse
 * order and, when force resolving is on, passes each one through the route resolver.
 */
package ru.yandex.yandexbus.inhouse.datasync.favourite.route;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.bookmark.Bookmark;
import ru.yandex.maps.toolkit.datasync.binding.bookmark.Folder;
import ru.yandex.maps.toolkit.datasync.binding.error.DataSyncException;
import ru.yandex.maps.toolkit.datasync.binding.error.DataSyncRuntimeException;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException;
import ru.yandex.yandexbus.inhouse.utils.geoobject.UriHelper;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;

/**
 * Implementation of common functions of {@link RouteModel} sync.
 */
@Deprecated
public class FavouriteRouteSharedData implements SharedData<RouteModel> {
    /**
     * Receives resolver failures, wrapped as DataSyncRuntimeException, while data() runs with
     * force resolving on; nothing else in this class emits to it.
     */
    @NonNull
    final PublishSubject<DataSyncException> errors = PublishSubject.create();
    @NonNull
    final SharedData<Folder> folders;
    @NonNull
    final RxRouteResolver routeResolver;
    /**
     * When true, data() sends every route through routeResolver before emitting the list.
     */
    private final boolean forceResolve;

    public FavouriteRouteSharedData(@NonNull SharedData<Folder> snapshot,
                                    @NonNull RxRouteResolver routeResolver,
                                    boolean isForceResolve) {
        folders = snapshot;
        this.routeResolver = routeResolver;
        forceResolve = isForceResolve;
    }

    @Override
    @NonNull
    public Single<RouteModel> save(@NonNull RouteModel model) {
        // A null bookmark means the route was never stored, so a new bookmark is added; otherwise
        // the stored one is replaced, matched by native id.
        Bookmark routeBookmark = model.getBookmark();
        return getFavouritesFolder().a(folder -> {
            Folder.Builder folderBuilder = folder.toBuilder();
            if (routeBookmark == null) {
                addRouteBookmark(model, folderBuilder);
            } else {
                replaceRouteBookmark(model, folder, routeBookmark, folderBuilder);
            }
            // After saving, the saved folder's bookmarks are searched for the one whose URI equals
            // the model's, and that bookmark is attached to a new RouteModel built from the model,
            // so the caller gets back the stored bookmark rather than the one it passed in.
            return folders.save(folderBuilder.build())
                    .d(savedFolder -> savedFolder.getBookmarks())
                    .b(bookmarks -> Observable.a((Iterable<? extends Bookmark>) bookmarks))
                    .e(bookmark -> bookmark.getUri().equals(model.getUri()))
                    .n()
                    .e()
                    .d(bookmark -> {
                        RouteModel routeShallowCopy = new RouteModel(model);
                        routeShallowCopy.setBookmark(bookmark);
                        return routeShallowCopy;
                    });
        });
    }

    @Override
    @NonNull
    public Single<List<RouteModel>> saveAll(@NonNull List<RouteModel> models) {
        // Bulk saving is not supported, so every call throws.
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    @NonNull
    public Completable remove(@NonNull RouteModel model) {
        Bookmark bookmark = model.getBookmark();
        // A route without a bookmark has nothing stored, so removal completes at once without
        // touching the folder.
        return bookmark == null
                ? Completable.a()
                : getFavouritesFolder()
                        .a(folder -> {
                            Folder.Builder folderBuilder = folder.toBuilder();
                            removeRouteBookmark(bookmark, folder, folderBuilder);
                            return folders.save(folderBuilder.build());
                        })
                        .b()
                        .f();
    }

    @Override
    @NonNull
    public Completable open() {
        return folders.open();
    }

    @Override
    @NonNull
    public Completable sync() {
        return folders.sync();
    }

    @Override
    @NonNull
    public Observable<List<RouteModel>> data() {
        Single<Folder> favouriteRoutesFolderObs = getFavouritesFolder();
        // Bookmarks are mapped one by one to route models, collected into a list and reversed, so
        // the bookmark added last comes first.
        Observable<List<RouteModel>> unresolvedRoutesObs = favouriteRoutesFolderObs.b()
                .h(folder -> folder.getBookmarks())
                .f(bookmarks -> Observable.a(bookmarks)
                        .h(this::bookmarkToRoute)
                        .y())
                .h(routeModels -> {
                    List<RouteModel> routeModelsReversed = new ArrayList<>(routeModels);
                    Collections.reverse(routeModelsReversed);
                    return routeModelsReversed;
                });

        if (forceResolve) {
            unresolvedRoutesObs = unresolvedRoutesObs.f(unresolvedRoutes -> {
                return Observable.a(unresolvedRoutes)
                        .a(routeResolver::resolve)
                        .a(throwable -> {
                            if (throwable instanceof YandexRuntimeException) {
                                YandexRuntimeException yandexRuntimeException = (YandexRuntimeException) throwable;
                                errors.onNext(new DataSyncRuntimeException(yandexRuntimeException.getError()));
                            }
                        })
                        .j(Observable.g())
                        .y();
            });
        }


        return unresolvedRoutesObs;
    }

    @Override
    @NonNull
    public Observable<List<RouteModel>> load(boolean forceSync) {
        // With forceSync, data() is subscribed only after sync completes, so the list reflects the
        // synced state.
        return forceSync ? sync().b(data()) : data();
    }

    private Single<Folder> getFavouritesFolder() {
        // Lookups start as not synced, so a missing folder triggers one sync and a second lookup
        // before a new folder is created.
        return fetchFolder(false);
    }

    private Single<Folder> fetchFolder(boolean synced) {
        // Only the first folder list emitted by the store is searched.
        return folders.data()
                .e(1)
                .f(folderList -> findFavouriteFolder(folderList, synced))
                .e();
    }

    // When the folder is missing: after a sync it gets created, otherwise a sync is done and the lookup repeated.
    private Observable<Folder> findFavouriteFolder(List<Folder> folderList, boolean synced) {
        // Only the first folder with the fixed name is used. The recursive fetchFolder(true) call
        // stops the recursion after one sync, because on that pass a miss saves a new folder
        // instead.
        return Observable.a(folderList)
                .e(folder -> "yandex_transport_favorite_URIs_folder".equals(folder.getName()))
                .e(1)
                .f(Single.b(() -> synced
                        ? folders.save(new Folder.Builder("yandex_transport_favorite_URIs_folder").build())
                        : sync().b(fetchFolder(true)))
                        .b());
    }

    private RouteModel bookmarkToRoute(Bookmark bookmark) {
        // The route subclass is chosen from the bookmark URI. The bookmark itself is attached so
        // that a later save or remove can find it by native id.
        RouteModel route = createRouteModel(bookmark.getUri());

        route.setBookmark(bookmark);
        route.setTitle(bookmark.getTitle());
        route.setDescription(bookmark.getDescription());
        route.setUri(bookmark.getUri());

        return route;
    }

    private static RouteModel createRouteModel(@NonNull String uri) {
        RouteModel model;

        // For example, a URI that UriHelper classifies as TAXI yields a TaxiRouteModel; any type
        // other than the three listed throws and stops the conversion.
        RouteType routeType = UriHelper.getRouteType(uri);
        switch (routeType) {
            case PEDESTRIAN:
                model = new PedestrianRouteModel();
                break;
            case MASSTRANSIT:
                model = new MasstransitRouteModel();
                break;
            case TAXI:
                model = new TaxiRouteModel();
                break;
            default:
                throw new RuntimeException("Unsupported route type: " + routeType);
        }

        return model;
    }

    private static void addRouteBookmark(@NonNull RouteModel route, @NonNull Folder.Builder folderBuilder) {
        // The bookmark is built from the route's title, URI and description, and is then added to
        // the builder, which already holds the existing bookmarks.
        Bookmark newRouteBookmark = new Bookmark.Builder(route.getTitle(), route.getUri())
                .setDescription(route.getDescription())
                .build();

        folderBuilder.addBookmark(newRouteBookmark);
    }

    static void replaceRouteBookmark(@NonNull RouteModel route,
                                     @NonNull Folder formerFolder,
                                     @NonNull Bookmark formerBookmark,
                                     @NonNull Folder.Builder folderBuilder) {
        String formerBookmarkNativeId = formerBookmark.getNativeId();
        // Replacement finds the bookmark by native id, so a bookmark without one cannot be located
        // and the call fails.
        if (formerBookmarkNativeId == null) {
            throw new NullPointerException("You can't update bookmark without ID");
        }

        // The builder's list is cleared and refilled in the former folder's order, so the updated
        // bookmark keeps its position; for example, with A, B, C and B replaced, the result is A,
        // B', C.
        folderBuilder.setBookmarks(new ArrayList<>());
        // Starting from the former bookmark keeps its other fields; only title, description and
        // URI are overwritten.
        Bookmark updatedRouteBookmark = formerBookmark.toBuilder()
                .setTitle(route.getTitle())
                .setDescription(route.getDescription())
                .setUri(route.getUri())
                .build();

        // Every bookmark whose native id matches is replaced, not only the first.
        for (Bookmark bookmark : formerFolder.getBookmarks()) {
            if (formerBookmarkNativeId.equals(bookmark.getNativeId())) {
                folderBuilder.addBookmark(updatedRouteBookmark);
            } else {
                folderBuilder.addBookmark(bookmark);
            }
        }
    }

    static void removeRouteBookmark(@NonNull Bookmark formerBookmark,
                                    @NonNull Folder formerFolder,
                                    @NonNull Folder.Builder folderBuilder) {
        String formerBookmarkNativeId = formerBookmark.getNativeId();
        if (formerBookmarkNativeId == null) {
            throw new NullPointerException("You can't remove bookmark without ID");
        }

        // The folder's bookmarks are copied into a new list, which is then edited and set on the
        // builder.
        List<Bookmark> bookmarks = new ArrayList<>(formerFolder.getBookmarks());
        for (Iterator<Bookmark> it = bookmarks.iterator(); it.hasNext(); ) {
            Bookmark bookmark = it.next();
            if (formerBookmarkNativeId.equals(bookmark.getNativeId())) {
                it.remove();
                // Only the first bookmark with the matching id is removed; if none matches, the
                // list is set unchanged.
                break;
            }
        }
        folderBuilder.setBookmarks(bookmarks);
    }
}
