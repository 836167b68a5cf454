/*
 * Builds a PromoPresenter with its no-argument constructor, then runs the members injector on it
 * so navigator and repository are set before the instance is returned.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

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
    // Every call returns a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new PromoPresenter());
  }

  public static Factory<PromoPresenter> create(MembersInjector<PromoPresenter> membersInjector) {
    return new PromoPresenter_Factory(membersInjector);
  }
}
