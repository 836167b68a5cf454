/*
 * Keeps a per-user bookmark database of favourite routes and stops in step with the local
 * stored-route table. initialize must succeed before login does anything; login then switches the
 * account, opens the database, attaches the listener and starts a sync. When a sync finishes, the
 * listener reopens the database, makes sure both folders exist, and has UpdateManager delete local
 * routes without a bookmark and refresh the rest one by one. Routes queued with addToRoutesForSave
 * are saved and announced on the next open, and the nowSyncing flag shared with the listener
 * blocks another sync until that refresh ends or an error arrives.
 */
package ru.yandex.yandexbus.inhouse.bookmarks;

import com.yandex.auth.AmConfig;
import com.yandex.auth.YandexAccount;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.masstransit.MasstransitRoute;
import com.yandex.mapkit.masstransit.MasstransitRouter;
import com.yandex.mapkit.masstransit.MasstransitSession;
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

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.model.Route;
import ru.yandex.yandexbus.inhouse.model.db.StoredRoute;
import ru.yandex.yandexbus.inhouse.utils.events.SavedRouteEvent;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;
import ru.yandex.yandexbus.inhouse.utils.util.SQLUtil;
import ru.yandex.yandexbus.inhouse.utils.yandex.YandexAuthConfigGenerator;

public class TransportBookmarkManager {
    public static final String DATABASE_ID = ".ext.maps_common@ytransportbookmarks";

