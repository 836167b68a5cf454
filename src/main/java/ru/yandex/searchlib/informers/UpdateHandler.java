/*
 * Requests an informer refresh and notifies a listener when it finishes.
 */
package ru.yandex.searchlib.informers;

interface UpdateHandler {

    void requestUpdate(boolean async, InformersUpdateListener listener);

    interface InformersUpdateListener {
        void onUpdated();
    }
}
