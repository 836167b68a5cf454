/*
 * Extension helpers on Android Resources. The plural-string lookups catch any exception, log it at
 * debug level through Timber, and return an empty string instead. A third helper gives the first
 * configured locale.
 */
@file:JvmName("ResourcesKt")

package ru.yandex.yandexbus.inhouse.utils.android

import android.content.res.Resources

import java.util.Locale

import timber.log.Timber

fun Resources.getQuantityStringOrEmpty(id: Int, quantity: Int): String =
    try {
        getQuantityString(id, quantity)
    } catch (e: Exception) {
        Timber.d(e)

        ""
    }

/**
 * Format arguments are spread into the plural resource's placeholders, and a failure gives the
 * same empty-string result.
 */
fun Resources.getQuantityStringOrEmpty(id: Int, quantity: Int, vararg formatArgs: Any): String =
    try {
        getQuantityString(id, quantity, *formatArgs)
    } catch (e: Exception) {
        Timber.d(e)

        ""
    }

/**
 * The locale that the resources are for.
 */
fun Resources.currentLocale(): Locale = configuration.locales.get(0)
