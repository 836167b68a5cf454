/*
 * Saves and restores the presenter's loginInProgress flag in a Bundle, under a key built from the
 * prefix held by H. It chains to the superclass injector after restoring and before saving.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

open class `CarshareSettingsPresenter$$Icepick`<T : CarshareSettingsPresenter> : Injector.Object<T>() {

    override fun restore(presenter: T, outState: Bundle?) {
        // Without a saved Bundle the flag keeps its default of false.
        if (outState == null) {
            return
        }
        presenter.loginInProgress = H.getBoolean(outState, "loginInProgress")
        super.restore(presenter, outState)
    }

    override fun save(presenter: T, inState: Bundle?) {
        super.save(presenter, inState)
        H.putBoolean(inState, "loginInProgress", presenter.loginInProgress)
    }

    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper("ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsPresenter\$\$Icepick.", BUNDLERS)
    }
}
