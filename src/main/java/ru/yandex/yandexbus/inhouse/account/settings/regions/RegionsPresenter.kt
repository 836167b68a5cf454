/*
 * Drives a screen that lists regions and lets the user pick the current one. On attach it
 * subscribes to settings streams and view events, and every region load zips the first current
 * city with the first regions list, so each display is a one-time snapshot. Typing filters that
 * snapshot by name prefix, clearing the search switches once to the unfiltered list, and picking a
 * region stores its id and closes the screen. The fullCityList flag is annotated State, so it
 * survives state restoration.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions

import icepick.State
import ru.yandex.yandexbus.inhouse.extensions.startsWithIgnoreCase
import ru.yandex.yandexbus.inhouse.feature.FeatureCountryProvider
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import rx.Single

class RegionsPresenter constructor(settingsService: SettingsService,
                                   private val featureCountryProvider: FeatureCountryProvider,
                                   private val navigator: RegionsContract.Navigator,
                                   private val backNotificationService: BackNotificationService,
                                   private val rootNavigator: RootNavigator)
    : AbsBasePresenter<RegionsContract.View>(), RegionsContract.Presenter {
    private val regionSettings: RegionSettings = settingsService.regionSettings
    /**
     * Starts false, so cities with no transport types are hidden; once showFullCityList sets it
     * true, nothing here sets it back.
     */
    @State
    @JvmField
    var fullCityList: Boolean = false

    public override fun attachView(view: RegionsContract.View) {
        super.attachView(view)

        // Logs the region each time observeCurrentCity emits, for as long as the subscription
        // lives.
        addSubscription(regionSettings.regionProperty.observeCurrentCity().subscribe { info ->
            M.showCurrentRegion(featureCountryProvider, info)
        })

        updateCities()

        // Back presses come from two sources: the notification service listener, which reports the
        // event as handled only while search is visible, and the view's backClicks, which close
        // the screen otherwise.
        addSubscription(backNotificationService.addListener(BackNotificationService.BackEventListener { this.handleBackEvent() }),
                        this.view.backClicks().subscribe {
                            if (this.view.isSearchVisible()) {
                                this.view.showLoading(false)
                            }
                            else {
                                navigator.close()
                            }
                        },
                        this.view.scrollEvents().subscribe(),
                        this.view.getSearchInput().inputChanges
                                .flatMap { s -> loadRegionsData().map { p -> Pair(s, p) }.toObservable() }
                                .subscribe { p -> filterCities(p.first, p.second) },
                        this.view.clearSearchClicks().subscribe {
                            // The full list is requested before showLoading(true) is called.
                            showFullCityList()
                            this.view.showLoading(true)
                        },
                        this.view.regionSelections().subscribe { info -> updateCurrentRegion(info) })
    }

    public override fun detachView(view: RegionsContract.View) {
        this.view.showLoading(false)

        super.detachView(view)
    }

    private fun updateCities() {
        // Each call adds a new subscription. A city is kept only if hideTransport is false and,
        // while filtering, it has at least one transport type; for example, a city with empty
        // transportTypes appears only after fullCityList becomes true.
        addSubscription(loadRegionsData().subscribe { it ->
            val currentCity = it.first;
            val cityList = it.second;

            // Unless the full list was requested, cities without any transport types are hidden
            val shouldBeFiltered = !fullCityList

            view.showRegions(RegionsInfo(
                    cityList.filter { city ->
                        return@filter !city.hideTransport
                                && (!shouldBeFiltered || !city.transportTypes.isEmpty())
                    },
                    currentCity,
                    ""))
        })
    }

    private fun loadRegionsData(): Single<Pair<CityLocationInfo, List<CityLocationInfo>>> {
        // Taking first() of each stream makes the Single emit once, after both sources have
        // produced a value; if a source completes without emitting, toSingle signals an error.
        return Single.zip(
                regionSettings.regionProperty.observeCurrentCity().first().toSingle(),
                regionSettings.regionsList.first().toSingle(),
                { city, list -> Pair(city, list) })
    }

    /**
     * The returned true tells the back service the event was consumed.
     */
    private fun handleBackEvent(): Boolean {
        if (view.isSearchVisible()) {
            view.showLoading(false)
            return true
        }

        return false
    }

    private fun filterCities(s: String, pair: Pair<CityLocationInfo, List<CityLocationInfo>>) {
        val currentCity = pair.first
        var cityList = pair.second

        // An empty query shows the whole list, and unlike updateCities no hideTransport or
        // transport-type check applies here; "mos" matches "Moscow" because case is ignored.
        if (!s.isEmpty()) {
            cityList = cityList.filter { city -> city.name.startsWithIgnoreCase(s) }
        }

        view.showRegions(RegionsInfo(cityList, currentCity, s))
    }

    private fun showFullCityList() {
        // Repeated clear clicks reload the list only the first time.
        if (!fullCityList) {
            this.fullCityList = true
            updateCities()
        }
    }

    private fun updateCurrentRegion(info: CityLocationInfo) {
        // The city read here is the one current before setCurrentRegion runs, so the selection is
        // logged together with the previous city.
        regionSettings.regionProperty.observeCurrentCity().first().toSingle().subscribe { newCity ->
            M.showCurrentRegion(featureCountryProvider, info)
            M.selectRegion(featureCountryProvider, info, newCity)

            regionSettings.regionProperty.setCurrentRegion(info.id)

            navigator.close()
        }
    }
}
