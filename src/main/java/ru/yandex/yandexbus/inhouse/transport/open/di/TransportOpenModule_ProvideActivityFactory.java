/*
 * Dagger factory that supplies the module's FragmentActivity on each get(), rejecting a null
 * result.
 */
package ru.yandex.yandexbus.inhouse.transport.open.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransportOpenModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final TransportOpenModule module;

  public TransportOpenModule_ProvideActivityFactory(TransportOpenModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return provideActivity();
  }

  public static Factory<FragmentActivity> create(TransportOpenModule module) {
    return new TransportOpenModule_ProvideActivityFactory(module);
  }

  /**
   * Returns whatever activity the module holds; a null from getActivity makes checkNotNull throw
   * NullPointerException with this message.
   */
  public FragmentActivity provideActivity() {
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
