/*
 * Searches SMS messages: getTask creates an SmsSearchTask per query, and filter scans the
 * inherited cache under lockObj. It keeps each item whose message text, sender or sender name
 * contains the filter, ignoring case. The provider reports itself as asynchronous and returns a
 * statistics name.
 */
package ru.yandex.searchlib.search.sms;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.ExceptionLogger;
import ru.yandex.searchlib.Resource;
import ru.yandex.searchlib.items.Item;
import ru.yandex.searchlib.items.SmsItem;
import ru.yandex.searchlib.lamesearch.LameSearch;
import ru.yandex.searchlib.search.SearchManager;
import ru.yandex.searchlib.search.SearchProvider;
import ru.yandex.searchlib.search.SearchTask;

public class SmsSearchProvider extends SearchProvider {
    public SmsSearchProvider(LameSearch search, SearchManager searchManager) {
        super(search, searchManager);
    }

    @Override
    public int getIconResourceId() {
        return Resource.Drawable.lamesearch_item_sms;
    }

    @Override
    public SearchTask getTask(String query) {
        return new SmsSearchTask(searchActivity, this, query);
    }

    @Override
    public List<Item> filter(String filter) {
        synchronized (lockObj) {
            ArrayList<Item> result = new ArrayList<Item>();
            // The cache is walked under lockObj, so the list cannot change during the scan.
            for( Item i : cache ){
                try {
                    // Every cached item is assumed to be an SmsItem; a failed cast or a null
                    // message text throws, is logged below, and only that item is skipped.
                    SmsItem smsItem = (SmsItem) i;
                    // Both sides are lowercased, so the filter "Hi" matches the text "say hi". A
                    // null filter makes every item throw, which yields an empty result.
                    if( smsItem.getMessageText().toLowerCase().contains(filter.toLowerCase()) ){
                        // The continue adds an item at most once, even if several fields match.
                        result.add(smsItem);
                        continue;
                    }
                    if( smsItem.getSender() != null && smsItem.getSender().toLowerCase().contains(filter.toLowerCase())  ){
                        result.add(smsItem);
                        continue;
                    }
                    if( smsItem.getSenderName() != null && smsItem.getSenderName().toLowerCase().contains(filter.toLowerCase())  ){
                        result.add(smsItem);
                        continue;
                    }
                    if( smsItem.getSender() != null && smsItem.getSender().toLowerCase().contains(filter.toLowerCase())  ){
                        result.add(smsItem);
                        continue;
                    }
                } catch( Throwable t ){
                    // Catching Throwable keeps one bad item from aborting the whole filter.
                    ExceptionLogger.log(t);
                }
            }
            return result;
        }
    }

    @Override
    public String statName() {
        return "s";
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
