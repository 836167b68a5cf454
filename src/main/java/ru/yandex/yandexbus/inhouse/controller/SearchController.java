/*
 * Lazily created, process-wide holder of one online MapKit SearchManager and a SuggestService
 * built on that same manager.
 */
package ru.yandex.yandexbus.inhouse.controller;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchManagerType;

import ru.yandex.maps.toolkit.suggestservices.SuggestService;
import ru.yandex.maps.toolkit.suggestservices.SuggestServiceImp;

public class SearchController {
    private static SearchController instance;

    private SearchManager searchManager;
    private SuggestService suggestService;

    /**
     * Synchronized so that concurrent first calls cannot create two instances, and with them two
     * search managers.
     */
    public synchronized static SearchController getInstance() {
        if (instance == null) {
            instance = new SearchController();
        }
        return instance;
    }

    public SearchManager getSearchManager() {
        return searchManager;
    }

    public SuggestService getSuggestService() {
        return suggestService;
    }

    private SearchController() {
        // The search manager must exist before the suggest service, which is built around it.
        searchManager = MapKitFactory.getInstance().createSearchManager(SearchManagerType.ONLINE);
        suggestService = new SuggestServiceImp(searchManager);
    }
}
