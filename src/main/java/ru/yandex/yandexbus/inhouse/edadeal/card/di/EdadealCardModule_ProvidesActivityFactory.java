/*
 * Supplies the FragmentActivity stored in EdadealCardModule for injection, returning that same
 * activity on every get call and throwing NullPointerException if the module holds null.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.di;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdadealCardModule_ProvidesActivityFactory implements Factory<FragmentActivity> {
  private final EdadealCardModule module;

  public EdadealCardModule_ProvidesActivityFactory(EdadealCardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static Factory<FragmentActivity> create(EdadealCardModule module) {
    return new EdadealCardModule_ProvidesActivityFactory(module);
  }
}
