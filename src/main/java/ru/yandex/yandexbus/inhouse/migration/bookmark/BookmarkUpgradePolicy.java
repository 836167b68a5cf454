/*
 * On a fresh install, clears locally stored MapKit bookmarks once at app init. It removes the
 * anonymous ones and those of every known uid except the current user. upgrade zips three inputs:
 * the bookmark manager, the stored uids wrapped as MigrationAccount, and the current account. It
 * then deletes on the Android main thread. MigrationAccount is a local-only Account that supplies
 * a uid and no tokens, which is enough to open a per-account bookmark database.
 */
package ru.yandex.yandexbus.inhouse.migration.bookmark;

import android.support.annotation.Nullable;

import com.yandex.maps.bookmarks.BookmarkDatabase;
import com.yandex.maps.bookmarks.BookmarkManager;
import com.yandex.runtime.auth.Account;
import com.yandex.runtime.auth.TokenListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import ru.yandex.yandexbus.inhouse.migration.UpgradePolicy;
import ru.yandex.yandexbus.inhouse.migration.UpgradeStage;
import ru.yandex.yandexbus.inhouse.BusApplicationSubscribeForAuthStateChangesClosure;
import ru.yandex.yandexbus.inhouse.service.auth.MapKitAccountsIntegration;
import ru.yandex.yandexbus.inhouse.service.auth.Uid;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

public class BookmarkUpgradePolicy implements UpgradePolicy {

    private final Single<BookmarkManager> bookmarkManagerSingle;
    private final UserManager userManager;
    private final MapKitAccountsIntegration accountsIntegration;
    private final String databaseName;

    public BookmarkUpgradePolicy(Single<BookmarkManager> bookmarkManagerSingle, UserManager userManager, String databaseName) {
        this.bookmarkManagerSingle = bookmarkManagerSingle;
        this.userManager = userManager;
        this.databaseName = databaseName;
        this.accountsIntegration = new MapKitAccountsIntegration(userManager);
    }

    /**
     * Wraps each uid in list order; an empty uid list yields an empty account list.
     */
    private static List<MigrationAccount> toMigrationAccounts(List<Uid> uids) {
        List<MigrationAccount> accounts = new ArrayList<>(uids.size());
        for (Uid eachUid : uids) {
            accounts.add(new MigrationAccount(eachUid));
        }
        return accounts;
    }

    /**
     * A null account opens the anonymous database. The finally block closes the database even if
     * requestDeleteLocal throws. If opening itself throws, bookmarkDatabase stays null and nothing
     * is closed.
     */
    private void deleteLocalBookmarks(BookmarkManager bookmarkManager, @Nullable Account account) {
        BookmarkDatabase bookmarkDatabase = null;
        try {
            bookmarkDatabase = bookmarkManager.openUnmanagedDatabase(databaseName, account);
            bookmarkDatabase.requestDeleteLocal();
        } finally {
            if (bookmarkDatabase != null) {
                bookmarkDatabase.close();
            }
        }
    }

    /**
     * The Triple's order follows the zip in upgrade: manager first, then the migration accounts,
     * then the current account, which may be null.
     */
    private void deleteBookmarksForAccounts(Triple<BookmarkManager, List<MigrationAccount>, Account> arg) {
        BookmarkManager bookmarkManager = arg.getFirst();
        List<MigrationAccount> unsyncedAccounts = arg.getSecond();
        Account currentAccount = arg.getThird();

        // delete anonymous bookmarks
        deleteLocalBookmarks(bookmarkManager, null);

        // delete bookmarks of previous users except the current one
        for (Account eachAccount : unsyncedAccounts) {
            // Compares a MigrationAccount with the current account by uid; the current
            // account's own bookmarks survive only if this comparison matches it.
            if (currentAccount == null || !eachAccount.uid().equals(currentAccount.uid())) {
                deleteLocalBookmarks(bookmarkManager, eachAccount);
            }
        }
    }

    @Override
    public final UpgradeStage getStage() {
        return UpgradeStage.APP_INIT;
    }

    @Override
    public final void upgrade(int previousVersion, int currentVersion) {
        // Only a previous version of 0 or below triggers deletion. For example, upgrade(0, 5)
        // clears bookmarks, while upgrade(3, 5) returns at once.
        if (previousVersion > 0) {
            return;
        }

        Single<List<MigrationAccount>> migrationAccounts = userManager.uids().map(BookmarkUpgradePolicy::toMigrationAccounts);
        // Only the first emitted users value is used, and it is turned into an Account by the
        // closure built on accountsIntegration.
        Single<Account> currentAccount = userManager.users().first().toSingle().map(new BusApplicationSubscribeForAuthStateChangesClosure(accountsIntegration));
        // zip waits for all three singles before emitting. observeOn moves the deletion onto the
        // main thread.
        Single.zip(bookmarkManagerSingle, migrationAccounts, currentAccount, Triple::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deleteBookmarksForAccounts);
    }

    /**
     * Cheap account abstraction for accessing Mapkit bookmark storage. Doesn't provide network access.
     */
    static class MigrationAccount implements Account {

        private final Uid userId;

        MigrationAccount(Uid uid) {
            this.userId = uid;
        }

        @Override
        public String uid() {
            // The uid string is the decimal form of Uid.value, which is what
            // deleteBookmarksForAccounts compares with the current account's uid.
            return String.valueOf(this.userId.value);
        }

        @Nullable
        @Override
        public String httpAuth(String s) {
            // Returning null supplies no auth header, so this account cannot be used for network
            // sync.
            return null;
        }

        /**
         * No token is ever delivered to the listener.
         */
        @Override
        public void requestToken(TokenListener tokenListener) {

        }

        @Override
        public void invalidateToken(String s) {

        }
    }
}
