/*
 * Declares the splash counters, each given whether this is the first launch, plus a search
 * counter; BaseStatCounterSender sends them as counter URLs.
 */
package ru.yandex.searchlib.stat;

public interface StatCounterSender {
    void sendShown(boolean isFirstLaunch);

    void sendYes(boolean isFirstLaunch);

    void sendNo(boolean isFirstLaunch);

    void sendBack(boolean isFirstLaunch);

    void sendOk(boolean isFirstLaunch);

    void sendSettings(boolean isFirstLaunch);

    /**
     * Counts a search started from the library.
     */
    void sendSearchCounter();
}
