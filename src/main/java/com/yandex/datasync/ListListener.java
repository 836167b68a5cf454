/*
 * Receives either a list of DatabaseInfo entries or an error.
 */
package com.yandex.datasync;

public interface ListListener {
    void onListError(com.yandex.runtime.Error error);

    void onListReceived(java.util.List<DatabaseInfo> list);
}
