/*
 * Links a card view's toolbar alpha stream to the status bar: the controller is first set to a
 * tinted style, then each emitted alpha blends the status bar colour. One entry point registers
 * the subscription on the presenter; the other returns it to the caller.
 */
@file:JvmName("BaseCardViewKt")

package ru.yandex.yandexbus.inhouse.common.cards

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController

import rx.Subscription

/**
 * Java callers also get a two-argument overload with forceDark false.
 */
@JvmOverloads
fun <V : BaseCardView> BasePresenter<V>.manageStatusBarTransparencyForView(view: V,
                                                                           statusBarController: StatusBarController,
                                                                           forceDark: Boolean = false) {
    // This style is applied again inside the helper, so it happens twice on this path.
    statusBarController.applyStyleWithTint(true, forceDark)
    addSubscription(subscribeToolbarTransparencyWithForce(view, statusBarController, forceDark))
}

/**
 * Always passes forceDark false and leaves the returned subscription to the caller.
 */
fun subscribeToolbarTransparency(view: BaseCardView, controller: StatusBarController)
        = subscribeToolbarTransparencyWithForce(view, controller, false)

private fun <V : BaseCardView> subscribeToolbarTransparencyWithForce(view: V,
                                                                     statusBarController: StatusBarController,
                                                                     forceDark: Boolean): Subscription {
    statusBarController.applyStyleWithTint(true, forceDark)
    // Every emitted alpha reuses the forceDark flag fixed at subscription time.
    return view.observeToolbarAlpha()
            .subscribe { alpha -> statusBarController.applyBlendedColor(alpha, forceDark) }
}
