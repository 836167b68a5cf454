package com.yandex.searchlib.network2;

/**
 * Builder of {@link Request}
 *
 * @param <R> - request type
 */
public interface RequestBuilder<R extends Response> {
    /**
     * Each call is expected to return a Request ready to execute.
     */
    Request<R> build();
}
