/*
 * Registers a single-callback Animator listener by wrapping the lambda in an
 * AnimatorListenerAdapter that overrides only start or end. Each call adds a separate listener, so
 * calling it twice runs the lambda twice.
 */
package ru.yandex.yandexbus.inhouse.utils.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

inline fun Animator.addStartListener(crossinline listener: (Animator) -> Unit) = addListener(object : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) = listener(animation)
})

inline fun Animator.addEndListener(crossinline listener: (Animator) -> Unit) = addListener(object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = listener(animation)
})
