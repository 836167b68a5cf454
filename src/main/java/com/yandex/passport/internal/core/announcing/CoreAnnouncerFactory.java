/*
 * Builds CoreAnnouncer instances for the dependency graph. The static create method captures six
 * providers, and each get() asks every provider for a value and passes the values straight to the
 * CoreAnnouncer constructor. Nothing is cached here, so whether two announcers share collaborators
 * depends only on how each supplied Provider scopes its value.
 */
package com.yandex.passport.internal.core.announcing;

import com.yandex.passport.internal.core.accounts.CoreLogger;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.push.PushRegistrationScheduler;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CoreAnnouncer on each get().
 */
public final class CoreAnnouncerFactory implements Factory<CoreAnnouncer> {
  /**
   * Supplies the CoreNotifier, the first constructor argument, whatever the field's name suggests.
   */
  private final Provider<CoreNotifier> announcingHelperProvider;

  private final Provider<CoreLogger> accountsBackuperProvider;

  private final Provider<PushRegistrationScheduler> gcmSubscriberSchedulerProvider;

  private final Provider<SelfAnnouncer> selfAnnouncerProvider;

  private final Provider<SsoAnnouncer2> ssoAnnouncerProvider;

  private final Provider<AccountLastActionHelper> accountLastActionHelperProvider;

  /**
   * Private, so instances come only through create. The providers are stored as given without a
   * null check, so a null provider fails only when get() first calls it.
   */
  private CoreAnnouncerFactory(Provider<CoreNotifier> announcingHelperProvider, Provider<CoreLogger> accountsBackuperProvider, Provider<PushRegistrationScheduler> gcmSubscriberSchedulerProvider, Provider<SelfAnnouncer> selfAnnouncerProvider, Provider<SsoAnnouncer2> ssoAnnouncerProvider, Provider<AccountLastActionHelper> accountLastActionHelperProvider) {
    this.announcingHelperProvider = announcingHelperProvider;
    this.accountsBackuperProvider = accountsBackuperProvider;
    this.gcmSubscriberSchedulerProvider = gcmSubscriberSchedulerProvider;
    this.selfAnnouncerProvider = selfAnnouncerProvider;
    this.ssoAnnouncerProvider = ssoAnnouncerProvider;
    this.accountLastActionHelperProvider = accountLastActionHelperProvider;
  }

  @Override
  public CoreAnnouncer get() {
    // The argument order must match the CoreAnnouncer constructor: notifier, logger, push
    // scheduler, self announcer, SSO announcer, then last-action helper. Each provider is queried
    // once per call.
    return new CoreAnnouncer(announcingHelperProvider.get(), accountsBackuperProvider.get(), gcmSubscriberSchedulerProvider.get(), selfAnnouncerProvider.get(), ssoAnnouncerProvider.get(), accountLastActionHelperProvider.get());
  }

  public static CoreAnnouncerFactory create(Provider<CoreNotifier> announcingHelperProvider, Provider<CoreLogger> accountsBackuperProvider, Provider<PushRegistrationScheduler> gcmSubscriberSchedulerProvider, Provider<SelfAnnouncer> selfAnnouncerProvider, Provider<SsoAnnouncer2> ssoAnnouncerProvider, Provider<AccountLastActionHelper> accountLastActionHelperProvider) {
    return new CoreAnnouncerFactory(announcingHelperProvider, accountsBackuperProvider, gcmSubscriberSchedulerProvider, selfAnnouncerProvider, ssoAnnouncerProvider, accountLastActionHelperProvider);
  }
}
