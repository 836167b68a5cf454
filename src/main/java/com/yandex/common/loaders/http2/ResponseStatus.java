/*
 * Load outcomes; LoadQueue treats CACHE and INTERNET as success, the rest as failure.
 */
package com.yandex.common.loaders.http2;

public enum ResponseStatus {
    CACHE,

    INTERNET,

    INTERNET_FAIL,

    NODATA,

    EXCEPTION
}
