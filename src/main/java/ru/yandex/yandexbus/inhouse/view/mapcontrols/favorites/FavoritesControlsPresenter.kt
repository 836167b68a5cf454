/*
 * Presenter for a map control that shows or hides favorites. It marks the control selected while
 * the favorites setting is on and favorites exist, and hides the control while certain screens
 * start. A click loads the current favorites once and either shows a hint or flips the setting,
 * then reports the resulting state to analytics. The screen-change subscription is registered on
 * attach; the click, favorites-state and bookmark streams are registered in onViewStart as stop
 * subscriptions.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.favorites

import java.util.EnumSet

import ru.yandex.yandexbus.inhouse.favorites.model.Favorites
import ru.yandex.yandexbus.inhouse.favorites.model.FavoritesInteractor
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.LayersChangeShowFavoritesState

import rx.Observable
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2

import timber.log.Timber

class FavoritesControlsPresenter(
    private val settingsService: SettingsService,
    private val userManager: UserManager,
    private val favoritesInteractor: FavoritesInteractor,
    private val screenChangesNotifier: ScreenChangesNotifier
) : BaseMvpPresenter<FavoritesControlsView>() {

    private val favoritesStateChanges: Observable<Boolean>
    private val newBookmarkNotifications: Observable<Boolean>

    init {
        val favoritesEnabledChanges = settingsService.mapSettings.favoriteEnabled.observe()
        // combineLatest emits only after both the setting and the favorites load have emitted.
        // Example: setting true with empty favorites gives false, so the control is not selected.
        favoritesStateChanges = Observable.combineLatest(favoritesEnabledChanges, favoritesInteractor.loadFavorites(),
            Func2<Boolean, Favorites, Boolean> { favEnabled, favs -> favEnabled && !favs.isEmpty })
        // True only when the current user is User.Authorized and the new-bookmarks setting is
        // true.
        newBookmarkNotifications = Observable.combineLatest(userManager.users().map(Func1<User, Boolean>{ it is User.Authorized }),
            settingsService.newBookmarksSettings.newBookmarks.observe(),
            Func2<Boolean, Boolean, Boolean>{ authorized, hasNewBookmarks -> authorized && hasNewBookmarks })
    }

    override fun onAttach(view: FavoritesControlsView) {
        super.onAttach(view)
        // The distinct key is the screen alone, so a second event for the same screen in a row is
        // dropped, whatever its status. Only START events change visibility; any other status
        // leaves it as it was.
        val viewSubscription = screenChangesNotifier.screenChanges.distinctUntilChanged(Func1<ScreenChange, Screen>{ it.screen })
            .subscribe(Action1<ScreenChange>{ change ->
                // Controls are hidden while one of the listed screens is starting
                if (change.statusChange == ScreenChange.StatusChange.START) {
                    view.setVisible(!controlsHiddenScreens.contains(change.screen))
                }
            })
        addToViewSubscriptions(viewSubscription)
    }

    override fun onViewStart() {
        super.onViewStart()
        // switchMap with first() takes one favorites snapshot per click. A new click drops a load
        // still pending from the previous click.
        val stopSubscription = view.favoriteClicks().switchMap(Func1<Any, Observable<Favorites>>{ favoritesInteractor.loadFavorites().first() })
                .subscribe(Action1<Favorites>{ stops -> onFavoritesToggleClick(stops) }, Action1<Throwable?>{ Timber.e(it) })
        addToStopSubscriptions(stopSubscription)

        // The combined favorites state drives only the control's selected look.
        val stopSubscription2 = favoritesStateChanges.subscribe(Action1<Boolean>{ onFavoritesStateChanged(it) }, Action1<Throwable?>{ Timber.e(it) })
        val stopSubscription3 = newBookmarkNotifications.subscribe(Action1<Boolean>{ onNewBookmarkNotification(it) }, Action1<Throwable?>{ Timber.e(it) })
        addToStopSubscriptions(stopSubscription2, stopSubscription3)
    }

    private fun onFavoritesToggleClick(favorites: Favorites) {
        val favoritesState: LayersChangeShowFavoritesState
        // With no favorites the setting is left untouched and only the hint is shown.
        if (favorites.isEmpty) {
            view.showHint()
            favoritesState = LayersChangeShowFavoritesState.EMPTY
        } else {
            settingsService.mapSettings.favoriteEnabled.update(Func1<Boolean, Boolean> { it.not() })
            // The value is read after update, so it holds the new state. Example: false becomes
            // true, the message is shown and ON is reported.
            val enabled = settingsService.mapSettings.favoriteEnabled.value
            view.setMessageVisible(enabled)
            favoritesState = if (enabled) LayersChangeShowFavoritesState.ON else LayersChangeShowFavoritesState.OFF
        }
        AnalyticsEvents.reportLayersChangeShowFavorites(favoritesState)
    }

    private fun onFavoritesStateChanged(enabled: Boolean) {
        view.setSelected(enabled)
    }

    private fun onNewBookmarkNotification(show: Boolean) {
        // Only reads the attached view; no notification is shown
        view
    }

    companion object {

        /**
         * Screens whose START hides the controls; a START of any other screen shows them again.
         */
        private val controlsHiddenScreens = EnumSet.of(
            Screen.MAP_CONTEXT_MENU,
            Screen.ADD_CHAT,
            Screen.SEARCH_LIST,
            Screen.CARD_SEARCH_RESULT_PLACE,
            Screen.CARD_TRANSPORT,
            Screen.CARD_STOP,
            Screen.CARD_VELOBIKE,
            Screen.CARD_ROAD_EVENT,
            Screen.ROUTE_DETAILS,
            Screen.CARD_ORGANIZATION,
            Screen.CARD_SEARCH_RESULT_ORGANIZATION,
            Screen.CARD_USER_PLACES)
    }
}
