/*
 * Saves the sender's showSource field into an Android Bundle and reads it back through an Icepick
 * helper built from the class-name prefix and an empty bundler map. save runs the superclass save
 * before writing, while restore reads the field before delegating to the superclass.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents

open class `TransportCardAnalyticsSender$$Icepick`<T : TransportCardAnalyticsSender> : Injector.Object<T>() {
    private val HELPER = Injector.Helper(prefix, BUNDLERS)

    override fun restore(target: T, state: Bundle?) {
        // A null bundle means nothing was saved, so the value given to the constructor is kept.
        if (state == null) {
            return
        }
        target.showSource = HELPER.getSerializable(state, "showSource") as GenaAppAnalytics.MapShowTransportCardSource
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putSerializable(state, "showSource", target.showSource)
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val prefix = "ru.yandex.yandexbus.inhouse.transport.card.TransportCardAnalyticsSender\$\$Icepick."
    }
}
