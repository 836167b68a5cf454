/*
 * Adapts the MapService lifecycle to a two-call scheme: onResume runs onMapStart and onPause runs
 * onMapStop. Every other callback is final and empty, so subclasses can react only to those two.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map

import android.os.Bundle

abstract class OldMvpSchemeServiceAdapter : MapService {

    final override fun onCreate() {

    }

    final override fun onCreateWithState(savedInstanceState: Bundle) {

    }

    final override fun onStart() {

    }

    final override fun onResume() {
        onMapStart()
    }

    final override fun onSaveState(outState: Bundle) {
    }

    final override fun onPause() {
        onMapStop()
    }

    final override fun onStop() {
    }

    final override fun onDestroy() {
    }

    abstract fun onMapStart()

    abstract fun onMapStop()
}
