/*
 * A plain-function form that calls setTextOrHide on the view with the nullable text.
 */
package ru.yandex.yandexbus.inhouse.extensions.view

import android.widget.TextView

fun setOptionalText(view: TextView, text: CharSequence?) = view.setTextOrHide(text)
