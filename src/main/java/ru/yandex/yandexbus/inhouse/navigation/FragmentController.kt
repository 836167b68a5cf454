package ru.yandex.yandexbus.inhouse.navigation

import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapOwner
import ru.yandex.yandexbus.inhouse.utils.Screen

interface FragmentController {

    fun setScreenStack(screens: List<Screen>)

    val transactionInfo: RootNavigator.TransactionInfo?

    fun openScreen(screen: Screen)

    /**
     * Attaches the map when newIsMap is set (detaches it otherwise), applies activeScreenAction to
     * the current fragment, removes the fragments of screenActionList and adds newScreen; the
     * callback is invoked once the transaction is committed.
     */
    fun performTransition(newIsMap: Boolean,
                          newScreenToAddBelow: Screen?,
                          activeScreenAction: ActiveScreenAction,
                          screenActionList: List<Screen> = emptyList(),
                          newScreenAction: NewScreenAction,
                          newScreen: Screen,
                          newScreenArgs: Args?,
                          animationType: AnimationType,
                          onSuccess: () -> Unit)

    /**
     * Used to decide whether a new stack differs from the current one, so an identical stack need
     * not be rebuilt.
     */
    fun hasSameScreens(activeScreens: List<Screen>, detachedScreens: List<Screen>): Boolean

    val mapOwner: MapOwner

    /**
     * The animation depends on whether the screen above or below is the map, so opening and
     * closing each have map and non-map variants.
     */
    enum class AnimationType {
        NO_ANIMATION,
        OPEN_ABOVE_MAP,
        OPEN_ABOVE_NOT_MAP,
        CLOSE_TO_MAP,
        CLOSE_TO_NOT_MAP
    }

    /**
     * ATTACH_OR_CREATE_AND_ADD reuses an already detached fragment for the screen if one exists,
     * while CREATE_AND_ADD always builds a new one.
     */
    enum class NewScreenAction {
        CREATE_AND_ADD,
        ATTACH_OR_CREATE_AND_ADD
    }

    /**
     * DETACH_IF_EXIST keeps the active fragment for later reattachment, REMOVE discards it, and
     * NOTHING leaves it in place.
     */
    enum class ActiveScreenAction {
        NOTHING,
        DETACH_IF_EXIST,
        REMOVE
    }
}
