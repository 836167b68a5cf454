/*
 * Plain-function forms of the View extensions isVisible and setVisible, each returning what its
 * extension returns.
 */
package ru.yandex.yandexbus.inhouse.utils.ui

import android.view.View

fun isViewVisible(view: View) = view.isVisible()

fun setViewVisible(view: View, visible: Boolean) = view.setVisible(visible)
