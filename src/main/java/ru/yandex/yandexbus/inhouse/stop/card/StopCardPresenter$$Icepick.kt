/*
 * Keeps the presenter's serializable source value across state saves: save writes it into the
 * Bundle under "source" and restore reads it back. Both pass the call on to the parent injector.
 * The helper holds a class-name key prefix and an empty bundler map.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import java.util.HashMap

// Icepick finds this injector by the presenter's class name plus "$$Icepick".
class `StopCardPresenter$$Icepick`<T : StopCardPresenter> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        // A null bundle means no state was saved, so the target keeps its current source.
        if (state == null) {
            return
        }
        target.source = H.getSerializable(state, "source") as GenaAppAnalytics.MapShowStopCardSource
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putSerializable(state, "source", target.source)
    }

    companion object {

        private val BUNDLERS: Map<kotlin.String, Bundler<*>> = HashMap<kotlin.String, Bundler<*>>()
        private val H = Injector.Helper("ru.yandex.yandexbus.inhouse.stop.card.StopCardPresenter\$\$Icepick.", BUNDLERS)
    }
}
