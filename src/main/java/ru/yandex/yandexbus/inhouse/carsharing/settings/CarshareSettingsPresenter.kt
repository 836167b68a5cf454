/*
 * Drives the carsharing settings screen. On each attach it links the view's streams to the user
 * and city streams: it loads operator items for authorized users, fills the on/off switch and
 * saves the switch state. The saved loginInProgress flag covers a login started from the switch,
 * so the next attach waits for an authorized user and then saves ON. Every operator list it shows
 * also starts a logging subscription, which is kept in serialSubscription and cancelled on detach.
 * The companion helpers take the presenter as a parameter so they can reach its private repository
 * and settings.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings

import icepick.State
import ru.yandex.yandexbus.inhouse.account.settings.State as AccountState
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingRepository
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.CarsharingPropertySwitchItem
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.CarshareOperatorItem
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserAuthComparator
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider
import ru.yandex.yandexbus.inhouse.utils.network.RetryWhenNetworkIsUp
import ru.yandex.yandexbus.inhouse.extensions.combineWith
import ru.yandex.yandexbus.inhouse.extensions.switchMapSingle
import rx.Observable
import rx.Single
import rx.subscriptions.SerialSubscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class CarshareSettingsPresenter constructor(private val userManager: UserManager, internal val carshareSettings: CarshareSettings, internal val regionSettings: RegionSettings, private val carsharingRepository: CarsharingRepository, private val navigator: CarshareSettingsContract.Navigator, private val networkInfoProvider: NetworkInfoProvider) : AbsBasePresenter<CarshareSettingsContract.View>(), CarshareSettingsContract.Presenter {

    /**
     * The Icepick injector saves and restores this flag, so a login started before the presenter
     * is recreated still turns carsharing on afterwards.
     */
    @JvmField
    @State
    var loginInProgress: Boolean = false
    /**
     * Holds only the current operator-logging subscription; setting a new one unsubscribes the
     * previous one.
     */
    private val serialSubscription: SerialSubscription

    init {
        this.serialSubscription = SerialSubscription()
    }

    override fun attachView(view: CarshareSettingsContract.View) {
        super.attachView(view)

        // A login was started from the switch: turn carsharing on once the user is authorized
        if (loginInProgress) {
            val obs = this.userManager.users()
                    .filter { user -> user is User.Authorized }
                    .doOnUnsubscribe { loginInProgress = false }

            // The cast is safe because the filter above only passes User.Authorized; unsubscribing
            // clears loginInProgress through doOnUnsubscribe.
            addSubscription(obs.subscribe({ this.carshareSettings.saveState(AccountState.ON, it as User.Authorized) }, { Timber.e(it) }))
        }

        // The comparator drops repeated users whose authorization has not changed, so operators
        // are not reloaded for the same login.
        val obs = userManager.users()
                .distinctUntilChanged(UserAuthComparator)
        val operatorsSubs = obs.combineWith(regionSettings.regionProperty.observeCurrentCity())
                .switchMapSingle { pair ->
                    val user = pair.first
                    val cityInfo = pair.second
                    if (user is User.Authorized) {
                        view.showSpinner()
                        // The spinner appears before the request starts, and showOperators or
                        // showError later replaces it.
                        operatorSettings(this, user, cityInfo)
                    } else {
                        // A guest gets an empty list, so no operator request is made without an
                        // authorized user.
                        Single.just(emptyList<CarshareOperatorItem>())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { view.showError() }
                .subscribe({ items ->
                    logOperators(this, items)
                    view.showOperators(items)
                }, {
                    Timber.e(it)
                    view.showError()
                })

        // Emits one switch item that wraps the carshareSettings.states stream, delivered on the
        // main thread.
        val switchSubs = Observable.just(CarsharingPropertySwitchItem(carshareSettings.states))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view.switchObserver())

        addSubscription(operatorsSubs, switchSubs)

        // A retry click navigates back instead of reloading the operators.
        val retrySubs = view.observeRetryClicks().subscribe { navigator.goBack() }

        // Because of withLatestFrom, a toggle made before users() has emitted anything is dropped.
        val accountSubs = view.observeSwitchChecked().map { isEnabled -> if (isEnabled) AccountState.ON else AccountState.OFF }
                .withLatestFrom(userManager.users()) { state, user -> Pair(state, user) }
                .subscribe({ pair ->
                    val state = pair.first
                    val user = pair.second
                    if (user is User.Authorized) {
                        carshareSettings.saveState(state, user)
                    } else {
                        // The flag is set before navigating, so the attach that follows the
                        // authorization screen finishes the pending switch-on.
                        loginInProgress = true
                        navigator.requireAuthorization()
                                .subscribe({ }, { })
                    }
                }, { Timber.e(it) })

        // Each operator click is counted in analytics before its URL is opened.
        val openOperatorSubs = view.observeOperatorClicks().subscribe { url ->
            M.carshareOperatorClicked()
            navigator.openUrl(url)
        }

        addSubscription(retrySubs, accountSubs, openOperatorSubs)
    }

    override fun detachView(view: CarshareSettingsContract.View) {
        super.detachView(view)
        // Cancels only the operator-logging subscription, and get() returns null if logOperators
        // has never run.
        val subscription = serialSubscription.get()
        subscription?.unsubscribe()
    }

    companion object {

        /**
         * Requests are retried when the network comes back, and the closure then turns the
         * response into items for this presenter and city.
         */
        private fun operatorSettings(presenter: CarshareSettingsPresenter, user: User.Authorized, cityInfo: CityLocationInfo): Single<List<CarshareOperatorItem>> {
            return presenter.carsharingRepository.operators(user, cityInfo)
                    .retryWhen(RetryWhenNetworkIsUp(presenter.networkInfoProvider))
                    .map(CarshareSettingsPresenterOperatorSettingsClosure(presenter, cityInfo))
        }

        // Reports the carsharing state together with the enabled state of every shown operator
        private fun logOperators(presenter: CarshareSettingsPresenter, operators: List<CarshareOperatorItem>) {
            // Builds one stream per operator that pairs something about the item with its enabled
            // flag.
            val enabledEvents = ArrayList<Observable<Pair<String, Boolean>>>(operators.size)
            for (item in operators) {
                enabledEvents.add(item.observePropertyEnabled().map(CarshareSettingsPresenterLogOperatorsOperatorsEnabledStatesClosure1x1(item)))
            }
            // combineLatest emits only after every operator stream has emitted once; each later
            // change logs the current state again with all operator flags.
            presenter.serialSubscription.set(
                    presenter.carshareSettings.states.combineWith(
                            Observable.combineLatest(enabledEvents) {
                                val result = ArrayList<Pair<String, Boolean>>(it.size)
                                for (current in it) {
                                    // The cast is needed because combineLatest hands the combiner
                                    // an untyped array.
                                    result.add(current as Pair<String, Boolean>)
                                }
                                result
                            }
                    )
                            .subscribe { (state, operatorStates) ->
                                M.logCarshareOperators(state, operatorStates)
                            }
            )
        }
    }
}
