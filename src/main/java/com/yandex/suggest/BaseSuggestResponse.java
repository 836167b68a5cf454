package com.yandex.suggest;

import com.yandex.searchlib.network2.BaseResponseWithRequestStat;

/**
 * Base wrapper for suggest client response.
 * The response provides the ability to
 * obtain original network request statistics wrapper.
 */
public abstract class BaseSuggestResponse
        extends BaseResponseWithRequestStat {
}
