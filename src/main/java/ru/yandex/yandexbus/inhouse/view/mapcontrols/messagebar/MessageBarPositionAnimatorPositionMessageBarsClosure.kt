/*
 * Action0 that undoes positionMessageBars: it clears the static MessageBar interceptor, then
 * resets the animator's tracked view and subscription.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.messagebar

import ru.yandex.yandexbus.inhouse.view.messagebar.MessageBar
import rx.functions.Action0

class MessageBarPositionAnimatorPositionMessageBarsClosure

   (private val animator: MessageBarPositionAnimator) : Action0 {
    override fun call() {
        MessageBar.Companion.interceptor = null
        this.animator.reset()
    }
}
