/*
 * Keeps the app's back stack of screens as a list of ScreenRecord entries and turns each
 * navigation call into one FragmentController.performTransition call. Each operation works out the
 * screen that should sit below the new one, what happens to the current screen and which screens
 * to remove, and passes a callback. Only inside that callback is the stack changed and the (from,
 * to) pair published on screenTransitions. Most entry points require initialized to be true, and
 * the route setup, deeplink, menu and route-details paths need specialEventsListener assigned.
 * Card-to-card moves, route setup, deeplinks and alarms are special cases built on shared helpers.
 */
package ru.yandex.yandexbus.inhouse.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import kotlinx.android.parcel.Parcelize
import rx.Completable
import rx.subjects.PublishSubject
import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier
import ru.yandex.yandexbus.inhouse.navigation.FragmentController.ActiveScreenAction
import ru.yandex.yandexbus.inhouse.navigation.FragmentController.AnimationType
import ru.yandex.yandexbus.inhouse.navigation.FragmentController.NewScreenAction
import ru.yandex.yandexbus.inhouse.stop.card.StopCardArgs
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardArgs
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.isCard
import ru.yandex.yandexbus.inhouse.utils.isCardOrSearchList
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper
import timber.log.Timber

/**
 * The last record of screensStack is the visible screen; methods that read topScreen assume the
 * stack is not empty.
 */
