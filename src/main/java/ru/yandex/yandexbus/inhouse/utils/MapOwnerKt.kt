package ru.yandex.yandexbus.inhouse.utils

import androidx.fragment.app.Fragment

import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapOwner

/**
 * True while the map's fragment is on the screen.
 */
fun MapOwner.showsMap(): Boolean = (this as? Fragment)?.isVisible ?: false
