/*
 * Exception that carries an ad request error's string form as its message.
 */
package ru.yandex.yandexbus.inhouse.ads

import com.yandex.mobile.ads.AdRequestError

class AdRequestException(adRequestError: AdRequestError) : Exception(adRequestError.toString())
