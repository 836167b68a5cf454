/*
 * Drives the account settings screen. On attach it subscribes to the current city, to map mode
 * changes after the first, to the offline cache load, and to the view's click and setting-change
 * streams, registering each subscription with addSubscription. publishSettings builds a map from
 * setting entries to their current values and pushes it to the view, with the alarm value sent
 * separately. Toggling a setting updates the matching property and then reads the city once more
 * to republish every value. The alarm toggle chains a permission request, requests for missing
 * system settings and a settings check before it stores ON.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import androidx.core.util.Pair
import ru.yandex.yandexbus.inhouse.account.settings.State.OFF
import ru.yandex.yandexbus.inhouse.account.settings.State.ON
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry.ALARM
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry.MAP_CONTEXT_MENU
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry.MAP_MODE
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry.MAP_ROTATION
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry.ROAD_EVENTS
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry.TRANSPORT
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry.VELOBIKE
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry.ZOOM_BUTTONS
import ru.yandex.yandexbus.inhouse.extensions.combineLatest
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper
import ru.yandex.yandexbus.inhouse.service.SearchLibVisibilityController
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.service.storage.OfflineCacheService
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper
import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func0
import timber.log.Timber

/**
 * All collaborators are passed in through the constructor; most are internal, so code in the same
 * module can reach them directly.
 */
