/*
 * Copies the user's search history from the map kit's HistoryManager into the synchronised
 * search-history set when upgrading from a data version below 2. migrate asks the manager for
 * recent entries with no practical limit. The listener then takes the shared search-history data
 * from the application manager's data-sync manager and adds one item per entry. Each item uses the
 * query, with the legacy suffix removed by extractQuery, as both its display text and its search
 * text. A failed history request is only reported to Crashlytics, and nothing is added.
 */
package ru.yandex.yandexbus.inhouse.migration.history.search;

import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.yandex.mapkit.suggest.HistoryItem;
import com.yandex.mapkit.suggest.HistoryManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryItem;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryQuery;
import ru.yandex.yandexbus.inhouse.activity.ApplicationManager;
import ru.yandex.yandexbus.inhouse.migration.MigrationPolicy;
import ru.yandex.yandexbus.inhouse.migration.MigrationStage;
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException;

public class HistoryManagerMigrationPolicy implements MigrationPolicy {

    @NonNull
    private final HistoryManager historyManager;
    @NonNull
    private final ApplicationManager applicationManager;

    /**
     * The pattern is applied with matches(), so it must cover the whole text: "park__x" has no
     * trailing "__", does not match, and is returned unchanged.
     */
    private final Pattern legacyTextPattern = Pattern.compile("(.*?)__(.*?)__");

    public HistoryManagerMigrationPolicy(@NonNull HistoryManager historyManager,
                                         @NonNull ApplicationManager applicationManager) {
        this.historyManager = historyManager;
        this.applicationManager = applicationManager;
    }

    @NonNull
    @Override
    public MigrationStage getStage() {
        return MigrationStage.AFTER_LOGIN;
    }

    @Override
    public void migrate(int oldVersion, int newVersion) {
        // Version 1 or lower triggers the copy; from version 2 on, the method does nothing.
        if (oldVersion < 2) {
            historyManager.selectRecent(Integer.MAX_VALUE, new HistoryManager.HistoryListener() {
                @Override
                public void onHistoryResponse(List<HistoryItem> items) {
                    final SharedData dataSync = applicationManager.getDataSyncManager()
                            .getSharedData(SearchHistoryQuery.create());

                    // The loop walks from the last element to the first, so items are added in the
                    // reverse of the order the manager returned them.
                    for (int i = items.size() - 1; i >= 0; i--) {
                        HistoryItem item = items.get(i);
                        String extractedQuery = extractQuery(item.getSpannableString().getText());
                        SearchHistoryItem searchHistoryItem = SearchHistoryItem.builder()
                                .displayText(extractedQuery)
                                .searchText(extractedQuery)
                                .build();

                        // Each add is subscribed with no handlers, so its result and any error are
                        // not observed here.
                        dataSync.add(searchHistoryItem)
                                .subscribe();
                    }
                }

                @Override
                public void onHistoryError(com.yandex.runtime.Error error) {
                    Crashlytics.logException(new YandexRuntimeException("Failed to migrate user history from history manager to datasync", error));
                }
            });
        }
    }

    // Legacy entries look like "text__extra__"; only the leading text is kept
    private String extractQuery(@NonNull String itemText) {
        Matcher matcher = legacyTextPattern.matcher(itemText);
        return matcher.matches() ? matcher.group(1) : itemText;
    }
}
