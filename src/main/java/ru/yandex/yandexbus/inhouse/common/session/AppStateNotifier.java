/*
 * Reports whether the app is in the foreground and its state code, and notifies added listeners
 * through three callbacks.
 */
package ru.yandex.yandexbus.inhouse.common.session;

public interface AppStateNotifier {

    interface Listener {

        void onBackground();

        void onForeground();

        void onStateChanged();
    }

    int getState();

    boolean isInForeground();

    void addListener(Listener listener);

    void removeListener(Listener listener);
}
