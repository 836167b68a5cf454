/*
 * Declares callbacks that receive a Context when content is updated or reset.
 */
package ru.yandex.yandexbus.inhouse.receiver;

import android.content.Context;

public interface IContentChangeObserver {
    /**
     * Контент обновился.
     */
    void onContentChanged(Context context);

    /**
     * Контент сброшен.
     */
    void onContentReset(Context context);
}