class SettingsPresenter(internal val settingsService: SettingsService, private val navigator:
SettingsContract.Navigator, internal val offlineCacheService: OfflineCacheService, internal val
searchLibVisibilityController: SearchLibVisibilityController, internal val permissionHelper: PermissionHelper, internal val systemSettingsHelper: SystemSettingsHelper, internal val alarmPrerequisites: AlarmSettings) : AbsBasePresenter<SettingsContract.View>(), SettingsContract.Presenter {

    /**
     * Created once in init from the region property and shared by attachView and
     * observeCityLocation.
     */
    private val cityLocations: Observable<CityLocationInfo>

    init {
        cityLocations = settingsService.regionSettings.regionProperty.observeCurrentCity()
    }

    override fun attachView(view: SettingsContract.View) {
        super.attachView(view)

        addSubscription(cityLocations.subscribe(SettingsPresenterBindClosure(this)))
        // skip(1) drops the first emission of the map mode stream, so the closure reacts only to
        // later changes; the value is mapped to Unit because it is not passed on.
        addSubscription(settingsService.mapSettings.mapMode.observe().skip(1).map { Unit }.subscribe(SettingsPresenterBindClosure2(this)))

        // A failed load is only logged with Timber and is not passed to the view.
        addSubscription(offlineCacheService.loadCache()
                .subscribe(SettingsPresenterBindClosure3(this), Action1<Throwable> { Timber.e(it) }))

        // combineLatest pairs each about click with the first current city, which is taken once
        // with first(); a click made before any city arrives is emitted as soon as the city does.
        addSubscription(view.helpClicks().subscribe(SettingsPresenterBindClosure5(this)),
                view.onNavigationClicks().subscribe(SettingsPresenterBindClosure6(this)),
                view.vehicleFiltersClicks().subscribe(SettingsPresenterBindClosure7(this)),
                combineLatest(settingsService.regionSettings.regionProperty.observeCurrentCity().first(),
                        view.aboutClicks()).subscribe(SettingsPresenterBindClosure8(this)),
                view.advertClicks().subscribe(SettingsPresenterBindClosure9(this)),
                view.mapClicks().subscribe(SettingsPresenterBindClosure10(this)),
                view.partnersClicks().subscribe(SettingsPresenterBindClosure11(this)),
                view.licenseClicks().subscribe(SettingsPresenterBindClosure12(this)),
                view.settingChanges().subscribe(SettingsPresenterSamRxFunctionsAction1Closure0(SettingsPresenterBindClosure13(this))))

    }

    internal fun observeCityLocation() {
        // first() ends this subscription after one city value, which republishes all setting
        // values.
        cityLocations.first().subscribe { it: CityLocationInfo -> this.publishSettings(it) }
    }

    internal fun publishSettings(settings: CityLocationInfo) {
        view.showCityLocation(settings)

        // Example: for a city with hasVelobike false and an empty transportTypes list, the map
        // holds five entries: MAP_MODE, MAP_ROTATION, ROAD_EVENTS, ZOOM_BUTTONS and
        // MAP_CONTEXT_MENU.
        val settingValues = mutableMapOf<SettingEntry, SettingValue>()
        settingValues.put(MAP_MODE, settingsService.mapSettings.mapMode.value)
        settingValues.put(MAP_ROTATION, settingsService.mapSettings.roadEventsState.value)
        settingValues.put(ROAD_EVENTS, settingsService.roadEventsSettings.enabledProperty.value)
        settingValues.put(ZOOM_BUTTONS, settingsService.mapSettings.transportState.value)
        settingValues.put(MAP_CONTEXT_MENU, settingsService.mapSettings.bookmarksState.value)
        if (settings.hasVelobike) {
            settingValues.put(VELOBIKE, settingsService.velobikeSettings.velobikeState.value)
        }
        if (settings.transportTypes.isNotEmpty()) {
            settingValues.put(TRANSPORT, settingsService.transportSettings.transportEnabled.value)
        }
        view.showSettingValues(settingValues)
        // ALARM is not part of the map; it is sent on its own as a Pair, and actionAlarmClicked
        // makes the same call after each toggle.
        view.showSettingValue(Pair.create(ALARM, settingsService.alarmSettings.alarmState.value))
    }

    internal fun openRegionSelection() {
        navigator.openAboutScreen()
    }

    internal fun openHelp() {
        navigator.openPartners()
    }


    internal fun actionAlarmClicked() {
        val settingProperty = settingsService.routeSettings.alarmEnabled
        val logError: (Throwable) -> Unit = Timber::e
        // take(1) uses only the first state emitted, so each click performs at most one toggle.
        // From OFF the steps run in order: location permission, then the view's request for any
        // missing prerequisites (skipped when none are missing), then requestCorrectSettings. Only
        // if all of them complete is ON emitted; an error goes to the error action instead. From
        // ON the state switches straight to OFF.
        settingProperty.observe().take(1).flatMap {
            when (it) {
                State.OFF -> {
                    permissionHelper.requestLocationPermissions().andThen(if (alarmPrerequisites.getMissingSettings().size == 0)
                        Completable.complete()
                    else view.requestRequiredSettings(alarmPrerequisites.getMissingSettings())).andThen(requestCorrectSettings
                    ()).andThen(Observable.just(State.ON))
                }
                State.ON -> Observable.just(State.OFF)
            }
        }.subscribe(Action1<State> { i ->
            settingProperty.value = i
            M.alarmToggled(i == ON)
            view.showSettingValue(Pair.create(ALARM, settingsService.alarmSettings.alarmState.value))
        }, SettingsPresenterSamRxFunctionsAction1Closure0(logError))

    }

    internal fun requestCorrectSettings(): Completable {
        val requiredSettings = alarmPrerequisites.getMissingSettings()
        // The branch depends on how many prerequisites are still missing. None completes at once,
        // exactly one requests that setting directly, and two or more go through
        // requestSettingChecked with two closures built from this presenter. The list is read
        // again here, so settings the view's earlier request supplied no longer count.
        return when (requiredSettings.size) {
            0 -> Completable.complete()
            1 -> requiredSettings[0].requestSetting(systemSettingsHelper)
            else -> systemSettingsHelper.requestSettingChecked(SettingsPresenterRequestCorrectSettingsClosure(this, requiredSettings),
                    SettingsPresenterRequestCorrectSettingsClosure2(this))
        }
    }

    internal fun actionClearCache() {
        // A failed load is logged and replaced by CacheModel(0L), so the cache is cleared even
        // when its model cannot be loaded.
        addSubscription(offlineCacheService.loadCache()
                .doOnError { Timber.d(it) }
                .onErrorResumeNext { Single.just(CacheModel(0L)) }
                .flatMap { model: CacheModel ->
                    val clearCache = offlineCacheService.clearCache()
                    // toSingle emits this model only after clearCache completes; an error from
                    // clearCache reaches the error action instead.
                    val clearedModel = Func0 { model }
                    // Emits the given model once the cache has been cleared
                    clearCache.toSingle(clearedModel)
                }
                .subscribe(Action1<CacheModel> {
                    // timeMillis is a Long narrowed with toInt(), so a value above Int.MAX_VALUE
                    // wraps around.
                    M.cacheCleared(it.timeMillis.toInt())
                    view.showCacheInfo(null)
                }, Action1<Throwable> { Timber.e(it) }))
    }

    internal fun onFeedbackClicked() {
        M.advertClicked()
        navigator.openAdvertSettings()
    }


    internal fun onSupportClicked() {
        M.mapClicked()
        navigator.openMap()
    }

    internal fun onAccountClicked() {
        M.licenseClicked()
        navigator.openLicense()
    }

    internal fun onRegionChanged(settings: CityLocationInfo) {
        M.regionChangeClicked(settings)
        navigator.goBack()
    }

    /**
     * ZOOM_BUTTONS, MAP_ROTATION, VELOBIKE and MAP_CONTEXT_MENU flip their property with toggle()
     * inside update and then call observeCityLocation so the view receives fresh values. TRANSPORT
     * and ROAD_EVENTS only navigate, while ALARM and MAP_MODE open the entry through
     * openSettingEntry.
     */
    internal fun actionSettingPreferenceSelected(entry: SettingEntry) {
        when (entry) {
            TRANSPORT -> {
                M.transportClicked()
                navigator.openHelp()
            }
            ROAD_EVENTS -> navigator.openVehicleFilters()
            ZOOM_BUTTONS -> {
                settingsService.mapSettings.transportState
                        .update { i ->
                            M.zoomButtonsToggled(i == OFF)
                            i.toggle()
                        }
                observeCityLocation()
            }
            MAP_ROTATION -> {
                settingsService.mapSettings.roadEventsState
                        .update { i ->
                            M.mapRotationToggled(i == OFF)
                            i.toggle()
                        }
                observeCityLocation()
            }
            VELOBIKE -> {
                settingsService.velobikeSettings.velobikeState
                        .update { i ->
                            M.velobikeToggled(i == OFF)
                            i.toggle()
                        }
                observeCityLocation()
            }
            MAP_CONTEXT_MENU -> {
                settingsService.mapSettings.bookmarksState
                        .update { i ->
                            M.mapContextMenuToggled(i == OFF)
                            // Every MAP_CONTEXT_MENU toggle, in either direction, also sets
                            // contextMenuEnabled to true before the new bookmarks state is
                            // returned.
                            settingsService.mapSettings.contextMenuEnabled.value = true
                            i.toggle()
                        }
                observeCityLocation()
            }
            ALARM -> {
                Timber.e("Alarm click shouldn't be there")
                // An empty Action0 is passed, so nothing runs when openSettingEntry invokes its
                // callback.
                navigator.openSettingEntry(entry, Action0 {})
            }
            MAP_MODE -> navigator.openSettingEntry(entry, SettingsPresenterActionSettingPreferenceSelectedClosure6(this))
        }
    }
}
