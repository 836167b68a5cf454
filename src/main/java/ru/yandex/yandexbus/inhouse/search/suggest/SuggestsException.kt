/*
 * Carries a map-kit runtime error as an Exception with no message set.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

class SuggestsException(private val suggestError: com.yandex.runtime.Error): Exception()
