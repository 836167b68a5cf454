/*
 * Wraps a parsed Uber ApiError in an unchecked exception for failing Singles.
 */
package ru.yandex.yandexbus.inhouse.service.taxi.uber

import com.uber.sdk.rides.client.error.ApiError

class UberApiException(private val apiError: ApiError) : RuntimeException() {

    companion object
}
