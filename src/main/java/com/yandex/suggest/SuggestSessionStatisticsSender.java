package com.yandex.suggest;

/**
 * Sends session statistics.
 */
public interface SuggestSessionStatisticsSender {
    /**
     * send statistics
     */
    void send(SuggestSessionStatistics statistics);
}
