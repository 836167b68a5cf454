package ru.yandex.yandexbus.experiments

import android.content.Context

class ExperimentsManagerFactory(val context: Context) {

    /**
     * An empty companion object lets extension functions be called on the class name.
     */
    companion object
}
