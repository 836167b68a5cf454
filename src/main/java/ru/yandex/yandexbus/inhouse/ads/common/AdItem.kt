/*
 * List item carrying the factory that builds its banner advertiser.
 */
package ru.yandex.yandexbus.inhouse.ads.common

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class AdItem(val advertiserFactory: AdvertiserFactory) : Item
