/*
 * Declares how the profile screen obtains its component, which injects ProfileFragment through the
 * shared presenter-fragment Injector contract.
 */
package ru.yandex.yandexbus.inhouse.account;

import ru.yandex.yandexbus.inhouse.account.profile.ProfileContract;
import ru.yandex.yandexbus.inhouse.account.profile.ProfileNavigator;
import ru.yandex.yandexbus.inhouse.account.profile.ProfilePresenter;
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment;

public interface ProfileInjector {

    Component profileComponent();

    /**
     * Adds nothing beyond BasePresenterFragment.Injector parameterised with ProfileFragment.
     */
    interface Component extends BasePresenterFragment.Injector<ProfileFragment> {
    }

    /**
     * Binds the screen's concrete navigator and presenter to their contract types.
     */
    class Module {

        /**
         * Both bindings return their argument unchanged, so the contract type resolves to the same
         * object as the concrete type.
         */
        ProfileContract.Navigator profileNavigator(ProfileNavigator navigator) {
            return navigator;
        }

        ProfileContract.Presenter profilePresenter(ProfilePresenter presenter) {
            return presenter;
        }
    }
}
