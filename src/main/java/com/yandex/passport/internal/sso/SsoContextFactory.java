/*
 * Enum-singleton Dagger factory. create always returns INSTANCE, while every get() makes a
 * separate Sso.
 */
package com.yandex.passport.internal.sso;

import dagger.internal.Factory;

/**
 * Builds a new Sso on each get(); Sso takes nothing, so one instance of the factory serves all.
 */
public enum SsoContextFactory implements Factory<Sso> {
  INSTANCE;

  @Override
  public Sso get() {
    return new Sso();
  }

  public static Factory<Sso> create() {
    return INSTANCE;
  }
}
