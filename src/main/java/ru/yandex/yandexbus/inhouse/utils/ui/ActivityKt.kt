/*
 * True while the activity's lifecycle state is below STARTED: initialized, created or destroyed.
 */
package ru.yandex.yandexbus.inhouse.utils.ui

import android.arch.lifecycle.Lifecycle
import android.support.v4.app.FragmentActivity

fun FragmentActivity.isNotStarted() = !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
