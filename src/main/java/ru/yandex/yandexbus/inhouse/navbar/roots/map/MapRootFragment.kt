/*
 * Map tab fragment that drives a fixed list of map services through the fragment lifecycle
 * alongside its own presenter. As MapOwner it can also host one extra presenter, whose steps it
 * mirrors through PresenterAdapter. Services are created in onCreate, started when the view is
 * created, resumed and paused with start and stop, stopped when the view is destroyed and
 * destroyed with the fragment. The started flag lets a presenter attached while visible start at
 * once, and prepareMap unwinds the hosted presenter step by step.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector
import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.layers.MapLayersService
import ru.yandex.yandexbus.inhouse.mapcontextmenu.MapContextMenuService
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.search.map.SearchMapService
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapService

class MapRootFragment : BasePresenterFragment<MapRootContract.View, MapRootContract.Presenter>(), MapOwner {

    lateinit var velobikeMapService: VelobikeMapService
    lateinit var searchMapService: SearchMapService
    lateinit var mapLayersService: MapLayersService

    lateinit var transportMapService: TransportMapService
    lateinit var transportFilterMapService: TransportFilterMapService
    lateinit var roadEventMapService: RoadEventMapService
    lateinit var mapContextMenuService: MapContextMenuService
    lateinit var sessionStatsCollector: SessionStatsCollector

    lateinit var mapProxy: MapProxy

    private var presenterAdapter: PresenterAdapter<*>? = null
    private var started: Boolean = false

    private lateinit var mapServices: List<MapService>

    override fun createViewController(view: View): MapRootContract.View {
        val mapControlsLocator = mapProxy.controlsLocator
        // Controls are bound to the map scope against this view; onDestroyView unbinds them.
        mapControlsLocator.bindControls(mapProxy.scope, view)

        return MapRootView(view, mapControlsLocator)
    }

    override fun createInjector(): BasePresenterFragment.Injector<MapRootFragment> {
        return getInjector(MapRootInjector::class.java)
                .createComponent(MapRootInjector.Module())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // List order is the order in which every lifecycle call reaches the services.
        mapServices = listOf(
                mapLayersService,
                velobikeMapService,
                searchMapService,
                transportMapService,
                transportFilterMapService,
                roadEventMapService,
                mapContextMenuService
        )

        mapServices.forEach { service ->
            savedInstanceState?.let { service.onCreateWithState(it) }
            service.onCreate()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.tab_map_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapServices.forEach { it.onStart() }
        // The hosted presenter attaches only after all services have started.
        presenterAdapter?.attach()
    }

    override fun onStart() {
        super.onStart()

        mapProxy.activate()
        val stats = sessionStatsCollector.state
        // copy keeps the other session fields and only sets mapShown.
        sessionStatsCollector.state = stats.copy(mapShown = true)

        mapServices.forEach { it.onResume() }
        presenterAdapter?.start()
        started = true
    }

    override fun onStop() {
        super.onStop()

        mapServices.forEach { it.onPause() }
        presenterAdapter?.stop()
        // The map is deactivated after the services pause and the hosted presenter stops.
        mapProxy.deactivate()
        started = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        mapServices.forEach { it.onSaveState(outState) }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // super has already detached this fragment's own presenter by this point.
        mapServices.forEach { it.onStop() }
        presenterAdapter?.detach()

        mapProxy.controlsLocator.unbindControls(mapProxy.scope)
    }

    override fun onDestroy() {
        super.onDestroy()

        mapServices.forEach { it.onDestroy() }
        presenterAdapter?.destroy()
    }

    override fun <V> attachPresenter(presenter: BaseMvpPresenter<V>, view: V) {
        val adapter = PresenterAdapter(presenter, view)
        // A null view leaves the adapter in CREATED without calling setView.
        val sameIntent = view != null
        adapter.presenter.markRestored()
        adapter.state = PresenterAdapter.State.CREATED
        if (sameIntent) {
            adapter.attach()
        }
        // If the fragment is already visible, the adapter goes CREATED, ATTACHED, STARTED here;
        // otherwise onStart starts it later.
        if (started) {
            adapter.start()
        }
        presenterAdapter = adapter
    }

    override fun prepareMap() {
        // Throws if no presenter is hosted.
        val adapter = presenterAdapter!!

        // Unwinds from the current state, for example STARTED, stop to ATTACHED, detach to
        // CREATED, then destroy to NOT_CREATED.
        if (adapter.state == PresenterAdapter.State.STARTED) {
            adapter.stop()
        }

        if (adapter.state == PresenterAdapter.State.ATTACHED) {
            adapter.detach()
        }

        adapter.destroy()
        presenterAdapter = null
    }

    /**
     * Each method runs one presenter lifecycle step and records the resulting state; stop returns
     * to ATTACHED and detach to CREATED.
     */
    class PresenterAdapter<V>(val presenter: BaseMvpPresenter<V>, private val view: V) {

        var state: State = State.NOT_CREATED

        enum class State {
            NOT_CREATED,
            CREATED,
            ATTACHED,
            STARTED
        }

        fun attach() {
            presenter.setView(view)
            state = State.ATTACHED
        }

        fun start() {
            presenter.onStart()
            state = State.STARTED
        }

        fun stop() {
            presenter.clearStopSubscriptions()
            state = State.ATTACHED
        }

        fun detach() {
            presenter.detachView()
            state = State.CREATED
        }

        fun destroy() {
            presenter.destroy()
            state = State.NOT_CREATED
        }
    }

    companion object {

        fun create(): MapRootFragment {
            return MapRootFragment()
        }
    }

}
