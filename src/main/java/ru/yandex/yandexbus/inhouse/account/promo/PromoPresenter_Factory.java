/*
 * Creates PromoPresenter instances for dependency injection: each get call builds a new presenter
 * with its no-argument constructor, then has the members injector fill its navigator and
 * repository fields before returning it.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PromoPresenter_Factory implements Factory<PromoPresenter> {
  private final MembersInjector<PromoPresenter> membersInjector;

  public PromoPresenter_Factory(MembersInjector<PromoPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PromoPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new PromoPresenter());
  }

  public static Factory<PromoPresenter> create(MembersInjector<PromoPresenter> membersInjector) {    
    return new PromoPresenter_Factory(membersInjector);
  }
}
