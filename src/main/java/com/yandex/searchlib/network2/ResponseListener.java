package com.yandex.searchlib.network2;

/**
 * Callback class to process the response.
 *
 * @param <R> - response class
 */
public interface ResponseListener<R extends Response> {
}
