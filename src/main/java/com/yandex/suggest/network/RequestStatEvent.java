/*
 * Immutable pair of a source type and a request id that identifies one tracked request;
 * RequestStatManagerImpl keys its table of pending requests by requestId.
 */
package com.yandex.suggest.network;

public class RequestStatEvent {
    public final String sourceType;

    public final int requestId;

    public RequestStatEvent(String sourceType, int requestId) {
        this.sourceType = sourceType;
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return new StringBuilder("RequestStatEvent{")
                .append("SourceType='").append(sourceType)
                .append("', RequestId=").append(requestId)
                .append('}')
                .toString();
    }
}
