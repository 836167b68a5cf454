/*
 * Moves the app's single fragment container between screens, using one FragmentManager transaction
 * per call. performTransition builds that transaction in a fixed order. It handles the fragment
 * now in the container, removes the listed screens, attaches or detaches the map fragment, then
 * attaches or creates the target and sets the animation. Fragments are looked up by a tag equal to
 * Screen.toString(). openScreen adds the first screen once, and it must run before any transition.
 * While a transition executes, transactionInfo holds its from/to pair, and hasSameScreens lets
 * callers compare their expected stack with the manager's state.
 */
package ru.yandex.yandexbus.inhouse.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapOwner
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import timber.log.Timber

class FragmentControllerImpl(
        private val fragmentManager: FragmentManager,
        private val fragmentScreenCreator: FragmentScreenCreator,
        private val animationCover: View
) : FragmentController {

    /**
     * Every screen fragment is added to this container, so the fragment it reports is treated as
     * the current screen.
     */
    private val containerId: Int = R.id.fragment_container
    /**
     * Set by openScreen. After that, a further openScreen call fails its require check.
     */
    private var initialized: Boolean = false

    /**
     * The !! throws if no fragment carries the map tag. Inside performTransition, that exception
     * ends in the catch block.
     */
    private val mapFragment: Fragment
        get() = fragmentManager.findFragmentByTag(Screen.MAP.toString())!!

    override fun getMapOwner(): MapOwner = mapFragment as MapOwner

    /**
     * Non-null only from just before commit until pending transactions have run. Code called while
     * the transaction runs can therefore read which screens the transition connects.
     */
    private var transactionInfo: RootNavigator.TransactionInfo? = null
    override fun getTransactionInfo() = transactionInfo

    override fun performTransition(
            attachMap: Boolean,
            currentScreen: Screen?,
            activeScreenAction: FragmentController.ActiveScreenAction,
            screensToRemove: List<Screen>,
            newScreenAction: FragmentController.NewScreenAction,
            newScreen: Screen,
            args: Args?,
            animationType: FragmentController.AnimationType,
            onSuccess: () -> Unit
    ) {

        // Any failure, such as REMOVE with an empty container or a missing map fragment, is logged
        // and swallowed. In that case onSuccess is not called.
        try {
            val transaction = fragmentManager.beginTransaction()
            val currentFragment = fragmentManager.findFragmentById(containerId) as? BaseFragment
            when (activeScreenAction) {
                FragmentController.ActiveScreenAction.DETACH_IF_EXIST -> {
                    if (currentFragment != null) {
                        transaction.detach(currentFragment)
                    }
                }
                // REMOVE needs a fragment in the container. If there is none, the !! throws and
                // the whole transition is abandoned.
                FragmentController.ActiveScreenAction.REMOVE -> transaction.remove(currentFragment!!)
                FragmentController.ActiveScreenAction.NOTHING -> Unit
            }

            // Screens that have no fragment are skipped without error.
            screensToRemove.forEach { screen ->
                fragmentManager.findFragmentByTag(screen.toString())?.let { transaction.remove(it) }
            }

            val mapFragment = mapFragment
            // The map is toggled only when its state differs from what is wanted, so one
            // transaction never attaches or detaches it twice.
            if (attachMap && mapFragment.isDetached) {
                transaction.attach(mapFragment)
            } else if (!attachMap && !mapFragment.isDetached) {
                transaction.detach(mapFragment)
            }

            val newFragment = when (newScreenAction) {
                FragmentController.NewScreenAction.ATTACH_OR_CREATE_AND_ADD -> {
                    // If a fragment for this screen already exists, it is reused and args are
                    // ignored. An already attached fragment is left unchanged.
                    val screenFragment = fragmentManager.findFragmentByTag(newScreen.toString()) as? BaseFragment
                    if (screenFragment != null) {
                        if (screenFragment.isDetached) {
                            transaction.attach(screenFragment)
                        }
                        screenFragment
                    } else {
                        val newFragment = FragmentScreenCreator.createFragment(newScreen, args) as BaseFragment
                        transaction.add(containerId, newFragment, newScreen.toString())
                        newFragment
                    }
                }
                // Always builds a fresh instance from args, whether or not a fragment with this
                // tag already exists.
                FragmentController.NewScreenAction.CREATE_AND_ADD -> {
                    val newFragment = FragmentScreenCreator.createFragment(newScreen, args) as BaseFragment
                    transaction.add(containerId, newFragment, newScreen.toString())
                    newFragment
                }

            }

            when (animationType) {
                // When opening above the map, the show-map flag is cleared on the outgoing
                // fragment. When closing to the map, it is cleared on the incoming fragment.
                FragmentController.AnimationType.OPEN_ABOVE_MAP -> {
                    transaction.setTransition(TRANSIT_FRAGMENT_OPEN)
                    currentFragment?.setShowMapFlag(false)
                }
                FragmentController.AnimationType.CLOSE_TO_MAP -> {
                    transaction.setTransition(TRANSIT_FRAGMENT_CLOSE)
                    newFragment.setShowMapFlag(false)
                }
                FragmentController.AnimationType.OPEN_ABOVE_NOT_MAP -> {
                    transaction.setTransition(TRANSIT_FRAGMENT_OPEN)
                    // The cover stays visible until the new fragment runs its transition result
                    // actions. If the transition fails, the catch block hides it.
                    animationCover.setVisible(true)
                    newFragment.addTransitionResultAction { animationCover.setVisible(false) }
                }
                FragmentController.AnimationType.CLOSE_TO_NOT_MAP -> {
                    transaction.setTransition(TRANSIT_FRAGMENT_CLOSE)
                    animationCover.setVisible(true)
                    newFragment.addTransitionResultAction { animationCover.setVisible(false) }
                }
                FragmentController.AnimationType.NO_ANIMATION -> Unit
            }

            // Set before commit so it is already readable while the transaction executes.
            transactionInfo = RootNavigator.TransactionInfo(currentScreen, newScreen)
            transaction.commit()
            // Runs it now, so the next transition reads the container as it is. A screen that opens
            // another while it starts is inside the manager's own run: this one then runs after it.
            try { fragmentManager.executePendingTransactions() } catch (ex: IllegalStateException) { Timber.d(ex) }
            // Cleared here and also in the catch block, so a pair never outlives its transition.
            transactionInfo = null
            onSuccess()
        } catch (ex: Throwable) {
            Timber.d(ex)
            transactionInfo = null
            // Hides the cover in case a NOT_MAP animation showed it before the failure.
            animationCover.setVisible(false)
        }
    }

    override fun openScreen(screen: Screen) {
        // A second call throws IllegalArgumentException.
        require(!initialized) { "initial screen has already been added" }

        // If a fragment with this tag already exists, nothing is added, but initialized is still
        // set. commitNow runs synchronously, so the fragment is in place when the method returns.
        if (fragmentManager.findFragmentByTag(screen.toString()) == null) {
            fragmentManager.beginTransaction()
                    .apply {
                        val newFragment = FragmentScreenCreator.createFragment(screen, null)
                        add(containerId, newFragment, screen.toString())
                    }
                    .commitNow()
        }

        initialized = true
    }

    /**
     * Removes the fragment of each listed screen that exists and adds nothing. commit is
     * asynchronous, so the removals take effect on a later pass of the manager.
     */
    override fun setScreenStack(screens: List<Screen>) {
        fragmentManager.beginTransaction()
                .apply {
                    screens.forEach { screen ->
                        val fragment = fragmentManager.findFragmentByTag(screen.toString())
                        fragment?.let { remove(it) }
                    }
                }
                .commit()
    }

    /**
     * True only when every active screen has an attached fragment and every detached screen has a
     * detached one. Other fragments are not checked, and empty lists give true. For example,
     * active [MAP] with the map fragment detached gives false.
     */
    override fun hasSameScreens(activeScreens: List<Screen>, detachedScreens: List<Screen>): Boolean {
        val findActiveFragment = { screenName: String -> fragmentManager.findFragmentByTag(screenName) }

        return activeScreens.map { it.toString() }.all {
            val fragment = findActiveFragment(it)
            fragment != null && !fragment.isDetached
        } && detachedScreens.map { it.toString() }.all {
            val fragment = findActiveFragment(it)
            fragment != null && fragment.isDetached
        }
    }
}
