/*
 * Implements Dagger's Factory for DialogFragment by returning the fragment stored in
 * AchievementDetailsModule. Because the module keeps a single reference, repeated get calls return
 * the same fragment.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import android.support.v4.app.DialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementDetailsModule_ProvideDialogFragmentFactory implements Factory<DialogFragment> {
  private final AchievementDetailsModule module;

  public AchievementDetailsModule_ProvideDialogFragmentFactory(
      AchievementDetailsModule module) {
    // This null check applies only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DialogFragment get() {
    // If the module holds a null fragment, this throws a NullPointerException instead of returning
    // it.
    return Preconditions.checkNotNull(
        module.provideDialogFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DialogFragment> create(AchievementDetailsModule module) {
    return new AchievementDetailsModule_ProvideDialogFragmentFactory(module);
  }
}
