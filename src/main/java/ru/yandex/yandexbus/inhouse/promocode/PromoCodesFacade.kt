/*
 * Loads promo codes for each request key from keyCreator and publishes what to show as
 * PromoCodesEvent values on a subject that keeps the latest one. Each new key clears CurrentData,
 * and switchMap drops the fetch for the old key. Cache results, network results and errors reach
 * handleFetched or handleError on the main thread, which fill CurrentData and post events.
 * markVisited edits and reposts those lists, and handleError may schedule a new load when the
 * network returns.
 */
package ru.yandex.yandexbus.inhouse.promocode

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.promocode.repo.FetchedPromoCodes
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCodeRepository
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCodeRequestKey
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.SerialSubscription

class PromoCodesFacade(
    val repository: PromoCodeRepository,
    private val keyCreator: PromoCodeKeyCreator,
    private val networkInfoProvider: NetworkInfoProvider
) {
    /**
     * True only while the last posted event is Loading.
     */
    internal val isLoading: Boolean
        get() = events.value is PromoCodesEvent.Loading

    /**
     * Lists for the current key; each new key clears both, and handleFetched sets requestKey.
     */
    val currentData: CurrentData = CurrentData()

    val events: BehaviorSubject<PromoCodesEvent> = BehaviorSubject.create()
    private val loadSubscription = SerialSubscription()
    private val subscriptions = CompositeSubscription()

    fun getEvents(): Observable<PromoCodesEvent> = events.distinctUntilChanged()
    /**
     * Set while a connectivity watcher waits, so repeated errors don't add more watchers.
     */
    internal var connectivityWaiting = false

    class CurrentData {
        var requestKey: PromoCodeRequestKey? = null
        var networkData: PromoCodeData? = null
        var cachedData: PromoCodeData? = null
    }

    internal sealed class Result {
        data class Data(val promoCodes: FetchedPromoCodes) : Result()
        class Error(val throwable: Throwable) : Result()
    }

    internal fun load() {
        setLoadingIfEmpty()
        subscriptions.clear()
        connectivityWaiting = false
        // Every key passes on, plus one null if none comes within 15 seconds; switchMap then
        // unsubscribes the fetch for the previous key.
        loadSubscription.set(keyCreator.keys()
            .withItemOnTimeout(15, TimeUnit.SECONDS, null)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                setLoadingIfEmpty()

                subscriptions.clear()
                connectivityWaiting = false
                // Clearing both lets the check calls in handleFetched accept one CACHE and one
                // NETWORK result for the new key.
                currentData.networkData = null
                currentData.cachedData = null
            }
            .switchMap {
                // a null key means no key and token arrived in time
                if (it == null) {
                    Observable.just<Result>(Result.Error(Exception("keyAndToken timeout")))
                } else {
                    // An error or a 15 second stall becomes Result.Error, so the key stream keeps
                    // running.
                    repository.getPromoCodes(it.key, it.token)
                        .map<Result> { fetched -> Result.Data(fetched) }
                        .timeout(15, TimeUnit.SECONDS)
                        .onErrorReturn { error -> Result.Error(error) }
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
            .subscribe {
                when (it) {
                    is Result.Data -> handleFetched(it.promoCodes)
                    is Result.Error -> handleError(it.throwable)
                }
            }
        )
    }

    // Emits itemOnTimeout when the source gives no first item within the timeout
    private fun <T : Any> Observable<T>.withItemOnTimeout(timeout: Long, unit: TimeUnit, itemOnTimeout: T?): Observable<T?> {
        // autoConnect(2) subscribes to the source only after merge has subscribed both branches,
        // so both see the same first item. If it comes in time, ignoreElements completes the
        // second branch silently; otherwise the timeout error turns into itemOnTimeout, and later
        // items still pass through the first branch.
        val shared = publish().autoConnect(2)
        return Observable.merge<T?>(
            shared,
            shared.take(1).timeout(timeout, unit).ignoreElements().onErrorReturn { itemOnTimeout }
        )
    }

    fun postEvent(event: PromoCodesEvent) {
        events.onNext(event)
    }

    /**
     * Stores the code as visited for the current key and posts the codes shown so far again with
     * its new state.
     */
    fun markVisited(promoCode: PromoCode) {
        currentData.requestKey?.let { repository.getStorage(it.id).markVisited(promoCode.id) }
        currentData.cachedData = currentData.cachedData?.let { it.copy(promoCodes = markVisitedAndSort(it.promoCodes, promoCode)) }
        currentData.networkData = currentData.networkData?.let { it.copy(promoCodes = markVisitedAndSort(it.promoCodes, promoCode)) }
        val cached = currentData.cachedData
        val network = currentData.networkData
        // Reposts in the shape handleFetched uses: NetworkData also carries the cached list.
        when {
            network != null -> postEvent(PromoCodesEvent.NetworkData(cached, network))
            cached != null -> postEvent(PromoCodesEvent.CachedData(cached))
        }
    }

    private fun setLoadingIfEmpty() {
        if (isLoading) return

        val currentEvent = events.value

        if (currentEvent == null) {
            postEvent(PromoCodesEvent.Loading)
        } else {
            // keep showing promo codes that are already there
            val needToRetainEvent =
                (currentEvent is PromoCodesEvent.CachedData && currentEvent.data.promoCodes.isNotEmpty()) ||
                    (currentEvent is PromoCodesEvent.NetworkData && currentEvent.networkData.promoCodes.isNotEmpty())

            // For example, a CachedData event with three codes stays shown during a reload, but
            // one with an empty list is replaced by Loading.
            if (!needToRetainEvent) {
                postEvent(PromoCodesEvent.Loading)
            }
        }
    }

    private fun handleFetched(fetchedData: FetchedPromoCodes) {
        val data = PromoCodeData.ofPromoCodes(
            buildList(fetchedData.promoCodes.size) {
                // Visited state comes from storage under the result's own key.
                fetchedData.promoCodes.forEach { promoCode ->
                    add(PromoCodeInfo(
                        promoCode,
                        if (repository.getStorage(fetchedData.requestKey.id).isVisited(promoCode.id)) State.VISITED else State.NEW
                    ))
                }
            }.sortedWith(PromoCodeComparator.create()),
            fetchedData.source
        )
        run {
            currentData.requestKey = fetchedData.requestKey
            when (data.source) {
                PromocodeSource.CACHE -> {
                    // Throws if the cache answers twice for one key, since the lists are cleared
                    // only when a new key arrives.
                    check(currentData.cachedData == null) { "got CACHE result, but there is already cachedData" }
                    // A cache result after the network one is dropped; run is inline, so this
                    // return leaves handleFetched.
                    if (currentData.networkData != null) return
                    currentData.cachedData = data
                    postEvent(PromoCodesEvent.CachedData(data))
                }
                PromocodeSource.NETWORK -> {
                    check(currentData.networkData == null) { "got NETWORK result, but there is already networkData" }
                    currentData.networkData = data
                    postEvent(PromoCodesEvent.NetworkData(currentData.cachedData, data))
                }
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        val data = PromoCodeData.ofError(throwable, PromocodeSource.NETWORK)
        postEvent(PromoCodesEvent.NetworkData(currentData.cachedData, data))
        currentData.networkData = data

        val connected = networkInfoProvider.isNetworkAvailable()

        // When offline, the first CONNECTED_OR_CONNECTING event calls load, which clears this
        // watcher and the flag.
        if (!connected && !connectivityWaiting) {
            connectivityWaiting = true
            subscriptions.add(networkInfoProvider.observeNetworkEvents()
                .filter { it == NetworkInfoProvider.Event.CONNECTED_OR_CONNECTING }
                .subscribe {
                    load()
                }
            )
        }
    }

    companion object {
        @JvmStatic
        fun markVisitedAndSort(promoCodes: List<PromoCodeInfo>, promoCode: PromoCode): List<PromoCodeInfo> {
            return buildList(promoCodes.size) {
                promoCodes.mapTo(this) {
                    // Matches by equality, swaps in a VISITED copy and re-sorts, since order
                    // depends on state.
                    if (it.promoCode == promoCode) PromoCodeInfo(promoCode, State.VISITED)
                    else it
                }
            }.sortedWith(PromoCodeComparator.create())
        }
    }
}
