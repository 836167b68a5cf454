/*
 * Wires the favourites view's streams to the interactor and the navigator, all inside attachView
 * and registered through a single addSubscription call. The list comes from the interactor's
 * favourites combined with the login reminder flag, and is rebuilt on every auth state. Clicks
 * that need a user are joined with the latest value of userManager.users(). Renames and deletions
 * write to the interactor's stopsData.
 */
package ru.yandex.yandexbus.inhouse.favorites

import ru.yandex.yandexbus.inhouse.common.dialog.TextInputDialog
import ru.yandex.yandexbus.inhouse.favorites.adapter.TransportListItem
import ru.yandex.yandexbus.inhouse.favorites.model.FavoritesInteractor
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.service.auth.AuthService
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * The favourites screen: the saved stops with their saved vehicles and the saved lines, reloaded
 * when the user signs in or out; taps open the stop or vehicle card, and stops can be renamed or
 * removed.
 */
class FavoritesPresenter(
        internal val navigator: FavoritesContract.Navigator,
        private val authService: AuthService,
        private val interactor: FavoritesInteractor,
        private val userManager: UserManager
) : AbsBasePresenter<FavoritesContract.View>(), FavoritesContract.Presenter {

    override fun attachView(view: FavoritesContract.View) {
        super.attachView(view)
        // The loading state stays on screen until the first combined pair of favourites and
        // reminder flag arrives below.
        view.showLoading()

        // withLatestFrom drops stop and vehicle clicks until users has emitted at least once. For
        // vehicle clicks the user is then ignored, so it only gates them.
        val users = userManager.users()
        val loginReminderState = interactor.loginReminderState

        // In Rx an error ends a stream. On the login path, onErrorResumeNext turns a failed
        // authorization into an empty result, so later login clicks still work.
        addSubscription(
                authService.observeState()
                        .switchMap {
                            // switchMap drops the previous favourites stream on each auth state.
                            // combineLatest emits only after both sources have emitted, and every
                            // later change to either one re-renders the list on the main thread.
                            Observable.combineLatest(interactor.observeFavorites(), loginReminderState.loginReminderEnabled()) { favorites, reminder -> favorites to reminder }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ (favorites, showLoginReminder) ->
                            view.showStops(favorites.stops, TransportListItem(favorites.transport, favorites.showHelpLink), showLoginReminder)
                        }, { Timber.e(it) }),

                view.navigationClicks().subscribe { navigator.close() },

                view.stopClicks()
                        .withLatestFrom(users) { stop, user -> stop to user }
                        .doOnNext(FavoritesPresenterBindClosure7)
                        .subscribe(FavoritesPresenterBindClosure8(this)),

                view.stopLongClicks()
                        .concatMap { item -> view.showRenameDialog(item).toObservable().map { item to it } }
                        .subscribe({ (item, result) ->
                            if (result is TextInputDialog.Result.Success) {
                                // Only a Success result saves, storing a copy of the stop built
                                // with the new title; any other dialog result leaves the stop
                                // unchanged. The concatMap above keeps one dialog open at a time,
                                // in the order of the long clicks.
                                interactor.stopsData.add(item.stop.toBuilder().setTitle(result.newText).build())
                                        .subscribe({}, { Timber.e(it) })
                            }
                        }, { Timber.e(it) }),

                view.stopDeleteRequests()
                        .subscribe { item -> interactor.stopsData.remove(item.stop).subscribe({}, { Timber.e(it) }) },

                view.transportItemClicks()
                        .withLatestFrom(users, FavoritesPresenterBindClosure9)
                        .subscribe { (item, _) -> navigator.openVehicle(item.transportBookmarkInfo.vehicle) },

                view.transportClicks().subscribe { navigator.openTransport(it) },

                view.emptyListActions().subscribe { navigator.openAddStop() },

                Observable.merge(view.loginClicks(), view.loginRequests())
                        .concatMap { navigator.requireAuthorization().toObservable().onErrorResumeNext(Observable.empty()) }
                        .subscribe({}, { Timber.e(it) }),

                view.closeLoginReminderClicks().subscribe { loginReminderState.disableLoginReminder() }
        )
    }
}
