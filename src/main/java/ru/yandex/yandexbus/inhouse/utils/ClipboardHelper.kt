/*
 * Holds a ClipboardManager for callers and adds no behaviour of its own.
 */
package ru.yandex.yandexbus.inhouse.utils

import android.content.ClipboardManager

class ClipboardHelper(
        val clipboardManager: ClipboardManager
)
