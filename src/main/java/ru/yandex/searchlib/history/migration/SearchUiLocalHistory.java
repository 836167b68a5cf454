/*
 * Serves as a LocalHistory source for the suggest SDK: buildHistory feeds the older queries to the
 * SDK's builder under the provided user, and selectUser with a null identity finishes the move.
 * buildHistory only adds entries, so nothing is removed from either older history until
 * selectUser(null) is called.
 */
package ru.yandex.searchlib.history.migration;

import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.helpers.UnixTimeUtils;
import com.yandex.suggest.history.LocalHistory;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.PreferencesManager;
import ru.yandex.searchlib.history.HistoryItem;
import ru.yandex.searchlib.history.HistoryManager;
import ru.yandex.searchlib.json.MainActivityHistoryParser;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.util.Log;

/**
 * The search bar's older histories, handed once to the suggest SDK's history for the current
 * user: the search UI's queries (HistoryManager) and, until migrated, the main activity's history
 * kept under "history" in the preferences. When the SDK has stored them (selectUser(null)), the
 * main activity's history is marked migrated and the search UI's is dropped.
 */
public class SearchUiLocalHistory implements LocalHistory {
    private static final String TAG = "[SL:SearchUiLocalHistory]";

    public final HistoryManager historyManager;
    public final PreferencesManager preferencesManager;
    public final LocalPreferencesHelper localPreferencesHelper;
    private final UserIdentityProvider userIdentityProvider;

    public SearchUiLocalHistory(final HistoryManager historyManager,
                                final UserIdentityProvider userIdentityProvider,
                                final PreferencesManager preferencesManager,
                                final LocalPreferencesHelper localPreferencesHelper) {
        this.historyManager = historyManager;
        this.userIdentityProvider = userIdentityProvider;
        this.preferencesManager = preferencesManager;
        this.localPreferencesHelper = localPreferencesHelper;
    }

    @Override
    public final void buildHistory(final HistoryBuilder builder) {
        final UserIdentity identity = userIdentityProvider.getUserIdentity();
        // Without a known user nothing is added, and since nothing is cleared either, the
        // histories wait for a later call that has an identity.
        if (identity == null) {
            return;
        }
        final UserHistoryBuilder userBuilder = builder.forUser(identity);
        // The main activity's records are added only until the migrated flag is set, so a build
        // after selectUser(null) adds no repeats from the preferences.
        if (!localPreferencesHelper.getMigratedPreferences().isMainActivityHistoryMigrated()) {
            final List<MainActivityHistoryParser.HistoryRecord> records =
                    new MainActivityHistoryParser(preferencesManager).parseHistory();
            // parseHistory may give null, which adds nothing; record dates are in milliseconds and
            // the builder takes seconds, so 1,500,000,000,000 ms becomes 1,500,000,000 s.
            if (records != null) {
                for (final MainActivityHistoryParser.HistoryRecord record : records) {
                    userBuilder.addSuggest(record.title, TimeUnit.MILLISECONDS.toSeconds(record.date.getTime()));
                }
            }
        }
        try {
            // The items carry no time: the newest gets now, each older one a second before.
            long time = UnixTimeUtils.currentTimeSeconds();
            for (final HistoryItem item : historyManager.getHistory()) {
                // With three items and now = 1000, they get 1000, 999 and 998, so the newest-first
                // order survives as times.
                userBuilder.addSuggest(item.query, time--);
            }
        } catch (final IOException e) {
            Log.errorWithThrowable(TAG, "Search UI history is not read", e);
        }
    }

    @Override
    public final void selectUser(final UserIdentity identity) {
        // Only a null identity finishes the move; selecting an actual user changes nothing here.
        if (identity != null) {
            return;
        }
        // The flag is saved with apply before the clear, so even if clearing fails the preferences
        // history is not offered again.
        localPreferencesHelper.getMigratedPreferences().sharedPreferences.edit()
                .putBoolean(LocalPreferences.KEY_MAIN_ACTIVITY_HISTORY_MIGRATED, true).apply();
        try {
            historyManager.clearHistory();
        } catch (final IOException e) {
            Log.errorWithThrowable(TAG, "Search UI history is not dropped", e);
        }
    }

    /**
     * The user whose history the older histories become; null when no id is known yet.
     */
    public interface UserIdentityProvider {
        UserIdentity getUserIdentity();
    }
}
