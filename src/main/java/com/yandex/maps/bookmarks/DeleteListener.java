/*
 * Receives the result of a delete request: done, or an error.
 */
package com.yandex.maps.bookmarks;

public interface DeleteListener {
    void onDeleted();

    void onDeleteError(com.yandex.runtime.Error error);

}
