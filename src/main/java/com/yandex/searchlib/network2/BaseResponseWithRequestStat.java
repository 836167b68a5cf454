package com.yandex.searchlib.network2;

/**
 * Class to inherit when converting stats are needed for parsed response.
 * {@link #setRequestStat(RequestStat)} is called when {@link com.yandex.searchlib.network2.Parser}
 * successfully parses the response.
 */
public class BaseResponseWithRequestStat implements RequestStatProvider, Response {
    public RequestStat requestStat;

    /**
     * Final so subclasses cannot skip storing the stat, which the executor sets only after a
     * successful parse.
     */
    @Override
    public final void setRequestStat(RequestStat requestStat) {
        this.requestStat = requestStat;
    }
}
