/*
 * Serves example suggestions only for an empty query: filter returns one randomly picked item from
 * the shared cache under lockObj, or an empty list when nothing is cached. getTask hands each
 * query to a new ExamplesSearchTask, invalidateCache leaves the cache intact, and the provider
 * cannot be disabled or collect statistics.
 */
package ru.yandex.searchlib.search.example;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.yandex.searchlib.Resource;
import ru.yandex.searchlib.items.Item;
import ru.yandex.searchlib.lamesearch.LameSearch;
import ru.yandex.searchlib.search.SearchManager;
import ru.yandex.searchlib.search.SearchProvider;
import ru.yandex.searchlib.search.SearchTask;

public class ExamplesSearchProvider extends SearchProvider {

    public ExamplesSearchProvider(LameSearch searchActivity, SearchManager searchManager) {
        super(searchActivity, searchManager);
    }

    @Override
    public boolean canBeDisabled() {
        return false;
    }

    @Override
    public int getIconResourceId() {
        return Resource.Drawable.searchlib_item_suggest;
    }

    @Override
    public SearchTask getTask(String query) {
        return new ExamplesSearchTask(searchActivity, this, query);
    }

    @Override
    public List<Item> filter(String query) {
        // The cache is read under lockObj, so the size check and the get see the same contents.
        synchronized (lockObj) {
            ArrayList<Item> result;
            // An empty cache must be handled here because nextInt(0) throws
            // IllegalArgumentException.
            if (cache.size() == 0) {
                result = new ArrayList<Item>();
            } else {
                // The query is ignored; with 5 cached items, nextInt(5) picks an index from 0 to 4
                // and that single item is returned.
                Random rnd = new Random();
                Item item = cache.get(rnd.nextInt(cache.size()));
                result = new ArrayList<Item>(1);
                result.add(item);
            }
            return result;
        }
    }

    @Override
    public void invalidateCache() {
        // кэш примеров не сбрасывается
    }

    @Override
    public boolean isForEmptyStringOnly() {
        return true;
    }

    @Override
    public boolean collectStat() {
        return false;
    }

    @Override
    public String statName() {
        return null;
    }

}
