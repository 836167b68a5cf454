/*
 * Callers reach the manager through getInstance().getSearchManager(); the holder itself is made
 * eagerly, the manager only on that first call.
 */
package ru.yandex.yandexbus.inhouse.search;

import com.yandex.mapkit.search.SearchFactory;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchManagerType;

/**
 * One online search manager shared by the screens that search outside the injected graph; it is
 * made on first use, so the map kit must be initialised by then.
 */
public final class SearchManagerHolder {

    private static final SearchManagerHolder INSTANCE = new SearchManagerHolder();

    private SearchManager searchManager;

    private SearchManagerHolder() {
    }

    public static SearchManagerHolder getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized makes the null check and the creation one step, so two threads calling first at
     * once still get the same manager; later calls return the stored one.
     */
    public synchronized SearchManager getSearchManager() {
        if (searchManager == null) {
            searchManager = SearchFactory.getInstance().createSearchManager(SearchManagerType.ONLINE);
        }
        return searchManager;
    }
}
