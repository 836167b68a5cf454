/*
 * Declares the Dagger subcomponent that injects BlockingFragment, and the module that binds the
 * presenter interface to BlockingPresenter.
 */
package ru.yandex.yandexbus.inhouse.blocking.interstitial;

import dagger.Provides;
import dagger.Subcomponent;

public interface BlockingInjector {

    @Subcomponent(modules = Module.class)
    interface Component {
        void inject(BlockingFragment owner);
    }

    Component component(Module module);

    @dagger.Module
    class Module {

        @Provides
        public static BlockingContract.Presenter providePresenter(BlockingPresenter presenter) {
            return presenter;
        }
    }
}
