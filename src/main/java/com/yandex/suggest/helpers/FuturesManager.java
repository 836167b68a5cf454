package com.yandex.suggest.helpers;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Cancels groups of futures, either at once or after a delay, grouped under a string key.
 */
public interface FuturesManager {
    /**
     * Kill given futures after delay.
     * @param key Futures tag
     * @param futures Futures for kill
     * @param delay Delay before kill
     */
    void scheduleFuturesKill(String key, List<? extends Future<?>> futures, long delay);

    /**
     * Kill given futures immediately.
     */
    void cancelFutures(List<? extends Future<?>> futures);
}
