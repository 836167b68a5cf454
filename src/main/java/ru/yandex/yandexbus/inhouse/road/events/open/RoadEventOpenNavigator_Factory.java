/*
 * Supplies RoadEventOpenNavigator instances. Each get() builds a new navigator with the
 * no-argument constructor, then has the members injector fill its activity and requestDispatcher
 * fields before the instance is returned.
 */
package ru.yandex.yandexbus.inhouse.road.events.open;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RoadEventOpenNavigator_Factory implements Factory<RoadEventOpenNavigator> {
  private final MembersInjector<RoadEventOpenNavigator> roadEventOpenNavigatorMembersInjector;

  public RoadEventOpenNavigator_Factory(MembersInjector<RoadEventOpenNavigator> roadEventOpenNavigatorMembersInjector) {  
    assert roadEventOpenNavigatorMembersInjector != null;
    this.roadEventOpenNavigatorMembersInjector = roadEventOpenNavigatorMembersInjector;
  }

  @Override
  public RoadEventOpenNavigator get() {  
    // Field injection runs after construction, and the same instance comes back from
    // injectMembers.
    return MembersInjectors.injectMembers(roadEventOpenNavigatorMembersInjector, new RoadEventOpenNavigator());
  }

  public static Factory<RoadEventOpenNavigator> create(MembersInjector<RoadEventOpenNavigator> roadEventOpenNavigatorMembersInjector) {  
      return new RoadEventOpenNavigator_Factory(roadEventOpenNavigatorMembersInjector);
  }
}