    private static TransportBookmarkManager ourInstance = new TransportBookmarkManager();
    /**
     * This flag is static and set only by a successful initialize; it gates onResume, onPause and
     * login.
     */
    private static boolean isInitialized = false;
    private Folder rootFolder;
    private BookmarkDatabase bookmarkDatabase;
    /**
     * The flag is true from onSyncStarted until the post-sync refresh reaches the end of its
     * bookmark list or onError fires, and sync checks it before requesting.
     */
    private boolean nowSyncing = false;
    /**
     * The queue holds at most five routes waiting for an open; add throws IllegalStateException if
     * a sixth arrives before onOpen drains it.
     */
    private BlockingQueue<Route> routesForSave = new ArrayBlockingQueue<>(5);
    private BookmarkDatabaseListener bookmarkDatabaseListener = new BookmarkDatabaseListener() {
        // Set by onSyncFinished so that the open it triggers also rebuilds the folders and
        // refreshes stored routes; other opens, such as the one addBookmark requests, skip that
        // work.
        private boolean isAfterSync = false;
        @Override
        public void onDatabaseAccountWillChange() {
        }

        @Override
        public void onDatabaseAccountDidChange() {
        }

        @Override
        public void onOpen(Folder folder) {
            rootFolder = folder;
            // addBookmark waits on this listener as its monitor. notifyAll throws
            // IllegalMonitorStateException when the calling thread does not hold that monitor, and
            // the exception is dropped here.
            try {
                this.notifyAll();
            } catch (IllegalMonitorStateException e) {
                //ignore
            }
            if (isAfterSync) {
                createFoldersStructure();
                Folder routesFolder = getFolderByTitle(rootFolder,
                        BookmarkTypes.FAVORITE_ROUTES);
                // Only bookmark children of the routes folder are passed on. When that folder is
                // empty or missing the list is empty, so UpdateManager deletes every stored route.
                UpdateManager updateManager = new UpdateManager(listBookmarks(routesFolder));
                updateManager.updateStoredRoutes();
            }
            isAfterSync = false;
            if (!routesForSave.isEmpty()) {
                // Queued routes are saved with positions counting from 1 in queue order, so three
                // queued routes get 1, 2 and 3, and each is also posted as a SavedRouteEvent.
                int i = 1;
                for (Route route : routesForSave) {
                    StoredRoute storedRoute = route.getStoredRoute();
                    RouteUtil.saveRouteToFavorites(route, storedRoute, i++);
                    EventBus.getDefault().post(new SavedRouteEvent(route));
                }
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
            // Reopening delivers a fresh root folder to onOpen, which then does the post-sync work
            // because isAfterSync is now true.
            bookmarkDatabase.requestOpen();
        }

        @Override
        public void onError(com.yandex.runtime.Error error) {
            nowSyncing = false;
        }
    };

    private TransportBookmarkManager() {
    }

    public static TransportBookmarkManager getInstance() {
        return ourInstance;
    }

    public void onResume() {
        if (isInitialized)
            BookmarkManagerFactory.getInstance().onResume();
    }

    public void onPause() {
        if (isInitialized)
            BookmarkManagerFactory.getInstance().onPause();
    }

    /**
     * If either argument is null the manager stays uninitialized; a failure inside the factory is
     * swallowed with the same result, so callers check isInitialized afterwards.
     */
    public static void initialize(String uuid, String deviceId) {
        if (uuid == null || deviceId == null) { return;}
        try {
            BookmarkManager bookmarkManager = BookmarkManagerFactory.getInstance();
            bookmarkManager.initialize(uuid, deviceId);
            isInitialized = true;
        } catch (Exception e) {
            //ignore
        }
    }

    public void login(YandexAccount account) {
        if (account == null || account.getUid() == null || !isInitialized) { return; }
        // The old database is closed and the cached root folder dropped before the new account is
        // set, so the folder methods see no folder until the new database opens.
        if (bookmarkDatabase != null) bookmarkDatabase.close();
        rootFolder = null;
        AmConfig amConfig = new YandexAuthConfigGenerator(BusApplication.getContext()).buildConfig();
        TransportAccount transportAccount = new TransportAccount(amConfig, account);
        try {
            BookmarkManagerFactory.getInstance().setAccount(transportAccount);
            bookmarkDatabase = BookmarkManagerFactory.getInstance().openDatabase(DATABASE_ID);
            // Attaching the listener before requestSync lets it receive the callbacks of this
            // first sync.
            enableListener();
            bookmarkDatabase.requestSync();
        } catch (Exception e) {
            //ignore
        }
    }

    public void logout() {
        // The listener is detached before the reference is cleared, because disableListener does
        // nothing once bookmarkDatabase is null.
        disableListener();
        bookmarkDatabase = null;
        rootFolder = null;
    }

    public static boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Each folder is added only when no child has that title, so repeated syncs do not duplicate
     * them.
     */
    private void createFoldersStructure() {
        if (rootFolder == null) return;
        addFolder(rootFolder, BookmarkTypes.FAVORITE_ROUTES);
        addFolder(rootFolder, BookmarkTypes.FAVORITE_HOTSPOTS);
    }

    public void enableListener() {
        if (bookmarkDatabase != null) {
            // Removing the listener first keeps it registered only once when enableListener runs
            // more than once.
            disableListener();
            bookmarkDatabase.addListener(bookmarkDatabaseListener);
        }
    }

    public void disableListener() {
        if (bookmarkDatabase != null)
            bookmarkDatabase.removeListener(bookmarkDatabaseListener);
    }

    public void sync() {
        // Skips a new sync while one is running; nowSyncing is cleared after all stored
        // routes have been refreshed, or when the database reports an error.
        if (bookmarkDatabase != null && !nowSyncing) bookmarkDatabase.requestSync();
    }

    public String addBookmark(String folderTitle, String name, String description, String uri) {
        // With no cached root folder, an open is requested and the caller blocks for up to one
        // second on the listener's monitor. The method then goes on with whatever rootFolder
        // holds, so a slow open makes it return null.
        if (rootFolder == null && bookmarkDatabase != null) {
            bookmarkDatabase.requestOpen();
            synchronized (bookmarkDatabaseListener) {
                try {
                    bookmarkDatabaseListener.wait(1000);//1 sec
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        Folder folder = getFolderByTitle(rootFolder, folderTitle);
        if (folder == null) {
            return null;
        } else {
            // A bookmark with the same URI in the folder is reused, so adding the same route twice
            // gives the same record id rather than a second bookmark.
            Bookmark bookmark = findBookmarkWithUri(folder, uri);
            return (bookmark == null) ? folder.addBookmark(name, description, uri).getRecordId() : bookmark.getRecordId();
        }
    }

    public String deleteBookmark(String folderTitle, String bookmarkId) {

        Folder folder = getFolderByTitle(rootFolder, folderTitle);
        if (folder != null) {
            // Only the first child with a matching record id is removed and its id returned; a
            // missing folder or id gives null.
            for (int i = 0; i < folder.getChildCount(); i++) {
                if (folder.getChild(i).getRecordId().equals(bookmarkId)) {
                    String removedId = folder.getChild(i).getRecordId();
                    folder.getChild(i).remove();
                    return removedId;
                }
            }
        }
        return null;
    }

    /**
     * Change Bookmarks title by id
     *
     * @param folderTitle   Folder place,here Bookmark belongs
     * @param bookmarkId    Record id of the bookmark
     * @param title         New bookmarks title
     */
    public void editBookmarksTitle(String folderTitle, String bookmarkId, String title) {
        // A missing folder or id changes nothing, because findBookmarkWithId returns null in both
        // cases.
        Folder folder = getFolderByTitle(rootFolder, folderTitle);
        Bookmark bookmark = findBookmarkWithId(folder, bookmarkId);
        if (bookmark != null) bookmark.setTitle(title);
    }

    /**
     * Scans only the folder's direct children in order and returns null for a null folder or when
     * nothing matches.
     */
    public Bookmark findBookmarkWithId(Folder folder, String id) {
        if (folder == null) return null;
        for (int i = 0; i < folder.getChildCount(); i++) {
            Bookmark bookmark = (Bookmark) folder.getChild(i);
            if (bookmark.getRecordId().equals(id)) return bookmark;
        }
        return null;
    }

    /**
     * Matching uses the exact URI string; addBookmark relies on it to avoid duplicate bookmarks.
     */
    public static Bookmark findBookmarkWithUri(Folder folder, String uri) {
        if (folder == null) return null;
        for (int i = 0; i < folder.getChildCount(); i++) {
            Bookmark bookmark = (Bookmark) folder.getChild(i);
            if (bookmark.getUri().equals(uri)) return bookmark;
        }
        return null;
    }

    public void addToRoutesForSave(Route route) {
        this.routesForSave.add(route);
    }

    /**
     * Only the titles of direct children are compared, and a null name adds nothing.
     */
    public void addFolder(Folder rootFolder, String name) {
        if (name != null) {
            boolean isExist = false;
            for (int i = 0; i < rootFolder.getChildCount(); i++) {
                if (rootFolder.getChild(i).getTitle().equals(name)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                rootFolder.addFolder(name);
            }
        }
    }

    /**
     * Returns the first direct child with exactly this title, or null when the root is null or no
     * title matches.
     */
    public Folder getFolderByTitle(Folder rootFolder, String title) {
        if (rootFolder != null) {
            for (int i = 0; i < rootFolder.getChildCount(); i++) {
                Folder folder = (Folder) rootFolder.getChild(i);
                if (folder.getTitle().equals(title)) return folder;
            }
        }
        return null;
    }

    /**
     * Keeps only Bookmark nodes and skips nested folders; a null folder gives an empty list.
     */
    private List<Bookmark> listBookmarks(Folder folder) {
        List<Bookmark> list = new ArrayList<>();
        if (folder != null) {
            int count = folder.getChildCount();
            for (int i = 0; i < count; i++) {
                TreeNode node = folder.getChild(i);
                if (node instanceof Bookmark) {
                    list.add((Bookmark)node);
                }
            }
        }
        return list;
    }

    /**
     * Refreshes the local stored-route table from a fixed list of bookmarks. Orphaned rows are
     * deleted first. The bookmarks are then resolved strictly one after another, each callback
     * starting the next, so only one routing session is in progress at a time.
     */
    public class UpdateManager {
        private final MasstransitRouter routingManager;
        /**
         * Holds the session of the bookmark currently being resolved; each step replaces it.
         */
        private MasstransitSession session;
        private List<Bookmark> bookmarks;

        public UpdateManager(List<Bookmark> bookmarks) {
            this.routingManager = MapKitFactory.getInstance().createMasstransitRouter();
            this.bookmarks = bookmarks;
        }

        public void updateStoredRoutes() {
            // When no root folder is cached, nothing runs and nowSyncing stays set.
            if (rootFolder != null) {
                removeStoredRoutes();
                updateCreateStoredRoutes(0);
            }
        }

        private void updateCreateStoredRoutes(final int position) {
            // Reaching the end of the list, including an empty list, is what clears nowSyncing.
            // With three bookmarks the calls go 0, 1, 2, and then 3 ends the chain.
            if (position >= bookmarks.size()) {
                nowSyncing = false;
                return;
            }
            final Bookmark bookmark = bookmarks.get(position);
            session = routingManager.resolveUri(bookmark.getUri(), new MasstransitSession.MasstransitRouteListener() {
                @Override
                public void onMasstransitRoutes(List<MasstransitRoute> routes) {
                    RouteUtil.bookmarkToStoredRoute(bookmark, routes, new RouteUtil.RequestFinished() {
                        @Override
                        public void onRecieve(StoredRoute storedRoute) {
                            // A null result skips the write but still moves on to the next
                            // bookmark.
                            if (storedRoute != null) {
                                StoredRoute foundedRoute = SQLUtil.findStoredRoute(bookmark.getUri());
                                if (foundedRoute == null) {
                                    SQLUtil.saveFavoriteRoute(storedRoute);
                                } else {
                                    // An existing row for the same URI is updated and keeps its
                                    // original creation date.
                                    SQLUtil.updateStoredRoute(storedRoute, foundedRoute.dateCreate);
                                }
                            }
                            updateCreateStoredRoutes(position + 1);
                        }
                    });
                }

                @Override
                public void onMasstransitRoutesError(com.yandex.runtime.Error error) {
                    // A routing error skips this bookmark, so one failure does not stop the chain.
                    updateCreateStoredRoutes(position + 1);
                }
            });
        }

        private void removeStoredRoutes() {
            List<String> allSTroutesUri = SQLUtil.findStoredRoutesUris();
            for (String uri : allSTroutesUri) {
                // Each local route whose URI matches no bookmark in the list is deleted.
                if (!isBookmarkExist(uri)) SQLUtil.removeStoredRoute(uri);
            }

        }

        private boolean isBookmarkExist(String uri) {
            boolean isExist = false;
            // A null URI never matches, so removeStoredRoutes deletes any row stored without one.
            if (uri != null) {
                for (Bookmark bookmark : bookmarks) {
                    if (uri.equals(bookmark.getUri())) {
                        isExist = true;
                        break;
                    }
                }
            }
            return isExist;
        }
    }

    /**
     * Titles of the two folders kept under the root folder; addFolder and getFolderByTitle compare
     * them exactly.
     */
    public static class BookmarkTypes {
        public static final String FAVORITE_ROUTES = "yandex_transport_favorite_URIs_folder";
        public static final String FAVORITE_HOTSPOTS = "yandex_transport_favorite_hotspots_folder";
    }
}
