/*
 * Pairs a switch with a check listener that forwards each checked state to the current Rx emitter,
 * but only while emitEnabled is true.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

import rx.Emitter

class SwitchCompatWrapper(internal val switch: SwitchCompat) {

    internal var emitEnabled: Boolean = true

    internal var emitter: Emitter<Boolean>? = null

    internal val checkedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (emitEnabled) {
            emitter?.onNext(isChecked)
        }
    }
}
