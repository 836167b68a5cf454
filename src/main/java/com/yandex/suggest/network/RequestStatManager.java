/*
 * Contract for tracking network requests: startRequest returns an id that the caller passes back
 * to finishRequest, and listeners hear of each start, finish and unsubscription.
 */
package com.yandex.suggest.network;

import com.yandex.searchlib.network2.RequestStat;

public interface RequestStatManager {
    interface RequestStatListener {
        void onRequestStarted(RequestStatEvent event);

        void onRequestFinished(RequestFinishedStatEvent event);

        void onRequestUnsubscribed(RequestStatEvent event);
    }

    int startRequest(String sourceType);

    void finishRequest(String sourceType, int requestId, RequestStat requestStat);
}
