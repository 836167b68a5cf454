/*
 * A process-wide singleton that keeps the signed-in user's bookmark database in step with the
 * locally stored favourite routes. initialize must succeed before login does anything. login opens
 * the database, registers the listener and requests a sync. When a sync finishes, the listener
 * reopens the database. On that open it creates the two type folders, deletes local routes that
 * have no bookmark, and resolves each route bookmark's URI in turn to insert or update its local
 * record. nowSyncing is shared with sync() and stops overlapping syncs until that chain ends or an
 * error arrives. Routes queued before an open are saved when the database opens.
 */
package ru.yandex.yandexbus.bookmarks;

import com.yandex.auth.AmConfig;
import com.yandex.auth.YandexAccount;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.routing.RoutingManager;
import com.yandex.mapkit.routing.RoutingResponse;
import com.yandex.mapkit.routing.Session;
import com.yandex.maps.bookmarks.Bookmark;
import com.yandex.maps.bookmarks.BookmarkDatabase;
import com.yandex.maps.bookmarks.BookmarkDatabaseListener;
import com.yandex.maps.bookmarks.BookmarkManager;
import com.yandex.maps.bookmarks.BookmarkManagerFactory;
import com.yandex.maps.bookmarks.Folder;
import com.yandex.maps.bookmarks.TreeNode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.model.Route;
import ru.yandex.yandexbus.model.db.StoredRoute;
import ru.yandex.yandexbus.utils.events.SavedRouteEvent;
import ru.yandex.yandexbus.utils.util.RouteUtil;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.yandex.YandexAuthConfigGenerator;

public class TransportBookmarkManager {
    public static final String DATABASE_ID = ".ext.maps_common@ytransportbookmarks";
    /**
     * Created eagerly at class load; the private constructor makes this the only instance.
     */
    private static TransportBookmarkManager ourInstance = new TransportBookmarkManager();
    private BookmarkDatabase bookmarkDatabase;
    /**
     * Static and set only when initialize succeeds. It gates onResume, onPause and login.
     */
    private static boolean isInitialized = false;
    private Folder rootFolder;
    private boolean nowSyncing = false;
    /**
     * Holds at most five routes; add on a full queue throws IllegalStateException instead of
     * waiting.
     */
    private BlockingQueue<Route> routesForSave = new ArrayBlockingQueue<Route>(5);

    public static TransportBookmarkManager getInstance() {
        return ourInstance;
    }

    private TransportBookmarkManager() {
    }

    public void onResume() {
        if (isInitialized) {
            BookmarkManagerFactory.getInstance().onResume();
        }
    }

    public void onPause() {
        if (isInitialized) {
            BookmarkManagerFactory.getInstance().onPause();
        }
    }

    public static void initialize(String uuid, String deviceId) {
        // Both ids must be non-null. An exception from the factory is swallowed and leaves
        // isInitialized false.
        if (uuid != null && deviceId != null) {
            try {
                BookmarkManager bookmarkManager = BookmarkManagerFactory.getInstance();
                bookmarkManager.initialize(uuid, deviceId);
                isInitialized = true;
            } catch (Exception ignored) {
            }
        }
    }

    public void login(YandexAccount yandexAccount) {
        if (yandexAccount != null && yandexAccount.getUid() != null && isInitialized) {
            // Closes any database from an earlier login before opening the new account's one.
            if (bookmarkDatabase != null) {
                bookmarkDatabase.close();
            }
            // Stays null until onOpen supplies the new root, so bookmark operations return null or
            // do nothing in the meantime.
            rootFolder = null;
            AmConfig config = new YandexAuthConfigGenerator(BusApplication.getContext()).buildConfig();
            TransportAccount account = new TransportAccount(config, yandexAccount);
            try {
                BookmarkManagerFactory.getInstance().setAccount(account);
                bookmarkDatabase = BookmarkManagerFactory.getInstance().openDatabase(DATABASE_ID);
                // The listener is registered before requestSync so that onSyncStarted and
                // onSyncFinished for this sync are not missed.
                enableListener();
                bookmarkDatabase.requestSync();
            } catch (Exception ignored) {
            }
        }
    }

    public void logout() {
        // Must run before the reference is cleared, because disableListener needs the database to
        // remove the listener from.
        disableListener();
        bookmarkDatabase = null;
        rootFolder = null;
    }

    public static boolean isInitialized() {
        return isInitialized;
    }

    private void createFoldersStructure() {
        // addFolder skips titles that already exist, so calling this after every sync does not
        // create duplicates.
        if (rootFolder != null) {
            addFolder(rootFolder, BookmarkTypes.FAVORITE_ROUTES);
            addFolder(rootFolder, BookmarkTypes.FAVORITE_HOTSPOTS);
        }
    }

    public void enableListener() {
        if (bookmarkDatabase != null) {
            // Removing first means repeated calls leave a single registration.
            disableListener();
            bookmarkDatabase.addListener(bookmarkDatabaseListener);
        }
    }

