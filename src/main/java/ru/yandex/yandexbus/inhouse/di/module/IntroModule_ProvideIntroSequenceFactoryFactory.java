/*
 * Supplies IntroSequenceFactory from the activity provider, and get resolves the activity and
 * delegates to the static provideIntroSequenceFactory.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;

public final class IntroModule_ProvideIntroSequenceFactoryFactory implements Factory<IntroSequenceFactory> {
  private Provider<FragmentActivity> activityProvider;

  public IntroModule_ProvideIntroSequenceFactoryFactory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IntroSequenceFactory get() {
    return provideIntroSequenceFactory(activityProvider.get());
  }

  /**
   * Reads views from the given activity, so call it only once that activity's content holds
   * main_coordinator; a null return from the module throws NullPointerException.
   */
  public static IntroSequenceFactory provideIntroSequenceFactory(FragmentActivity activity) {
    return Preconditions.checkNotNull(IntroModule.createIntroSequenceFactory(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