class RootNavigator(
    val activity: FragmentActivity,
    private val appStateNotifier: AppStateNotifier,
    val fragmentController: FragmentController,
    private val activityLifeCycleProvider: ExtendedLifecycleInfoProvider
) {
    /**
     * Events passed to specialEventsListener. ROUTE_SETUP_OPENED_ABOVE_ROUTE_SETUP is also sent by
     * dismissRouteDetailsIfShown whenever ROUTE_DETAILS is anywhere in the stack.
     */
    enum class SpecialCaseEvent {
        ROUTE_SETUP_OPENED_ABOVE_ROUTE_SETUP,
        OPEN_MENU
    }

    class TransactionInfo(val screen: Screen?, private val topScreen: Screen)

    /**
     * Index 0 is the bottom record and the last index is the visible one. Within this class it is
     * changed only in performTransition callbacks.
     */
    val screensStack = ArrayList<ScreenRecord>()

    /**
     * The first value is null when the stack was empty before the transition.
     */
    val screenTransitions: PublishSubject<Pair<Screen?, Screen?>> = PublishSubject.create()

    /**
     * Throws NoSuchElementException on an empty stack, which is why several methods test isEmpty
     * first.
     */
    val topScreen: Screen
        get() = screensStack.last().screen

    fun currentScreen(): Screen = topScreen

    fun canGoBack() = screensStack.size > 1

    fun openYandexMapsNavigator() {
        YMapsNavigatorHelper.openMasstransit(activity)
    }

    /**
     * checkInitialized throws until this is set to true.
     */
    var initialized = false

    /**
     * Alarm requests arriving here are always handled with reopen set to false.
     */
    fun handleNavigationRequest(navigationRequest: NavigationRequest) {
        checkInitialized()
        when (navigationRequest) {
            is NavigationRequest.AlarmNavigationRequest -> {
                handleAlarmRequest(navigationRequest, reopen = false)
            }
            is NavigationRequest.DeeplinkNavigationRequest -> {
                handleDeeplink(navigationRequest)
            }
            is NavigationRequest.OpenMenuNavigationRequest -> openMenu()
        }
    }

    @MainThread
    fun showScreen(screen: Screen) {
        openScreenWithArgs(screen, null)
    }

    @MainThread
    fun openScreenWithArgs(screen: Screen, args: Args? = null) {
        checkInitialized()

        if (openRouteSetupIfNeeded(screen, args)) {
            return
        }

        if (handleCardToCardTransaction(screen, args)) {
            return
        }

        openScreenAboveCurrent(screen, args)
    }

    @MainThread
    private fun openScreenAboveCurrent(screen: Screen, args: Args?) {
        // Null on an empty stack, so the first screen gets NO_ANIMATION.
        val currentScreen = if (screensStack.isEmpty()) null else topScreen

        // The same screen twice in a row is accepted only for cards and the search list.
        if (currentScreen == screen && !screen.isCardOrSearchList) {
            Timber.e("adding $screen above the same one isn't supported")
            return
        }

        // Over MAP a map or card screen leaves the map untouched. A card or search list over
        // another one replaces it. Anything else detaches the current screen if it exists.
        val activeScreenAction = when {
            currentScreen == Screen.MAP && screen.isMapOrCardScreen -> {
                ActiveScreenAction.NOTHING
            }
            (currentScreen?.isCardOrSearchList ?: false) && screen.isCardOrSearchList -> {
                ActiveScreenAction.REMOVE
            }
            else -> {
                ActiveScreenAction.DETACH_IF_EXIST
            }
        }

        fragmentController.performTransition(
            screen.isMapOrCardScreen,
            currentScreen,
            activeScreenAction,
            emptyList(),
            NewScreenAction.CREATE_AND_ADD,
            screen,
            args,
            getAnimationType(currentScreen, screen, true)
        ) {
            // The record is dropped together with the fragment, so [MAP, A] plus B gives [MAP, B]
            // when REMOVE was chosen.
            if (activeScreenAction == ActiveScreenAction.REMOVE) {
                screensStack.removeAt(screensStack.lastIndex)
            }
            screensStack.add(ScreenRecord(screen, args))
            screenTransitions.onNext(Pair(currentScreen, screen))
        }
    }

    /**
     * When ROUTE_SETUP is already in the stack, everything from its last occurrence up is removed
     * and a new ROUTE_SETUP is created there. Example: [MAP, ROUTE_SETUP, ROUTE_DETAILS] plus
     * ROUTE_SETUP gives routeSetupIndex 1 and index 0. It removes both upper screens, giving [MAP,
     * ROUTE_SETUP]. ROUTE_SETUP must not be the bottom record, because screensStack[index] is
     * read.
     */
    private fun openRouteSetupIfNeeded(screen: Screen, args: Args?): Boolean {
        if (screen != Screen.ROUTE_SETUP || !containsScreen(Screen.ROUTE_SETUP)) return false

        val routeSetupIndex = screensStack.indexOfLast { it.screen == Screen.ROUTE_SETUP }
        val index = routeSetupIndex - 1

        val screensToRemove = screensStack.asSequence()
            .drop(index + 1)
            .map { it.screen }
            .toList()
        val currentScreen = topScreen
        fragmentController.performTransition(
            false,
            screensStack[index].screen,
            ActiveScreenAction.NOTHING,
            screensToRemove,
            NewScreenAction.CREATE_AND_ADD,
            screen,
            args,
            getAnimationType(currentScreen, screen, false)
        ) {
            screensStack.removeScreensFrom(index + 1)
            screensStack.add(ScreenRecord(screen, args))
            screenTransitions.onNext(currentScreen to screen)
            specialEventsListener(SpecialCaseEvent.ROUTE_SETUP_OPENED_ABOVE_ROUTE_SETUP)
        }

        return true
    }

    /**
     * Returns true whenever both the top and the new screen are cards. isPair tells whether the
     * top two records are a transport/stop pair. If they are not, a new pair member is pushed
     * above and any other card replaces the top. If they are, both pair cards are dropped and the
     * new card opens above the record below them.
     */
    private fun handleCardToCardTransaction(screen: Screen, args: Args?): Boolean {
        if (screensStack.isEmpty()) return false
        if (!topScreen.isCard() || !screen.isCard()) return false

        val newRecord = ScreenRecord(screen, args)
        val isPair = isTransportStopCardPair(screensStack.getLastItem(), screensStack.last())
        when {
            !isPair && isTransportStopCardPair(screensStack.last(), newRecord) ->
                openScreenAboveCurrent(screen, args)
            !isPair -> openScreenAndReplace(screen, args)
            else -> {
                val currentScreen = topScreen
                // Example: [MAP, CARD_TRANSPORT, CARD_STOP opened from it] plus a card gives MAP
                // here, and the stack becomes [MAP, new card].
                val newScreenToAddBelow = screensStack[screensStack.lastIndex - 2].screen

                fragmentController.performTransition(
                    true,
                    newScreenToAddBelow,
                    ActiveScreenAction.NOTHING,
                    listOf(currentScreen, screensStack.getLastItem().screen),
                    NewScreenAction.CREATE_AND_ADD,
                    screen,
                    args,
                    getAnimationType(topScreen, screen, true)
                ) {
                    screensStack.removeAt(screensStack.lastIndex)
                    screensStack.removeAt(screensStack.lastIndex)
                    screensStack.add(ScreenRecord(screen, args))
                    screenTransitions.onNext(currentScreen to screen)
                }
            }
        }
        return true
    }

    /**
     * The older screens' navigation: opens the screen as openScreenWithArgs does, once the
     * returned Completable is subscribed to.
     */
    @JvmOverloads
    fun navigateTo(screen: Screen, args: Args? = null): Completable =
        Completable.fromAction { openScreenWithArgs(screen, args) }

    /**
     * Opens the request's screens in their order with their args, once subscribed to; a request
     * that resets the back stack first goes back to the bottom screen.
     */
    fun navigate(request: NavRequest): Completable = Completable.fromAction {
        // Path segments must be Screen enum names; Screen.valueOf throws IllegalArgumentException
        // on any other. Each screen then runs its own transition in path order.
        val uri = request.uriBuilder.build()
        // The canGoBack check skips the rewind when only the bottom screen exists.
        if (uri.getBooleanQueryParameter("reset_backstack", false) && canGoBack()) {
            goBackToScreen(screensStack.first().screen)
        }
        uri.pathSegments.map { Screen.valueOf(it) }.forEach { openScreenWithArgs(it, request.argsByScreen[it]) }
    }

    @MainThread
    fun openScreenAndReplace(screen: Screen, args: Args?) {
        checkInitialized()

        if (openRouteSetupIfNeeded(screen, args)) {
            return
        }

        val screenToAddBelow = if (screensStack.size >= 2) screensStack.getLastItem().screen else null
        val previousScreen = if (screensStack.isEmpty()) null else topScreen

        fragmentController.performTransition(
            screen.isMapOrCardScreen,
            screenToAddBelow,
            ActiveScreenAction.REMOVE,
            emptyList(),
            NewScreenAction.CREATE_AND_ADD,
            screen,
            args,
            getAnimationType(previousScreen, screen, true)
        ) {
            screensStack.removeAt(screensStack.lastIndex)
            screensStack.add(ScreenRecord(screen, args))
            screenTransitions.onNext(previousScreen to screen)
        }
    }

    @MainThread
    fun openCardOnMap(screen: Screen, args: Args?) {
        checkInitialized()
        // Only cards and SEARCH_LIST are accepted here.
        if (!screen.isCard() && screen != Screen.SEARCH_LIST) throw IllegalArgumentException("Screen is not a card: $screen")

        // Every non-MAP record is removed, so [MAP, ROUTE_SETUP, CARD_STOP] plus CARD_TRANSPORT
        // becomes [MAP, CARD_TRANSPORT].
        val screenActionList = screensStack.asSequence()
            .filter { it.screen != Screen.MAP }
            .map { it.screen }
            .toList()
        val currentScreen = topScreen
        fragmentController.performTransition(
            true,
            Screen.MAP,
            ActiveScreenAction.NOTHING,
            screenActionList,
            NewScreenAction.CREATE_AND_ADD,
            screen,
            args,
            getAnimationType(currentScreen, screen, false)
        ) {
            screensStack.removeAll { it.screen != Screen.MAP }
            screensStack.add(ScreenRecord(screen, args))
            screenTransitions.onNext(currentScreen to screen)
        }
    }

    @MainThread
    fun finishActivity(): Boolean {
        activity.finish()
        return true
    }

    @MainThread
    fun goBack(): Boolean {
        checkInitialized()

        if (screensStack.size <= 1) return false

        val previousScreen = topScreen
        val newScreenRecord = screensStack.getLastItem()
        val newScreenToAddBelow = if (screensStack.size >= 3) screensStack[screensStack.lastIndex - 2].screen else null
        fragmentController.performTransition(
            newScreenRecord.screen == Screen.MAP || newScreenRecord.screen.isMapOrCardScreen,
            newScreenToAddBelow,
            ActiveScreenAction.REMOVE,
            emptyList(),
            NewScreenAction.ATTACH_OR_CREATE_AND_ADD,
            newScreenRecord.screen,
            newScreenRecord.args,
            getAnimationType(previousScreen, newScreenRecord.screen, false)
        ) {
            screensStack.removeAt(screensStack.lastIndex)
            screenTransitions.onNext(previousScreen to newScreenRecord.screen)
        }
        return true
    }

    @MainThread
    fun goBackToScreen(screen: Screen) {
        checkInitialized()

        val newScreenRecordIndex = screensStack.indexOfLast { it.screen == screen }
        if (newScreenRecordIndex == -1) {
            throw IllegalStateException("Can't go back to $screen, it is not in screens stack")
        }

        val newScreenRecord = screensStack[newScreenRecordIndex]
        val previousScreen = topScreen
        val newScreenToAddBelow = if (newScreenRecordIndex > 0) screensStack[newScreenRecordIndex - 1].screen else null
        val screenActionList = screensStack.asSequence()
            .drop(newScreenRecordIndex + 1)
            .map { it.screen }
            .toList()

        fragmentController.performTransition(
            screen.isMapOrCardScreen,
            newScreenToAddBelow,
            ActiveScreenAction.NOTHING,
            screenActionList,
            NewScreenAction.ATTACH_OR_CREATE_AND_ADD,
            newScreenRecord.screen,
            newScreenRecord.args,
            getAnimationType(previousScreen, newScreenRecord.screen, false)
        ) {
            screensStack.removeScreensFrom(newScreenRecordIndex + 1)
            screenTransitions.onNext(previousScreen to newScreenRecord.screen)
        }
    }

    @MainThread
    fun goBackToMap() {
        checkInitialized()

        // Map-like means MAP, SEARCH_LIST or ROUTE_DETAILS, and records equal to the top screen
        // are skipped. Example: [MAP, ROUTE_SETUP, ROUTE_DETAILS, CARD_STOP] gives index 2. Such a
        // record must exist, since index -1 makes the next line throw.
        val mapIndex = screensStack.indexOfLast { it.screen != topScreen && it.screen.isMapLikeScreen }
        val newScreenRecord = screensStack[mapIndex]
        val previousScreen = topScreen
        val newScreenToAddBelow = if (mapIndex > 0) screensStack[mapIndex - 1].screen else null
        val screenActionList = screensStack.asSequence()
            .drop(mapIndex + 1)
            .map { it.screen }
            .toList()

        fragmentController.performTransition(
            true,
            newScreenToAddBelow,
            ActiveScreenAction.NOTHING,
            screenActionList,
            NewScreenAction.ATTACH_OR_CREATE_AND_ADD,
            newScreenRecord.screen,
            newScreenRecord.args,
            getAnimationType(previousScreen, newScreenRecord.screen, false)
        ) {
            // Removing from the top down keeps the lower indices valid while looping.
            for (i in screensStack.lastIndex downTo mapIndex + 1) {
                screensStack.removeAt(i)
            }
            screenTransitions.onNext(previousScreen to newScreenRecord.screen)
        }
    }

    val isCardShown: Boolean
        get() {
            // While a transaction is pending, its target screen decides. Otherwise the top record
            // is checked.
            val transactionInfo = fragmentController.transactionInfo
            if (transactionInfo != null) {
                return transactionInfo.screen?.isCard() ?: false
            }
            // A single bottom record never counts as a shown card.
            return if (screensStack.size >= 2) screensStack.last().screen.isCard() else false
        }

    fun runWithActivity(action: FragmentActivity.() -> Unit) {
        action(activity)
    }

    val isUserInApp: Boolean get() = activityLifeCycleProvider.isLifecycleActive()

    fun containsScreen(screen: Screen) = screensStack.any { it.screen == screen }

    /** A card opened above another screen than the bottom one shows a back arrow instead of a close cross. */
    fun shouldShowHeader() = screensStack.size > 2

    /**
     * An empty deeplink returns to MAP, and goBackToScreen throws if MAP is absent. Otherwise the
     * records replace everything above the bottom record.
     */
    private fun handleDeeplink(deeplinkRequest: NavigationRequest.DeeplinkNavigationRequest) {
        dismissRouteDetailsIfShown()
        if (deeplinkRequest.screenRecords.isEmpty()) {
            if (topScreen != Screen.MAP) {
                goBackToScreen(Screen.MAP)
            }
        } else {
            openSeveralScreens(deeplinkRequest.screenRecords, keepRoot = true)
        }
    }

    /**
     * OPEN_MENU is sent after the return to MAP has been requested.
     */
    private fun openMenu() {
        dismissRouteDetailsIfShown()
        if (topScreen != Screen.MAP) {
            goBackToScreen(Screen.MAP)
        }
        specialEventsListener(SpecialCaseEvent.OPEN_MENU)
    }

    private fun dismissRouteDetailsIfShown() {
        if (containsScreen(Screen.ROUTE_DETAILS)) {
            specialEventsListener(SpecialCaseEvent.ROUTE_SETUP_OPENED_ABOVE_ROUTE_SETUP)
        }
    }

    /**
     * Runs one transition for the whole list: only the last record's fragment is created, while
     * the others only enter the stack. They are attached or created later on going back. With
     * keepRoot, everything above the bottom record is removed; otherwise the records go on top of
     * the current stack. Records must not be empty, as last() throws.
     */
    private fun openSeveralScreens(records: List<ScreenRecord>, keepRoot: Boolean) {
        val screenActionList =
            if (keepRoot) {
                screensStack.asSequence()
                    .drop(1)
                    .map { it.screen }
                    .toList()
            } else {
                emptyList()
            }
        val newScreenToAddBelow =
            if (records.size > 1) records.getLastItem().screen else if (keepRoot) Screen.MAP else topScreen
        val lastScreenRecord = records.last()
        val currentScreen = topScreen
        fragmentController.performTransition(
            lastScreenRecord.screen.isMapOrCardScreen,
            newScreenToAddBelow,
            ActiveScreenAction.NOTHING,
            screenActionList,
            NewScreenAction.CREATE_AND_ADD,
            lastScreenRecord.screen,
            lastScreenRecord.args,
            getAnimationType(topScreen, lastScreenRecord.screen, true)
        ) {
            if (keepRoot) {
                screensStack.removeScreensFrom(1)
            }
            screensStack.addAll(records)
            screenTransitions.onNext(currentScreen to lastScreenRecord.screen)
        }
    }

    /**
     * With reopen, nothing happens if ROUTE_DETAILS is already in the stack. For autoStart, the
     * screens open if absent, else goBackToMap leaves ROUTE_DETAILS on top. A plain request pushes
     * both screens over the current stack.
     */
    fun handleAlarmRequest(alarmNavigationRequest: NavigationRequest.AlarmNavigationRequest, reopen: Boolean) {
        if (reopen) {
            if (containsScreen(Screen.ROUTE_DETAILS)) return
            openAlarmScreens(alarmNavigationRequest, true)
        } else if (alarmNavigationRequest.autoStart) {
            if (!containsScreen(Screen.ROUTE_DETAILS)) {
                openAlarmScreens(alarmNavigationRequest, true)
            } else if (topScreen != Screen.ROUTE_DETAILS) {
                goBackToMap()
            }
        } else {
            openAlarmScreens(alarmNavigationRequest, false)
        }
    }

    /**
     * Example with keepRoot on [MAP, CARD_STOP]: CARD_STOP is removed, ROUTE_DETAILS is created
     * over ROUTE_SETUP, and the stack becomes [MAP, ROUTE_SETUP, ROUTE_DETAILS].
     */
    private fun openAlarmScreens(alarmNavigationRequest: NavigationRequest.AlarmNavigationRequest, keepRoot: Boolean) {
        openSeveralScreens(listOf(
            ScreenRecord(Screen.ROUTE_SETUP, alarmNavigationRequest.routeSetupArgs),
            ScreenRecord(Screen.ROUTE_DETAILS, alarmNavigationRequest.routeDetailsArgs)
        ), keepRoot)
    }

    fun checkInitialized() {
        if (!initialized) throw IllegalArgumentException("RootNavigator is not initialized yet!")
    }

    /**
     * Parcelable so the stack can be stored in a Bundle; equality compares screen and args.
     */
    @Parcelize
    data class ScreenRecord(val screen: Screen, val args: Args?) : Parcelable

    class SavedState(
        val screensStack: ArrayList<ScreenRecord>
    ) {
        companion object {
            /**
             * A null bundle gives null; a bundle without KEY_SCREENS_STACK throws
             * NullPointerException through the !! operator.
             */
            fun restoreFromBundle(bundle: Bundle?) =
                bundle?.let { RootNavigator.SavedState(bundle.getParcelableArrayList(KEY_SCREENS_STACK)!!) }

        }
    }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var specialEventsListener: (SpecialCaseEvent) -> Unit

    companion object {
        private const val KEY_SCREENS_STACK = "key_screens_stack"

        // Returns the item just below the last one
        private fun <T> List<T>.getLastItem() = this[this.lastIndex - 1]

        /**
         * The local names are used as they stand: the first flag is true when the previous screen
         * is neither map-like nor a card, and the second when the new one is neither. Example:
         * opening such a screen over MAP gives OPEN_ABOVE_MAP, going back from it to MAP gives
         * CLOSE_TO_MAP, and MAP to a card gives NO_ANIMATION.
         */
        private fun getAnimationType(previousScreen: Screen?, newScreen: Screen, add: Boolean): AnimationType {
            if (previousScreen == null) return AnimationType.NO_ANIMATION

            val openAboveMapOrCard = !previousScreen.isMapLikeScreen && !previousScreen.isCard()
            val screenToSwitchIsMapOrCard = !newScreen.isMapLikeScreen && !newScreen.isCard()
            return when {
                openAboveMapOrCard && screenToSwitchIsMapOrCard ->
                    if (add) AnimationType.OPEN_ABOVE_NOT_MAP else AnimationType.CLOSE_TO_NOT_MAP
                screenToSwitchIsMapOrCard && add -> AnimationType.OPEN_ABOVE_MAP
                openAboveMapOrCard && !add -> AnimationType.CLOSE_TO_MAP
                else -> AnimationType.NO_ANIMATION
            }
        }

        /**
         * True only when the second card was opened from the first, as its args' fromTransportCard
         * or fromStopCard flag shows.
         */
        private fun isTransportStopCardPair(first: ScreenRecord, second: ScreenRecord): Boolean {
            val transportToStop =
                first.screen == Screen.CARD_TRANSPORT && second.screen == Screen.CARD_STOP && (second.args as? StopCardArgs)?.fromTransportCard == true
            val stopToTransport =
                first.screen == Screen.CARD_STOP && second.screen == Screen.CARD_TRANSPORT && (second.args as? TransportCardArgs)?.fromStopCard == true
            return transportToStop || stopToTransport
        }

        /**
         * Passed as the first argument of most performTransition calls.
         */
        val Screen.isMapOrCardScreen: Boolean
            get() = this == Screen.MAP || this == Screen.SEARCH_LIST || this == Screen.ROUTE_DETAILS || this.isCard()

        private val Screen.isMapLikeScreen: Boolean
            get() = this == Screen.MAP || this == Screen.SEARCH_LIST || this == Screen.ROUTE_DETAILS

        /**
         * Clearing the subList view removes index through the end in place; index equal to size
         * removes nothing.
         */
        private fun MutableList<ScreenRecord>.removeScreensFrom(index: Int) {
            this.subList(index, this.size).clear()
        }
    }
}
