/*
 * Dagger wiring for the blocked screen: the module supplies BlockedPresenter as the contract
 * presenter, and the component injects BlockedFragment.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.blocked

import dagger.Provides

interface BlockedInjector {

    fun buildComponent(module: Module): Component

    interface Component {

        fun inject(fragment: BlockedFragment)
    }

    class Module {

        @Provides
        fun providePresenter(blockedPresenter: BlockedPresenter): BlockedContract.Presenter {
            return blockedPresenter
        }
    }
}
