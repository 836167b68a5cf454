/*
 * Dagger factory that supplies the dialog fragment held by an AchievementDetailsInjector.Module.
 * Each get() reads the same final module field through provideDialogFragment, so every call
 * returns the same fragment.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import androidx.fragment.app.DialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementDetailsInjector_Module_ProvideDialogFragmentFactory
    implements Factory {
  private AchievementDetailsInjector.Module module;

  public AchievementDetailsInjector_Module_ProvideDialogFragmentFactory(AchievementDetailsInjector.Module module) {
    this.module = module;
  }

  public static DialogFragment provideDialogFragment(AchievementDetailsInjector.Module module) {
    // A null fragment in the module raises NullPointerException here.
    return Preconditions.checkNotNull(module.dialogFragment, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public final Object get() {
    return provideDialogFragment(this.module);
  }
}
