/*
 * Wraps a RootNavigator, through which the search map presenter opens result cards.
 */
package ru.yandex.yandexbus.inhouse.search.map

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator

class SearchMapNavigator(val rootNavigator: RootNavigator)
