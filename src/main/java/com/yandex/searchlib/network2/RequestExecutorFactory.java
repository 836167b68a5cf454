package com.yandex.searchlib.network2;

/**
 * Factory for creating {@link RequestExecutor} instances
 */
public interface RequestExecutorFactory {
    <R extends Response> RequestExecutor<R> create();
}
