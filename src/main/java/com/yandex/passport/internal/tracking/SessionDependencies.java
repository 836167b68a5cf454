package com.yandex.passport.internal.tracking;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.Settings;

/**
 * Holds the environment, settings and experiments together so they can be passed around as one
 * value.
 */
public final class SessionDependencies {
  public final Environment environment;
  public final Settings settings;
  public final Experiments experiments;

  public SessionDependencies(
      final Environment environment,
      final Settings settings,
      final Experiments experiments
  ) {
    this.environment = environment;
    this.settings = settings;
    this.experiments = experiments;
  }
}
