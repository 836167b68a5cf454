/*
 * Supplies a new, unconfigured HttpRequestExecutor builder for each call.
 */
package ru.yandex.searchlib.network;

public class NetworkExecutorProvider {
    public <T extends Response> HttpRequestExecutor.Builder<T> create() {
        return new HttpRequestExecutor.Builder<>();
    }
}
