/*
 * Dagger factory that builds a CarsharingRepository from three providers: user manager, aggregator
 * repository and drive repository. create() only stores the providers. Each get() then resolves
 * all three and passes them to a new repository, so any sharing of instances depends on how the
 * providers are scoped.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator.AggregatorRepository;
import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.DriveRepository;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;

public final class CarsharingRepository_Factory implements Factory<CarsharingRepository> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AggregatorRepository> aggregatorRepositoryProvider;

  private final Provider<DriveRepository> driveRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private CarsharingRepository_Factory(
      Provider<UserManager> userManagerProvider,
      Provider<AggregatorRepository> aggregatorRepositoryProvider,
      Provider<DriveRepository> driveRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.aggregatorRepositoryProvider = aggregatorRepositoryProvider;
    this.driveRepositoryProvider = driveRepositoryProvider;
  }

  @Override
  public CarsharingRepository get() {
    // Each call constructs a new repository and asks every provider again, in the constructor's
    // argument order.
    return new CarsharingRepository(userManagerProvider.get(), aggregatorRepositoryProvider.get(), driveRepositoryProvider.get());
  }

  /**
   * No provider is called here, so dependencies are resolved lazily on the first get().
   */
  public static CarsharingRepository_Factory create(
      Provider<UserManager> userManagerProvider,
      Provider<AggregatorRepository> aggregatorRepositoryProvider,
      Provider<DriveRepository> driveRepositoryProvider) {
    return new CarsharingRepository_Factory(userManagerProvider, aggregatorRepositoryProvider, driveRepositoryProvider);
  }
}
