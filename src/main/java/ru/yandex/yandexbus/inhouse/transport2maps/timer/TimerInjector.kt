/*
 * Declares the timer screen's Dagger subcomponent. Each Module instance carries that screen's
 * daysLeft and exposes TimerPresenter as the contract's Presenter type.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.timer

import dagger.Provides
import dagger.Subcomponent

interface TimerInjector {
    @dagger.Module
    class Module(val daysLeft: Int) {
        @Provides
        fun bindPresenter(timerPresenter: TimerPresenter): TimerContract.Presenter = timerPresenter
    }

    @Subcomponent(modules = [Module::class])
    interface Component {
        fun inject(timerFragment: TimerFragment)
    }

    fun createComponent(module: Module): Component
}
