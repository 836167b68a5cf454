/*
 * Saves and restores the presenter's traffic-visibility flag in a Bundle under a key prefixed with
 * the presenter's injector class name, calling the superclass injector after restoring the field
 * and before saving it.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

open class `SelectMapPointPresenter$$Icepick`<T: SelectMapPointPresenter> : Injector.Object<T>() {
	override fun restore(presenter: T, bundle: Bundle?) {
			// A null bundle means nothing was saved, so the field keeps its default of false.
			if (bundle == null) return
			presenter.priorTrafficVisibility = H.getBoolean(bundle, "priorTrafficVisibility")
			super.restore(presenter, bundle)
	}
	override fun save(presenter: T, bundle: Bundle) {
			super.save(presenter, bundle)
			H.putBoolean(bundle, "priorTrafficVisibility", presenter.priorTrafficVisibility)
	}
	companion object {
			private val BUNDLERS: Map<String, Bundler<*>> = HashMap()
			private val H = Injector.Helper(
					"ru.yandex.yandexbus.inhouse.route.pointpicker.SelectMapPointPresenter\$\$Icepick.",
					BUNDLERS)
	}
}
