/*
 * Matches cached contacts against a search query. getTask creates a ContactsSearchTask, and
 * isAsync marks the provider as asynchronous. filter scans the shared cache under lockObj and
 * keeps contacts whose name, company or email match.
 */
package ru.yandex.searchlib.search.contacts;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.ExceptionLogger;
import ru.yandex.searchlib.Resource;
import ru.yandex.searchlib.items.ContactItem;
import ru.yandex.searchlib.items.Item;
import ru.yandex.searchlib.lamesearch.LameSearch;
import ru.yandex.searchlib.search.SearchManager;
import ru.yandex.searchlib.search.SearchProvider;
import ru.yandex.searchlib.search.SearchTask;

public class ContactsSearchProvider extends SearchProvider {

    public ContactsSearchProvider(LameSearch lameSearch, SearchManager manager) {
        super(lameSearch, manager);
    }

    @Override
    public int getIconResourceId() {
        return Resource.Drawable.lamesearch_item_contact;
    }

    @Override
    public SearchTask getTask(final String query) {
        return new ContactsSearchTask(searchActivity, this, query);
    }

    @Override
    public List<Item> filter(final String query) {
        // An item that is not a ContactItem, or whose match check throws, is logged and skipped,
        // so the scan continues with the rest.
        synchronized (lockObj) {
            final ArrayList<Item> result = new ArrayList<Item>();
            for (Item item : cache) {
                try {
                    final ContactItem contactItem = (ContactItem) item;
                    boolean isMatchQuery = isMatchQuery(contactItem, query);
                    if (isMatchQuery) {
                        result.add(contactItem);
                    }
                } catch (Throwable ex) {
                    ExceptionLogger.logException(ex);
                }
            }

            return result;
        }
    }

    /**
     * The name is lowercased and trimmed, then passed to isFoundByDelimeter with a space delimiter
     * and the query as given. Company matching lowercases both sides, so query "Ann" matches
     * company "Annex Ltd". Each non-null email is checked for the lowercased query as a substring.
     */
    private boolean isMatchQuery(ContactItem contactItem, String query) {
        String lowercaseQuery = query.toLowerCase();

        String contactName = contactItem.getName();
        if (contactName != null) {
            contactName = contactName.toLowerCase().trim();
            if (isFoundByDelimeter(contactName, " ", query)) {
                return true;
            }
        }

        String company = contactItem.getCompany();
        if (company != null && company.toLowerCase().contains(lowercaseQuery)) {
            return true;
        }

        ArrayList<String> emails = contactItem.getEmails();
        if (emails != null && emails.size() > 0 ) {
            for (String email : emails) {
                if (email != null && email.contains(lowercaseQuery)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public String statName() {
        return "c";
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    /**
     * Clears the static ContactsCache entries in addition to the base provider's cache.
     */
    @Override
    public void invalidateCache() {
        super.invalidateCache();
        ContactsCache.entries.clear();
    }
}
