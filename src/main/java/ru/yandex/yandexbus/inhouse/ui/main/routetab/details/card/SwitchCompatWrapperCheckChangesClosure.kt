package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import rx.Emitter
import rx.functions.Action1
import rx.functions.Cancellable

internal class SwitchCompatWrapperCheckChangesClosure(val wrapper: SwitchCompatWrapper) : Action1<Emitter<Boolean>> {

    /**
     * Replaces any listener already on the switch and any earlier emitter, so only the latest
     * subscriber receives changes.
     */
    override fun call(emitter: Emitter<Boolean>) {
        wrapper.emitter = emitter
        wrapper.switch.setOnCheckedChangeListener(wrapper.checkedListener)
        emitter.setCancellation(CheckChangesCancellable(action = this))
    }
}

private class CheckChangesCancellable(private val action: SwitchCompatWrapperCheckChangesClosure) : Cancellable {

    private val emitter = action.wrapper.emitter

    override fun cancel() {
        // Clearing the listener stops emission, unless a newer subscription has replaced this emitter.
        // The wrapper still holds the old emitter reference until the next subscription.
        if (action.wrapper.emitter === emitter) {
            action.wrapper.switch.setOnCheckedChangeListener(null)
        }
    }
}
