package com.yandex.suggest;

/**
 * Factory for statistics senders.
 */
public interface SuggestSessionStatisticsSenderFactory {
    /**
     * create a statistics sender
     */
    SuggestSessionStatisticsSender createSender();
}
