/*
 * Process-wide singleton keeping two change flags, one for routes and one for bookmarks, that
 * callers read, set and clear.
 */
package ru.yandex.yandexbus.inhouse.fragment.favorites;

/**
 * Class that holds information about changes happening with routes and bookmarks
 */
@Deprecated
public class FavoriteHolder {

    private boolean routesChanged;
    private boolean bookmarksChanged;

    private static volatile FavoriteHolder instance;

    private FavoriteHolder() {
    }

    public static FavoriteHolder getInstance() {
        // Double-checked locking: the volatile field is read once into a local, the lock is taken
        // only while no instance exists, and a second check inside it stops two threads from both
        // creating one.
        FavoriteHolder localInstance = instance;
        if (localInstance == null) {
            synchronized (FavoriteHolder.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new FavoriteHolder();
                }
            }
        }
        return localInstance;
    }

    public boolean isBookmarksChanged() {
        return bookmarksChanged;
    }

    public boolean isRoutesChanged() {
        return routesChanged;
    }

    public void setIsRoute(boolean routesChanged) {
        this.routesChanged = routesChanged;
    }

    public void reset() {
        routesChanged = false;
        bookmarksChanged = false;
    }
}
