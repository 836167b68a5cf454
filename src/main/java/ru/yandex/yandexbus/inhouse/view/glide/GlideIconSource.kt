package ru.yandex.yandexbus.inhouse.view.glide

/**
 * Where a placemark icon comes from; GlideIconProvider hands over an image that MapKit already has.
 */
abstract class GlideIconSource