    public void disableListener() {
        if (bookmarkDatabase != null) {
            bookmarkDatabase.removeListener(bookmarkDatabaseListener);
        }
    }

    public void sync() {
        // Skipped while a sync is in progress; nowSyncing is cleared after every routes
        // bookmark has been processed, or when the database reports an error.
        if (bookmarkDatabase != null && !nowSyncing) {
            bookmarkDatabase.requestSync();
        }
    }

    public String addBookmark(String bookmarkType, String name, String description, String uri) {
        // Returns null when the type folder is missing, including before the first open. When a
        // bookmark with the same URI exists, its id is returned and nothing is added.
        Folder folder = getFolderByTitle(rootFolder, bookmarkType);
        if (folder == null) {
            return null;
        }
        Bookmark bookmark = findBookmarkWithUri(folder, uri);
        return bookmark == null ? folder.addBookmark(name, description, uri).getRecordId() : bookmark.getRecordId();
    }

    public String deleteBookmark(String bookmarkType, String recordId) {
        Folder folder = getFolderByTitle(rootFolder, bookmarkType);
        if (folder != null) {
            // Linear scan by record id. The first match is removed and its id returned; null means
            // nothing was deleted.
            for (int i = 0; i < folder.getChildCount(); i++) {
                if (folder.getChild(i).getRecordId().equals(recordId)) {
                    String deletedId = folder.getChild(i).getRecordId();
                    folder.getChild(i).remove();
                    return deletedId;
                }
            }
        }
        return null;
    }

    public void editBookmarksTitle(String bookmarkType, String recordId, String newTitle) {
        Folder folder = getFolderByTitle(rootFolder, bookmarkType);
        // findBookmarkWithId handles a null folder, so a missing folder or id just leaves titles
        // unchanged.
        Bookmark bookmark = findBookmarkWithId(folder, recordId);
        if (bookmark != null) {
            bookmark.setTitle(newTitle);
        }
    }

    public Bookmark findBookmarkWithId(Folder folder, String bookmarkId) {
        if (folder != null) {
            for (int i = 0; i < folder.getChildCount(); i++) {
                // Every child is cast to Bookmark, so the folder must hold only bookmarks; the
                // first child with an equal record id wins.
                Bookmark bookmark = (Bookmark) folder.getChild(i);
                if (bookmark.getRecordId().equals(bookmarkId)) {
                    return bookmark;
                }
            }
        } else {
            return null;
        }
        return null;
    }

    public static Bookmark findBookmarkWithUri(Folder folder, String uri) {
        if (folder != null) {
            for (int i = 0; i < folder.getChildCount(); i++) {
                // Same scan as above but by URI. addBookmark relies on it to avoid duplicate URIs
                // in one folder.
                Bookmark bookmark = (Bookmark) folder.getChild(i);
                if (bookmark.getUri().equals(uri)) {
                    return bookmark;
                }
            }
        } else {
            return null;
        }
        return null;
    }

    public void addToRoutesForSave(Route route) {
        // The queue is drained in onOpen.
        routesForSave.add(route);
    }

