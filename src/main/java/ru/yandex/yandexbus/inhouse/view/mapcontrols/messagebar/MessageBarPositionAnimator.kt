/*
 * Lifts message bars on the map screen and returns them to zero elsewhere, acting as the static
 * MessageBar interceptor once positionMessageBars is called. Each shown bar view starts a fresh
 * subscription to screen changes. STOP events record the screen, and other events set the bar's
 * translationY, jumping at once until a STOP has been seen and animating after that. reset clears
 * the view, the recorded screen and the subscription; it runs for each new view, on onShown and
 * when the returned Subscription is unsubscribed.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.messagebar

import android.content.Context
import android.view.View
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.view.messagebar.MessageBar
import rx.Subscription
import rx.subscriptions.Subscriptions

class MessageBarPositionAnimator

constructor(context: Context, private val screenChangesNotifier: ScreenChangesNotifier) : MessageBar.Interceptor {
    // Pixel offset read once; on the map screen the bar gets its negative, e.g. 48 px gives a
    // translationY of -48.
    private val suggestsTop: Float
    private var subscription: Subscription? = null
    private var messageBarView: View? = null
    // Null until a STOP arrives after the last reset; while it is null, positions are set without
    // animation.
    private var currentScreen: Screen? = null

    init {
        this.suggestsTop = context.resources.getDimensionPixelSize(R.dimen.suggests_top).toFloat()
    }

    override fun onViewShown(messageBar: MessageBar, view: View) {
        // Drops the previous bar and its subscription first, so only the most recently shown view
        // is moved.
        reset()
        this.messageBarView = view
        val translationObservable = screenChangesNotifier.screenChanges

        this.subscription = translationObservable.subscribe { screenChange ->
            if (screenChange.statusChange === ScreenChange.StatusChange.STOP) {
                currentScreen = screenChange.screen
                return@subscribe
            }
            val barView = messageBarView ?: return@subscribe

            val translation = if (Screen.MAP === screenChange.screen) -suggestsTop else 0f
            // until some screen has stopped, place the bar without animation
            if (currentScreen == null) {
                barView.animate().cancel()
                barView.translationY = translation
                return@subscribe
            }
            barView.animate().translationY(translation)
        }
    }

    override fun onShown(messageBar: MessageBar) {
        // Stops tracking, so the bar keeps the translation it was last given.
        reset()
    }

    override fun onViewDismissed(messageBar: MessageBar, view: View) {}

    override fun onDismissed(messageBar: MessageBar) {}

    // Installs this object as the static interceptor; unsubscribing the result removes it and
    // resets, so the caller must keep the Subscription to undo it.
    fun positionMessageBars(): Subscription {
        MessageBar.interceptor = this
        return Subscriptions.create {
            MessageBar.interceptor = null
            reset()
        }
    }

    internal fun reset() {
        messageBarView = null
        currentScreen = null
        // The field keeps the unsubscribed object, so a later reset unsubscribes it again, which
        // an RxJava subscription ignores once it is unsubscribed.
        this.subscription?.unsubscribe()
    }
}
