/*
 * Drives the side drawer menu. While the presenter lives, it combines the current user, obtained
 * awards, current city and promo-code availability into a ViewState held in a BehaviorSubject.
 * While a view is attached, it renders that state, sets swipe from the top screen and the showcase
 * card state, and turns menu actions into navigation and analytics calls. markRestored must run
 * for any state to reach the view. Closing clicks push a flag into closeMenuSignal, which reaches
 * the view's updateLocked after a 50 ms timer.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.account.achievements.Achievement
import ru.yandex.yandexbus.inhouse.account.achievements.AchievementsModel
import ru.yandex.yandexbus.inhouse.badge.UnvisitedPromocodesNotificationSource
import ru.yandex.yandexbus.inhouse.extensions.combineLatest
import ru.yandex.yandexbus.inhouse.feature.Feature
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.award.AwardService
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardContract
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardService
import ru.yandex.yandexbus.inhouse.utils.Screen

import rx.Observable
import rx.Subscription
import rx.functions.Func2
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class DrawerPresenter(
    private val userManager: UserManager,
    private val achievementsRepo: AwardService,
    internal val navigator: DrawerNavigator,
    private val screenChangesNotifier: ScreenChangesNotifier,
    private val featureManager: FeatureManager,
    private val regionSettings: RegionSettings,
    internal val analyticsSender: DrawerAnalyticsSender,
    private val rootNavigator: RootNavigator,
    private val promocodesNotificationSource: UnvisitedPromocodesNotificationSource,
    schedulerProvider: SchedulerProvider,
    private val showcaseCardService: ShowcaseCardService
) : BaseMvpPresenter<DrawerContract.View>() {

    /**
     * Keeps the latest state, so a view attached later renders at once; it is fed only by the
     * combined stream started in markRestored.
     */
    private val viewState = BehaviorSubject.create<DrawerContract.ViewState>()
    /**
     * Carries the skipUpdateLocked flag of each click that closes the menu; it is read only by the
     * switchMap in onAttach.
     */
    private val closeMenuSignal = PublishSubject.create<Boolean>()
    /**
     * A cold timer, so each subscription starts a fresh 50 ms wait; under switchMap a newer signal
     * drops the pending one.
     */
    private val delay = Observable.timer(50, TimeUnit.MILLISECONDS, schedulerProvider.main)
    /**
     * Caches the latest user so click handlers can read value at once; value stays null until
     * userManager.users() first emits.
     */
    private val currentUser = BehaviorSubject.create<User>()

    /**
     * Passes on only changes of the badge flag; states with badge values false, false, true yield
     * false, true.
     */
    val menuButtonBadgeVisibility: Observable<Boolean> = viewState
        .map { it.promoCodesBadgeVisible }
        .distinctUntilChanged()

    /**
     * combineLatest emits nothing until the user, awards and city have each emitted;
     * startWith(false) keeps promo availability from holding back the first state.
     */
    override fun markRestored() {
        super.markRestored()
        addToDestroySubscriptions(
            userManager.users().subscribe { currentUser.onNext(it) },
            combineLatest(currentUser, achievementsRepo.obtainedAwards, regionSettings.regionProperty.observeCurrentCity(),
                promocodesNotificationSource.availability.startWith(false)
            )
                .subscribe {
                    // first to fourth follow the argument order: user, awards list, city, promo
                    // flag.
                    viewState.onNext(createViewState(it.first, it.second, it.third, it.fourth))
                }
        )
    }

    override fun onAttach(view: DrawerContract.View) {
        super.onAttach(view)
        // Each subscription here is tied to the attached view. The combined stream only sets swipe
        // after a screen START has arrived, while the cardStates subscriptions read the root
        // navigator's top screen, so a card change also updates swipe without a new screen change.
        addToViewSubscriptions(
            viewState
                .distinctUntilChanged()
                .subscribe { attachedView.render(it) },

            Observable.combineLatest(screenChangesNotifier.screenChanges
                .filter { it.statusChange == ScreenChange.StatusChange.START },
                showcaseCardService.cardStates,
                Func2<ScreenChange, ShowcaseCardContract.CardState, Boolean> { screenChange, cardState ->
                    return@Func2 cardState != ShowcaseCardContract.CardState.EXPANDED && screenChange.screen === Screen.MAP
                }).subscribe { isSwipeEnabled -> attachedView.setSwipeEnabled(isSwipeEnabled) },

            showcaseCardService.cardStates.subscribe { attachedView.setSwipeEnabled(it != ShowcaseCardContract.CardState.EXPANDED && navigator.rootNavigator.topScreen === Screen.MAP) },

            showcaseCardService.cardStates.subscribe { attachedView.setSwipeEnabled(it != ShowcaseCardContract.CardState.EXPANDED && navigator.rootNavigator.topScreen === Screen.MAP) },

            attachedView.actions()
                .filter { navigator.rootNavigator.topScreen === Screen.MAP }
                .subscribe { action ->
                    // The flag is what gets sent to closeMenuSignal when the menu should close
                    var skipUpdateLocked = false
                    // Stays true in every branch except login and avatar, where
                    // loginIfUnauthorized decides.
                    var shouldClose = true
                    if (action is DrawerContract.Action.AchievementsClick) {
                        DrawerAnalyticsSender.trackFeedbackOpened()
                        // Any user that is not Authorized, including a null value before the first
                        // emission, gets the OUR_MAN details; the returned observable is
                        // subscribed here and not kept.
                        if (currentUser.value !is User.Authorized) {
                            navigator.achievementsNavigator.openAchievementDetails(AchievementsModel(Achievement.OUR_MAN, true)).subscribe()
                        } else {
                            navigator.rootNavigator.showScreen(Screen.ACCOUNT_AWARDS)
                            skipUpdateLocked = true
                        }
                    } else if (action is DrawerContract.Action.SettingsClick) {
                        DrawerAnalyticsSender.trackFavoritesOpened()
                        navigator.rootNavigator.showScreen(Screen.SETTINGS)
                        skipUpdateLocked = true
                    } else if (action is DrawerContract.Action.TopUpClick) {
                        DrawerAnalyticsSender.trackRegionalMenuMoscowTap()
                        navigator.rootNavigator.showScreen(Screen.TOP_UP_TRAVEL_CARDS)
                        skipUpdateLocked = true
                    } else if (action is DrawerContract.Action.PassengerInfoClick) {
                        DrawerAnalyticsSender.trackRegionalMenuSpbTap()
                        navigator.rootNavigator.showScreen(Screen.PASSENGER_INFO)
                        skipUpdateLocked = true
                    } else if (action is DrawerContract.Action.PromoCodesClick) {
                        DrawerAnalyticsSender.trackSettingsOpened()
                        navigator.rootNavigator.showScreen(Screen.PROMOCODES)
                        skipUpdateLocked = true
                    } else if (action is DrawerContract.Action.FavoritesClick) {
                        analyticsSender.onFavoritesOpened()
                        navigator.rootNavigator.showScreen(Screen.FAVORITES)
                        skipUpdateLocked = true
                    } else if (action is DrawerContract.Action.BetaTestClick) {
                        navigator.toBetaTest()
                        skipUpdateLocked = true
                    } else if (action is DrawerContract.Action.FeedbackClick) {
                        DrawerAnalyticsSender.trackPromoCodesOpened()
                        // The feature flag chooses between the feedback screen and the
                        // error-report screen; the menu closes with the flag false in both cases.
                        if (featureManager.isFeatureEnabled(Feature.NEW_FROM_FEEDBACK)) {
                            navigator.toFeedback()
                        } else {
                            navigator.toReportError()
                        }
                    } else if (action is DrawerContract.Action.LoginClick || action is DrawerContract.Action.AvatarClick) {
                        // An authorized user tapping login or the avatar gets false back, so the
                        // menu stays open.
                        shouldClose = loginIfUnauthorized()
                    } else if (action is DrawerContract.Action.LogoutClick) {
                        // The menu still closes with the flag false while the confirmation dialog
                        // is shown.
                        showLogoutConfirmationDialog()
                    } else {
                        // Any other action closes the menu with the flag true.
                        skipUpdateLocked = true
                    }

                    // The switchMap below means only the last of several quick closes reaches
                    // updateLocked.
                    if (shouldClose) {
                        closeMenuSignal.onNext(skipUpdateLocked)
                    }
                },
            // Only the latest close request reaches the view, after a short delay
            closeMenuSignal.switchMap { x -> delay.map { x } }
                .subscribe { attachedView.updateLocked(it) },
            attachedView.events().filter { it === DrawerContract.DrawerEvent.DrawerOpened }
                .subscribe {
                    // first() takes the state current at opening once; the subscription is held
                    // until destroy, not detach.
                    addToDestroySubscriptions(
                        viewState.first().subscribe(analyticsSender::onDrawerOpened)
                    )
                    // Each opening adds one more back-to-map watcher to the view subscriptions.
                    addToViewSubscriptions(reportMetricWhenBackToMap())
                }
        )
    }

    fun openMenu() {
        // Needs an attached view.
        attachedView.openDrawer()
    }

    private fun loginIfUnauthorized(): Boolean {
        // Returns true only when the user is Unauthorized and the login screen was opened; a null
        // user also gives false.
        if (currentUser.value is User.Unauthorized) {
            DrawerAnalyticsSender.trackAchievementsOpened()
            navigator.toLoginScreen()
            return true
        }
        return false
    }

    private fun showLogoutConfirmationDialog() {
        if (currentUser.value is User.Authorized) {
            // logout runs on each item the dialog stream emits; its errors go to the empty handler
            // and are dropped.
            addToViewSubscriptions(navigator.showLogoutConfirmationDialog()
                .subscribe({ logout() }, {}))
        }
    }

    /**
     * Reports back-to-map once, on whichever comes first: the drawer closing, or a START of the
     * MAP screen after the first screen-change item is skipped.
     */
    private fun reportMetricWhenBackToMap(): Subscription {
        return Observable.merge(
                attachedView.events().filter { it === DrawerContract.DrawerEvent.DrawerClosed },
                screenChangesNotifier.screenChanges.skip(1).filter{ screenChange ->
                    screenChange.screen === Screen.MAP &&
                    screenChange.statusChange === ScreenChange.StatusChange.START
                }
            )
            .take(1)
            .subscribe { analyticsSender.onBackToMap() }
    }

    internal fun logout() {
        // Does nothing unless the user is Authorized; the logout result is not observed.
        if (currentUser.value is User.Authorized) {
            DrawerAnalyticsSender.trackLogoutTap()
            userManager.logoutCurrent().subscribe()
        }
    }

    private companion object {
        private fun createViewState(
            currentUser: User,
            achievements: List<AchievementsModel>,
            regionInfo: CityLocationInfo,
            promocodesVisible: Boolean): DrawerContract.ViewState {
            // Region id 6 sets the isMoscow flag and 19 sets isSpb; any other id leaves both
            // false.
            val isMoscow = regionInfo.id == 6
            val isSpb = regionInfo.id == 19

            // Only an Authorized user yields name and avatar; any other user gives null user info.
            val userInfo = if (currentUser is User.Authorized)
                DrawerContract.UserInfo(currentUser.displayName, currentUser.avatar)
            else
                null

            // Only the number of obtained awards is passed on, so three awards show as 3.
            return DrawerContract.ViewState(
                userInfo,
                achievements.size,
                isMoscow,
                isSpb,
                promocodesVisible)
        }
    }
}