    public void addFolder(Folder parent, String title) {
        if (title != null) {
            boolean exist = false;
            // parent must be non-null. A folder is added only when no child has an equal title.
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChild(i).getTitle().equals(title)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                parent.addFolder(title);
            }
        }
    }

    public Folder getFolderByTitle(Folder parent, String title) {
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                TreeNode treeNode = parent.getChild(i);
                // Every child of parent is cast to Folder; the root is expected to hold only the
                // type folders created by createFoldersStructure.
                Folder folder = (Folder) treeNode;
                if (folder.getTitle().equals(title)) {
                    return folder;
                }
            }
        }
        return null;
    }

    private List<Bookmark> listBookmarks(Folder folder) {
        List<Bookmark> bookmarks = new ArrayList<>();
        if (folder != null) {
            int count = folder.getChildCount();
            for (int i = 0; i < count; i++) {
                TreeNode node = folder.getChild(i);
                // Unlike the lookups above, this filters by type, so non-bookmark children are
                // skipped instead of causing a cast failure.
                if (node instanceof Bookmark) {
                    bookmarks.add((Bookmark) node);
                }
            }
        }
        return bookmarks;
    }

    private BookmarkDatabaseListener bookmarkDatabaseListener = new BookmarkDatabaseListener() {
        // Tells an open requested by onSyncFinished apart from any other open; only the former
        // triggers reconciliation.
        private boolean isAfterSync = false;

        @Override
        public void onOpen(Folder folder) {
            // Each open replaces the root, so the lookups always use the latest tree.
            rootFolder = folder;
            if (isAfterSync) {
                createFoldersStructure();
                Folder routesFolder = getFolderByTitle(rootFolder, BookmarkTypes.FAVORITE_ROUTES);
                // A fresh UpdateManager is made per sync and works on a snapshot of the routes
                // folder's bookmarks.
                UpdateManager updateManager = new UpdateManager(listBookmarks(routesFolder));
                updateManager.updateStoredRoutes();
            }
            // Reset so that a later open not caused by a sync skips reconciliation.
            isAfterSync = false;
            // Save routes queued while the database was not open yet
            if (!routesForSave.isEmpty()) {
                // The position is passed to saveRouteToFavorites counting from one, so three
                // queued routes get 1, 2 and 3.
                int i = 1;
                for (Route route : routesForSave) {
                    StoredRoute storedRoute = route.getStoredRoute();
                    RouteUtil.saveRouteToFavorites(route, storedRoute, i++);
                    EventBus.getDefault().post(new SavedRouteEvent(route));
                }
                // Cleared only after every queued route has been saved and announced on the event
                // bus.
                routesForSave.clear();
            }
        }

        @Override
        public void onSyncStarted() {
            nowSyncing = true;
        }

        @Override
        public void onSyncFinished() {
            isAfterSync = true;
            // Reopening makes onOpen run with isAfterSync set.
            bookmarkDatabase.requestOpen();
        }

        @Override
        public void onError(com.yandex.runtime.Error error) {
            // Clearing the flag on error lets sync() request again; otherwise it would stay
            // blocked.
            nowSyncing = false;
        }

        @Override
        public void onClosed() {
        }

        @Override
        public void onDatabaseAccountWillChange() {
        }

        @Override
        public void onDatabaseAccountDidChange() {
        }
    };

    public class UpdateManager {
        /**
         * Each UpdateManager gets its own routing manager for resolving bookmark URIs.
         */
        private final RoutingManager routingManager = MapKitFactory.getInstance().createRoutingManager();
        private Session session;
        private List<Bookmark> bookmarks;

        public UpdateManager(List<Bookmark> bookmarks) {
            this.bookmarks = bookmarks;
        }

        public void updateStoredRoutes() {
            if (rootFolder != null) {
                // Stale local routes are removed first, then the chain starting at index 0 inserts
                // or updates the rest.
                removeStoredRoutes();
                updateCreateStoredRoutes(0);
            }
        }

        private void updateCreateStoredRoutes(final int index) {
            // Ends the chain and clears nowSyncing. With two bookmarks, indexes 0 and 1 are
            // resolved and index 2 ends it; an empty list ends at once.
            if (index >= bookmarks.size()) {
                nowSyncing = false;
                return;
            }
            final Bookmark bookmark = bookmarks.get(index);
            // The next index starts only from inside this callback, so resolves run one at a time
            // in bookmark order.
            session = routingManager.resolveUri(bookmark.getUri(), new Session.RoutingListener() {
                @Override
                public void onRoutingResponse(RoutingResponse routingResponse) {
                    RouteUtil.bookmarkToStoredRoute(bookmark, routingResponse, new RouteUtil.RequestFinished() {
                        @Override
                        public void onRecieve(StoredRoute storedRoute) {
                            // A null conversion result skips storage, but the chain still moves
                            // on.
                            if (storedRoute != null) {
                                // Looking up by bookmark URI chooses between inserting a new
                                // record and updating the existing one.
                                StoredRoute selectedStoredRoute = SQLUtil.findStoredRoute(bookmark.getUri());
                                if (selectedStoredRoute == null) {
                                    SQLUtil.saveFavoriteRoute(storedRoute);
                                } else {
                                    SQLUtil.updateStoredRoute(storedRoute);
                                }
                            }
                            updateCreateStoredRoutes(index + 1);
                        }
                    });
                }

                @Override
                public void onRoutingError(com.yandex.runtime.Error error) {
                    // A routing error also moves on, so one URI that fails to resolve does not
                    // leave nowSyncing set.
                    updateCreateStoredRoutes(index + 1);
                }
            });
        }

        private void removeStoredRoutes() {
            List<String> storedRoutesUri = SQLUtil.findStoredRoutesUris();
            for (String routeUri : storedRoutesUri) {
                // Any stored route whose URI matches no current bookmark is deleted from the local
                // store.
                if (!isBookmarkExist(routeUri)) {
                    SQLUtil.removeStoredRoute(routeUri);
                }
            }
        }

        private boolean isBookmarkExist(String routeUri) {
            boolean exist = false;
            // A null URI never matches, so such a stored route is removed.
            if (routeUri != null) {
                for (Bookmark bookmark : bookmarks) {
                    if (routeUri.equals(bookmark.getUri())) {
                        exist = true;
                        break;
                    }
                }
            }
            return exist;
        }
    }

    public static class BookmarkTypes {
        /**
         * Titles of the two folders under the root; bookmarkType arguments are matched against
         * these by getFolderByTitle.
         */
        public static final String FAVORITE_ROUTES = "yandex_transport_favorite_URIs_folder";
        public static final String FAVORITE_HOTSPOTS = "yandex_transport_favorite_hotspots_folder";
    }
}
