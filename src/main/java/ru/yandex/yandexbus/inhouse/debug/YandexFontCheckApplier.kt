/*
 * Offers resume and pause hooks for an activity, and both bodies are empty.
 */
package ru.yandex.yandexbus.inhouse.debug

import ru.yandex.yandexbus.inhouse.activity.BaseActivity

class YandexFontCheckApplier(activity: BaseActivity) {
    fun onResume() {}
    fun onPause() {}
}
