package com.yandex.searchlib.network2;

/**
 * Should be implemented by {@link Response} to provide stats.
 */
public interface RequestStatProvider {
    /**
     * Called by the executor only for responses that parsed after a 200 status.
     */
    void setRequestStat(RequestStat requestStat);
}
