/*
 * Injection contract for the agreement screen; Module binds the concrete EulaPresenter as the
 * contract's Presenter.
 */
package ru.yandex.yandexbus.inhouse.intro.eula;

public interface EulaInjector {

    Component component(EulaInjector.Module module);

    interface Component {

        void inject(EulaFragment fragment);
    }

    class Module {

        public static EulaContract.Presenter providePresenter(EulaPresenter presenter) { return presenter; }
    }
}
