/*
 * Maps MapKit runtime errors to exceptions: NetworkError becomes MapkitNetworkException, anything
 * else a RuntimeException with the error text.
 */
package ru.yandex.yandexbus.inhouse.extensions.mapkit

import com.yandex.runtime.Error
import com.yandex.runtime.network.NetworkError
import ru.yandex.yandexbus.inhouse.exception.MapkitNetworkException

fun Error.toException(): Exception = when (this) {
    is NetworkError -> MapkitNetworkException()
    else -> RuntimeException("Unknown MapKit error: [$this]")
}
