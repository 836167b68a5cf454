/*
 * Pairs the uid auto login suggests with an optional confirmation intent.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import android.content.Intent

internal data class AutoLoginResponse(val suggestedUid: Uid, val confirmationIntent: Intent?)
