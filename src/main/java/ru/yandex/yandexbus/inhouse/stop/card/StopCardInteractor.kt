/*
 * Builds the stream of stop card states from the repository's stop transport, the taxi offer at
 * the stop's point, the bookmark hint flag, an optional promo ad and a visibility flag. One shared
 * stopTransport stream feeds both the main combine and the taxi lookup. The events stream starts
 * with Loading and is shared, so all subscribers reuse one upstream. UI callbacks push into the
 * two subjects or forward to the repository's data sync and the hint storage.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory
import ru.yandex.yandexbus.inhouse.ads.PromoAdInteractor
import ru.yandex.yandexbus.inhouse.feature.Feature
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiOnStopCard
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiOnStopCardUseCase
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider
import ru.yandex.yandexbus.inhouse.utils.network.RetryWhenNetworkIsUp
import rx.Observable
import rx.functions.Func2
import rx.functions.Func5
import rx.subjects.BehaviorSubject

class StopCardInteractor(
        val repository: StopTransportRepository,
        val stopCardBookmarkVisibilityStorage: StopCardBookmarkVisibilityStorage,
        private val featureManager: FeatureManager,
        private val advertiserFactory: AdvertiserFactory,
        private val promoAdInteractor: PromoAdInteractor,
        private val taxiOnTopOrderProvider: TaxiOnTopOrderProvider,
        private val taxiOnStopCardUseCase: TaxiOnStopCardUseCase,
        networkInfoProvider: NetworkInfoProvider
) {

    /**
     * Starts at true because combineLatest emits nothing until every source has a value;
     * expanded() replaces it.
     */
    val bookmarkVisible = BehaviorSubject.create(true)

    /**
     * Promos the user has filtered out; starts empty so the promo combine can emit at once.
     */
    private val promosToFilter = BehaviorSubject.create<List<PromoAdInteractor.PromoAd>>(emptyList())

    /**
     * Errors go through RetryWhenNetworkIsUp; share lets the combine and the taxi switchMap below
     * use one repository subscription.
     */
    val stopTransport: Observable<StopTransport> =
            repository.stopTransport()
                    .retryWhen(RetryWhenNetworkIsUp(networkInfoProvider))
                    .share()

    /**
     * Lambda parameters follow source order: the hint visibility fills bookmarkHintAvailable and
     * the bookmarkVisible subject fills isFollowYMaps. The switchMap drops the taxi lookup for an
     * older hotspot point once a new StopTransport arrives. The promo starts as null and turns
     * into null on error, so a slow or failed ad load never holds back the card.
     */
    val events: Observable<StopCardEvent> = Observable.combineLatest(
            stopTransport,
            stopTransport
                    .switchMap { stopTransport ->
                        taxiOnStopCardUseCase.taxi(stopTransport.hotspot.point)
                    },
            stopCardBookmarkVisibilityStorage.distinctBookmarkHintVisibility,
            Observable.combineLatest(
                    promoAdInteractor.loadPromoAd()
                            .toObservable()
                            .onErrorReturn { null }
                            .startWith(null as PromoAdInteractor.PromoAd?),
                    promosToFilter,
                    // promos that were added to the filter are not shown again
                    Func2<PromoAdInteractor.PromoAd?, List<PromoAdInteractor.PromoAd>, PromoAdInteractor.PromoAd?> { promo, promosToFilter ->
                        promo.takeUnless { promosToFilter.contains(it) }
                    }
            ),
            bookmarkVisible.distinctUntilChanged(),
            Func5<StopTransport, TaxiOnStopCard, Boolean, PromoAdInteractor.PromoAd?, Boolean, StopCardEvent> { stopTransport, taxiOnStopCard, bookmarkVisible, promoAd, followYMaps ->
                // taxi goes on top when no bookmarked vehicle arrives soon but some ride does
                if (taxiOnStopCard is TaxiOnStopCard.CanBeOnTop) {
                    // Mutates the taxi object in place, so isTaxiOnTop on the emitted Data reads
                    // this value. Example: a bookmarked bus arriving soon gives false whatever the
                    // rides are.
                    taxiOnStopCard.isOnTop = !taxiOnTopOrderProvider.arrivesSoon(stopTransport.transportBookmarkInfo.map { it.vehicle }) &&
                            TaxiOnTopOrderProvider.anyRideArrivesSoon(taxiOnStopCard.rides)
                }
                // Feature flags are read on every combined emission; METRO_N_TRAINS fills
                // openInAppFeatureEnabled.
                StopCardEvent.Data(
                        repository.stopModel,
                        stopTransport,
                        advertiserFactory,
                        promoAd,
                        bookmarkVisible,
                        featureManager.isFeatureEnabled(Feature.FEEDBACK),
                        featureManager.isFeatureEnabled(Feature.METRO_N_TRAINS),
                        taxiOnStopCard,
                        isFollowYMaps = followYMaps
                )
            }
    )
            .startWith(StopCardEvent.Loading(repository.stopModel))
            .share()

    /**
     * Appends to the current list, which re-runs the promo combine; a promo found in the list
     * becomes null. Adding the same promo twice just stores it twice.
     */
    fun addPromoToFilter(promoAd: PromoAdInteractor.PromoAd) =
            promosToFilter.onNext(promosToFilter.value.orEmpty() + promoAd)

    fun onBookmarkHintClicked() = stopCardBookmarkVisibilityStorage.hideHint()

    /**
     * Adds the line to the stop's bookmarks, or removes it when it is there already.
     */
    fun transportActionClicked(info: TransportBookmarkInfo) = with(repository.stopTransportDataSync) {
        // Toggles according to isBookmarked as it was when the info was built.
        if (info.isBookmarked) removeVehicle(info.vehicle) else addVehicle(info.vehicle)
    }

    // Moves the bookmarked stop to where the stop now stands.
    fun updateActualLocation(point: Point) = repository.stopTransportDataSync.updateLocation(point)

    /**
     * Repeated values are dropped by distinctUntilChanged in events, so only a change produces a
     * new card state.
     */
    fun expanded(notFull: Boolean) = bookmarkVisible.onNext(notFull)
}
