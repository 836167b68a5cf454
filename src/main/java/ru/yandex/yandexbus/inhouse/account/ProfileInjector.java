package ru.yandex.yandexbus.inhouse.account;

import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment;

/**
 * Implemented by the host; the component injects ProfileFragment through BasePresenterFragment's
 * injector contract.
 */
public interface ProfileInjector {

    Component profileComponent();

    interface Component extends BasePresenterFragment.Injector<ProfileFragment> {
    }
}
