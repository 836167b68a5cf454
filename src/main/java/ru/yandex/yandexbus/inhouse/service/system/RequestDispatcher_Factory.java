/*
 * Stateless Dagger factory whose create() returns the single static INSTANCE, while every get()
 * still constructs a separate RequestDispatcher.
 */
package ru.yandex.yandexbus.inhouse.service.system;

import dagger.internal.Factory;

public final class RequestDispatcher_Factory implements Factory<RequestDispatcher> {
  private static final RequestDispatcher_Factory INSTANCE = new RequestDispatcher_Factory();

  @Override
  public RequestDispatcher get() {
    return new RequestDispatcher();
  }

  public static RequestDispatcher_Factory create() {
    return INSTANCE;
  }
}
