package com.yandex.searchlib.network2;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * An interface for requests execution.
 *
 * @param <R> - response object class, returned by execute
 */
public interface RequestExecutor<R extends Response> {
    /**
     * Execute request synchronously.
     * @param request must have response extending from {@link Response} interface
     * @return response from the server
     * @throws IOException if the request fails
     */
    R execute(Request<R> request) throws IOException, IncorrectResponseException, BadResponseCodeException, InterruptedException;

    /**
     * Execute request asynchronously.
     * @param request must have response extending from {@link Response} interface
     * @param executor executor for request
     */
    void executeAsync(Request<R> request, Executor executor);
}
