/*
 * Checks the move of search history kept by the searchlib into the suggest history, and the
 * parsing of the server's answer to a history export. The first test seeds two old stores with one
 * query each: the preferences entry "history" and the JSON cache. It wires them through
 * HistoryManager and SearchUiLocalHistory, then reads what FileHistoryMigrationStorage would add
 * for the user. Afterwards the migrated flag must be set and the cache history must be empty. The
 * second test parses an export answer on its own.
 */
package com.yandex.suggest.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import com.yandex.suggest.UserIdentity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.yandex.common.clid.SyncPreferencesStrategy;
import ru.yandex.searchlib.PreferencesManager;
import ru.yandex.searchlib.cache.JsonCache;
import ru.yandex.searchlib.history.HistoryItem;
import ru.yandex.searchlib.history.HistoryManager;
import ru.yandex.searchlib.history.migration.SearchUiLocalHistory;
import ru.yandex.searchlib.json.WidgetHistoryAdapterImpl;
import ru.yandex.searchlib.preferences.InformersDataSetterFactoryImpl;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class SearchUiHistoryMigrationTest {

    @Test
    public void searchBarHistoriesMoveIntoTheSuggestHistoryOnce() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // Seeds the settings store with a preferences version of 4 before any searchlib
        // preferences object is built from the same context; commit writes it synchronously.
        context.getSharedPreferences("searchlib_settings", Context.MODE_PRIVATE).edit()
                .putInt(LocalPreferences.KEY_PREFS_VERSION, 4).commit();
        final LocalPreferencesHelper localPreferencesHelper = new LocalPreferencesHelper(context,
                new LocalPreferences(context, new InformersDataSetterFactoryImpl()));
        final PreferencesManager preferencesManager = new PreferencesManager(context, SyncPreferencesStrategy.EMPTY);
        // One history item whose "json" field is itself an escaped JSON string with the title "bus
        // 5"; "className" names the item type to rebuild it as.
        preferencesManager.putString("history", "[{\"date\":1500000000000,\"json\":\"{\\\"title\\\":\\\"bus 5\\\"}\","
                + "\"className\":\"ru.yandex.searchlib.items.SuggestSearchItem\"}]");
        final JsonCache jsonCache = new JsonCache(context);
        final WidgetHistoryAdapterImpl adapter = new WidgetHistoryAdapterImpl();
        // A second history, holding "tram 7", goes into the JSON cache under the same "history"
        // key. It is written with the same adapter that HistoryManager reads it back with.
        jsonCache.writeJson("history", Collections.singletonList(new HistoryItem("tram 7", "tram 7", null)), adapter);
        final HistoryManager historyManager = new HistoryManager(jsonCache, adapter);
        // Only the first two identity fields are set. The supplier given to SearchUiLocalHistory
        // always returns this same object, and getBundle is asked for it too.
        final UserIdentity user = new UserIdentity("uuid", "device", null, null, null);
        final SearchUiLocalHistory localHistory =
                new SearchUiLocalHistory(historyManager, () -> user, preferencesManager, localPreferencesHelper);

        // The queries come back as a SparseArray keyed by int rather than as a list.
        final SparseArray<String> queries =
                new FileHistoryMigrationStorage(context, localHistory).getBundle(user).getNextQueriesToAdd();

        final List<String> values = new ArrayList<>();
        // valueAt walks a SparseArray in ascending key order, so the asserted list order is the
        // order of the keys.
        for (int i = 0; i < queries.size(); i++) {
            values.add(queries.valueAt(i));
        }
        assertEquals(Arrays.asList("bus 5", "tram 7"), values);
        // The migrated flag marks the move as done, and the cache history has been emptied by it,
        // so nothing would be added twice.
        assertTrue(localPreferencesHelper.getMigratedPreferences().isMainActivityHistoryMigrated());
        assertFalse(historyManager.hasHistory());
    }

    /** The server's answer to a history export, with a field besides not_saved, gives the queries it did not save. */
    @Test
    public void exportAnswerWithOtherFieldsGivesTheNotSavedQueries() throws Exception {
        // The answer carries a "status" field besides not_saved; parsing must accept it and keep
        // only the not_saved queries.
        final ExportResponse response = new NotSavedAdapterFactory().create().parse(new ByteArrayInputStream(
                "{\"not_saved\":[\"bus 5\"],\"status\":\"ok\"}".getBytes("UTF-8")));

        // notSaved is copied into an ArrayList so that equals compares it as a List, whatever
        // collection type the response holds.
        assertEquals(Collections.singletonList("bus 5"), new ArrayList<>(response.notSaved));
    }
}
