/*
 * Exposes a component that injects PromoCodesFragment through the base presenter fragment's
 * injector contract.
 */
package ru.yandex.yandexbus.inhouse.promocode.view;

import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment;

public interface PromoCodesInjector {

    interface Component extends BasePresenterFragment.Injector<PromoCodesFragment> {}

    Component component();
}
