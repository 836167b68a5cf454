/*
 * Adapts the velobike presenter to the map screen's MapService lifecycle. onStart attaches the
 * presenter to a VelobikeMapView wrapping the layer, and onStop detaches it, which clears the
 * view. The other callbacks do nothing. Lateinit fields throw if read before they are assigned.
 */
package ru.yandex.yandexbus.inhouse.velobike.map

import android.os.Bundle
import com.yandex.mapkit.map.Map
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapService
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer

class VelobikeMapService(
        velobikeLayer: VelobikeLayer,
        private val contractPresenter: VelobikeMapPresenter
) : MapService {

    private val view = VelobikeMapView(velobikeLayer)

    // Set by VelobikeMapService_MembersInjector
    lateinit var map: Map
    lateinit var presenter: VelobikeMapContract.Presenter

    override fun onCreate() {
    }

    override fun onCreateWithState(savedInstanceState: Bundle) {
    }

    override fun onSaveState(outState: Bundle) {
    }

    override fun onStart() {
        // Attaching subscribes to the settings, camera and search streams.
        contractPresenter.attachView(view)
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
        contractPresenter.detachView()
    }

    override fun onDestroy() {
    }
}
