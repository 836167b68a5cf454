/*
 * Static helpers that set a BaseMvpFragment's presenter field, either by calling get once on a
 * provider or by using an instance the caller already has.
 */
package ru.yandex.yandexbus.inhouse.mvp;

public final class BaseMvpFragment_MembersInjector<COMPONENT, VIEW, PRESENTER extends BasePresenter<VIEW>> {

  public static <COMPONENT, VIEW, PRESENTER extends BasePresenter<VIEW>>
      void injectPresenter(
        BaseMvpFragment<COMPONENT, VIEW, PRESENTER> instance, javax.inject.Provider<? extends PRESENTER> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static <COMPONENT, VIEW, PRESENTER extends BasePresenter<VIEW>>
      void injectPresenter(BaseMvpFragment<COMPONENT, VIEW, PRESENTER> instance, PRESENTER presenter) {
    instance.presenter = presenter;
  }
}
