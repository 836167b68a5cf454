// Stand-in of the map SDK runtime (com.yandex.runtime): a request could not reach its server.
package com.yandex.runtime.network;

public interface NetworkError extends com.yandex.runtime.Error {
}
