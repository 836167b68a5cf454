/*
 * Adds the RequestStat collected when a request ends to the base event; RequestStatManagerImpl
 * builds one in finishRequest and passes it to listeners' onRequestFinished.
 */
package com.yandex.suggest.network;

import com.yandex.searchlib.network2.RequestStat;

public class RequestFinishedStatEvent extends RequestStatEvent {
    public final RequestStat requestStat;

    public RequestFinishedStatEvent(String sourceType, int requestId, RequestStat requestStat) {
        super(sourceType, requestId);
        this.requestStat = requestStat;
    }

    @Override
    public String toString() {
        // The base fields are written out here rather than through super, so the text starts with
        // this class name and then adds RequestStat.
        return new StringBuilder("RequestFinishedStatEvent{")
                .append("SourceType='").append(sourceType)
                .append("', RequestId=").append(requestId)
                .append(", RequestStat=").append(requestStat)
                .append('}')
                .toString();
    }
}
