/*
 * Static helper that assigns a ready presenter to a BasePresenterFragment's presenter field.
 */
package ru.yandex.yandexbus.inhouse.mvp.mvp_new;

public final class BasePresenterFragment_MembersInjector<V, P extends BaseMvpPresenter<V>> {

  public static <V, P extends BaseMvpPresenter<V>> void injectPresenter(
      BasePresenterFragment<V, P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
