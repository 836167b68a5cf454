/*
 * Loads the list of regions from a stored or bundled JSON file, publishes it on the cities subject
 * and tracks the region the user picked on currentCity. The picked id lives in SharedPreferences.
 * On construction a one-shot subscription waits for the first cities value and resolves that id,
 * then loadRegions reads and parses the file on an io thread and emits the list on the main
 * thread. requestRegionsUpdate fetches a fresh file, saves it through storage, parses it and
 * replaces the cities value, using the closure classes as its steps. Per-region vehicle types and
 * excluded carsharing operators are read from preference keys built from the region id.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import android.content.Context
import android.content.SharedPreferences
import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.model.Cities
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.service.settings.regions.RegionsStorage
import ru.yandex.yandexbus.inhouse.service.settings.regions.RegionsUpdater
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.exceptions.Exceptions
import rx.functions.Action1
import rx.functions.Func1
import rx.internal.util.BlockingUtils
import rx.observables.BlockingObservable
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class RegionSettings(
        private val context: Context,
        internal val preferences: SharedPreferences,
        val updater: RegionsUpdater,
        internal val storage: RegionsStorage) {

    /**
     * Replays the latest selected region to new subscribers. It stays empty until the first cities
     * value arrives and the init subscription resolves the saved id.
     */
    val currentCity: BehaviorSubject<CityLocationInfo> = BehaviorSubject.create()
    /**
     * Holds the latest parsed regions list. loadRegions and requestRegionsUpdate each push a new
     * value, but only the first value sets currentCity through the init subscription.
     */
    val cities: BehaviorSubject<Cities> = BehaviorSubject.create()
    val regionProperty: RegionSettings.RegionProperty

    /**
     * The same name is used for reading the stored file, reading the asset, downloading and
     * saving.
     */
    val regionsFileName: String
        get() = context.getString(R.string.url_regions).let { if (it.isEmpty()) "regions.json" else it }

    /**
     * Returns region id 6 when no choice has been saved yet.
     */
    val currentRegionId: Int
        get() = preferences.getInt(PREF_REGION, 6)

    val regionsList: Observable<List<CityLocationInfo>>
        get() = cities.map(Func1<Cities, List<CityLocationInfo>> { it.cities })

    companion object {
        private val PREF_REGION = "current_region"

        // Copy of the region with id 6 carrying id -1, or UNKNOWN when the list has no such region
        private fun findDefaultRegion(list: List<CityLocationInfo>): CityLocationInfo {
            return list.firstOrNull { it.id == 6 }?.copy(id = -1) ?: CityLocationInfo.UNKNOWN
        }

        // An id of -1 and an id missing from the list both resolve to the default region. For
        // example, id 42 with no such region gives a copy of region 6 with id -1, or UNKNOWN if
        // region 6 is also absent.
        fun selectRegion(id: Int, cities: Cities): CityLocationInfo {
            if (id == -1) {
                return findDefaultRegion(cities.cities)
            }
            return cities.findById(id) ?: findDefaultRegion(cities.cities)
        }

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale, so
        // formatKey("region_type_%d", 12) is always "region_type_12".
        internal fun formatKey(format: String, id: Int): String {
            return String.format(Locale.ENGLISH, format, id)
        }
    }

    init {

        regionProperty = RegionProperty()

        // first() means only the first list published on cities resolves the saved id here. Later
        // lists do not change currentCity.
        cities.first().subscribe(Action1<Cities> { cities ->
            currentCity.onNext(selectRegion(currentRegionId, cities))
        })

        loadRegions()
    }

    fun loadRegions() {

        // Reading and parsing run on an io thread, and the list is emitted on the main thread, so
        // subscribers to cities receive it there.
        Single.fromCallable(Callable<String?> {
            // The stored (downloaded) file first, then the bundled asset; if both are null an empty
            // list is published.
            storage.readFile(regionsFileName)
                    ?: storage.readAssetFile(regionsFileName)
        })
                .subscribeOn(Schedulers.io())
                .flatMap(Func1<String?, Single<List<CityLocationInfo>>> { string -> if (string != null) Single.just(CityLocationInfo.parseList(string)) else Single.just(emptyList<CityLocationInfo>()) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<List<CityLocationInfo>> { cities.onNext(Cities(it)) })
    }

    /**
     * The raw response is saved before it is parsed, so later loadRegions calls read the
     * downloaded file instead of the asset. The parsed list replaces cities on the main thread,
     * and failures are only logged.
     */
    fun requestRegionsUpdate() {
        updater.requestUpdate(regionsFileName)
                .doOnNext(RegionSettingsRequestRegionsUpdateClosure(this))
                .map(RegionSettingsRequestRegionsUpdateClosure2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RegionSettingsRequestRegionsUpdateClosure3(this), Action1 { RegionSettingsRequestRegionsUpdateClosure4(it) })
    }

    /**
     * A stored set under region_type_<id> overrides the region's own transportTypes, even when
     * that set is empty. Only a missing key falls back to the region's list.
     */
    fun getVehicleTypes(region: CityLocationInfo): List<VehicleType> {
        val stringSet = preferences.getStringSet(formatKey("region_type_%d", region.id), null)
        if (stringSet != null) {
            return VehicleType.fromRaw(stringSet)
        }
        return region.transportTypes
    }

    /**
     * The carsharing operators switched off in the region, as OperatorSettings stores them.
     */
    fun getExcludedOperatorIds(region: CityLocationInfo): MutableSet<String> =
            HashSet(preferences.getStringSet(formatKey("region_carshare_operators_%d", region.id), emptySet())!!)

    /** The carsharing operators that the regions file names for the region. */
    fun operatorIds(region: CityLocationInfo): Set<String> = region.carsharing.operators.toSet()

    /**
     * The lookup runs on a computation thread and the result is delivered on the main thread.
     */
    fun locate(location: Point): Single<CityLocationInfo> {
        return findByLocation(location)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The current region is returned without a lookup when it contains the point. Otherwise the
     * method waits for the first cities value. A point outside every region gives a copy of region
     * 6 with id -1.
     */
    private fun findByLocation(location: Point): Single<CityLocationInfo> {
        val currentRegion = currentCity.value

        return if (currentRegion != null && currentRegion.isInRange(location)) {
            Single.just(currentRegion)
        } else cities.first().toSingle().map(Func1<Cities, CityLocationInfo> { cities ->
            val cityLocationInfo = cities.findByLocation(location)

            cityLocationInfo ?: findDefaultRegion(cities.cities)
        })
    }

    inner class RegionProperty {

        /**
         * distinctUntilChanged drops consecutive equal regions.
         */
        fun observeCurrentCity(): Observable<CityLocationInfo> {
            return currentCity
                    .distinctUntilChanged()
        }

        /**
         * Does nothing when the id equals the saved one. The id is saved before the emit, so
         * currentRegionId already returns the new id for subscribers. For example,
         * setCurrentRegion(-1) on a fresh install compares -1 with 6, saves -1 and emits the
         * default copy.
         */
        fun setCurrentRegion(id: Int) {
            if (currentRegionId != id) {
                preferences.edit().putInt(PREF_REGION, id).apply()
                cities.first().subscribe(Action1<Cities> { cities -> currentCity.onNext(selectRegion(id, cities)) })
            }
        }

        // Blocks until the current city is known
        fun getCurrentCityName(): String {
            val blocking = BlockingObservable.from(currentCity)
            return blocking.first().name
        }
    }


}
