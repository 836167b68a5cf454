/*
 * Manages databases per Account: setup with a client ID and secret, opening, listing and deleting
 * databases, the list sync interval, a legacy-format flag, and pause and resume hooks.
 * requestDatabaseList returns nothing; ListListener.onListReceived takes a list of DatabaseInfo.
 */
package com.yandex.datasync;

import com.yandex.runtime.auth.Account;

public interface DatabaseManager {

    public interface DeleteListener {
        void onDeleted();

        void onError(com.yandex.runtime.Error error);
    }

    void deleteDatabase(String databaseId, DeleteListener deleteListener, Account account);

    void initialize(String clientId, String clientSecret);

    boolean isForceLegacyFormat();

    boolean isValid();

    void onPause();

    void onResume();

    Database openDatabase(String databaseId, Account account);

    void requestDatabaseList(Account account);

    void setForceLegacyFormat(boolean forceLegacyFormat);

    void setListListener(ListListener listListener);

    void setListSyncInterval(long interval, Account account);
}
