/*
 * Clears local bookmark data, as part of the first migration stage, for every known account plus
 * the signed-out state. For each one it points the bookmark manager at that account, opens the
 * named database, requests deletion of local entries and closes it. Afterwards the manager is
 * switched back to the current account.
 */
package ru.yandex.yandexbus.inhouse.migration.bookmark;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.auth.YandexAccount;
import com.yandex.auth.YandexAccountManagerContract;
import com.yandex.maps.auth.AccountFactory;
import com.yandex.maps.bookmarks.BookmarkDatabase;
import com.yandex.maps.bookmarks.BookmarkManager;
import com.yandex.runtime.auth.Account;

import java.util.List;

import ru.yandex.yandexbus.inhouse.migration.MigrationPolicy;
import ru.yandex.yandexbus.inhouse.migration.MigrationStage;

import timber.log.Timber;

public class BookmarkMigrationPolicy implements MigrationPolicy {

    @NonNull
    private final BookmarkManager bookmarkManager;

    @NonNull
    private final YandexAccountManagerContract accountManager;

    @NonNull
    private final String dbName;

    public BookmarkMigrationPolicy(
            @NonNull final BookmarkManager nativeBookmarkManager,
            @NonNull final YandexAccountManagerContract nativeAccountManager,
            @NonNull final String dbName
    ) {
        bookmarkManager = nativeBookmarkManager;
        accountManager = nativeAccountManager;
        this.dbName = dbName;
    }

    @NonNull
    @Override
    public MigrationStage getStage() {
        return MigrationStage.BEFORE_APP_MANAGER;
    }

    @Override
    public void migrate(final int fromVersion, final int toVersion) {
        // Only a stored version of 0 triggers the cleanup; any recorded version skips it.
        if (fromVersion < 1) {
            final List<YandexAccount> accounts = accountManager.getAccounts();
            // Appending null adds a pass for the signed-out state, because toNativeAccount maps
            // null to a null Account; this changes the list object the account manager returned.
            accounts.add(null);

            for (final YandexAccount account : accounts) {
                // Accounts without a UID are logged and skipped, while the appended null entry
                // passes this check.
                if (account != null && account.getUid() == null) {
                    Timber.e("Some user account had no UID, failed to migrate");

                    continue;
                }

                migrateAccount(toNativeAccount(account));
            }

            // Sets the current account last, because each migrateAccount call leaves the manager
            // on the account it has just cleared.
            bookmarkManager.setAccount(toNativeAccount(accountManager.getCurrentAccount()));
        }
    }

    private void migrateAccount(@Nullable final Account account) {
        bookmarkManager.setAccount(account);

        final BookmarkDatabase db = bookmarkManager.openDatabase(dbName);

        db.requestDeleteLocal();
        db.close();
    }

    @Nullable
    private static Account toNativeAccount(@Nullable final YandexAccount yandexAccount) {
        return yandexAccount == null ? null : AccountFactory.createAccount(yandexAccount);
    }

}
