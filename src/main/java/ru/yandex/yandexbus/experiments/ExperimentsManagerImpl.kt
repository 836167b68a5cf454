/*
 * Serves experiment groups from parameters that the map-kit experiments manager delivers, and
 * falls back to values saved by an earlier run. refresh must run once on the main thread before
 * getGroup is called. After that, each move to the foreground loads the current parameters,
 * publishes them as a set of groups, saves them and signals readiness, then waits for one update
 * callback. getGroup caches each name's answer, including its absence, so a name's result stays
 * fixed once it has been asked for.
 */
package ru.yandex.yandexbus.experiments

import com.yandex.mapkit.experiments.UiExperimentsListener
import com.yandex.mapkit.experiments.UiExperimentsManager
import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier
import ru.yandex.yandexbus.inhouse.common.session.appInForegroundChanges
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions
import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject

class ExperimentsManagerImpl(
    private val schedulerProvider: SchedulerProvider,
    private val mapkitExperimentsManager: UiExperimentsManager,
    private val experimentsStorage: ExperimentsStorage,
    private val appStateNotifier: AppStateNotifier
) : ExperimentsManager {

    private var started = false
    private var storageLoaded = false
    private var parameters: Map<String, String> = emptyMap()

    /**
     * A null value records that the name was looked up and not found, so later calls return null
     * without reading the parameters again.
     */
    private val groupCache = HashMap<String, String?>()
    /**
     * BehaviorSubject replays the latest set to each new subscriber.
     */
    private val receivedExperimentsBus = BehaviorSubject.create<Set<ExperimentGroup>>()
    private val initializedBus = BehaviorSubject.create<Unit>()

    /**
     * Unsubscribes itself on its first callback, so each foreground subscription brings at most
     * one reload.
     */
    private val parametersListener = object : UiExperimentsListener {
        override fun onParametersUpdated() {
            mapkitExperimentsManager.unsubscribe(this)
            loadParameters()
        }
    }

    override fun observeGroups(): Observable<Set<ExperimentGroup>> {
        return receivedExperimentsBus
    }

    override fun refresh() {
        Preconditions.checkMainThread()
        check(!started)
        started = true

        // Only true emissions, meaning a move into the foreground, start a load, and the
        // subscription is kept for the manager's whole life.
        appStateNotifier.appInForegroundChanges()
            .filter { it }
            .subscribe {
                loadParameters()
                mapkitExperimentsManager.subscribe(parametersListener)
            }
    }

    private fun loadParameters() {
        // When the parameters are null, state and buses stay as they were, so initializedBus is
        // not signalled and getGroupSingle keeps waiting.
        mapkitExperimentsManager.parameters?.also { parameters ->
            this.parameters = parameters
            Preconditions.checkMainThread()
            receivedExperimentsBus.onNext(parameters.map { ExperimentGroup(it.key, it.value) }.toSet())
            experimentsStorage.setValues(parameters)
            initializedBus.onNext(Unit)
        }
    }

    override fun getGroup(query: ExperimentQuery): ExperimentGroup? {
        Preconditions.checkMainThread()
        check(started)

        val precondition = query.precondition
        if (precondition != null && !precondition()) {
            return null
        }

        val name = query.name
        if (groupCache.containsKey(name)) {
            return groupCache[name]?.let { ExperimentGroup(name, it) }
        }

        // Storage is read at most once and only while no parameters have arrived; for example, a
        // getGroup call before any map-kit load answers from the previous session's saved values.
        if (parameters.isEmpty() && !storageLoaded) {
            parameters = experimentsStorage.getValues()
            storageLoaded = true
        }

        val group = parameters[name]?.let { ExperimentGroup(name, it) }
        groupCache[name] = group?.value

        return group
    }

    /**
     * Completes after the first readiness signal and moves to the main scheduler because getGroup
     * checks for the main thread; if refresh has not run, check(started) throws.
     */
    override fun getGroupSingle(query: ExperimentQuery): Single<ExperimentGroup?> {
        return initializedBus.observeOn(schedulerProvider.main)
            .first()
            .toSingle()
            .map { getGroup(query) }
    }
}
