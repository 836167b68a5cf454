/*
 * Supplies a PedestrianRouteBuildUseCase by resolving a Context, an RxPedestrianRouter and a
 * BookmarkService from their providers and passing them to
 * RoutingDomainModule.providePedestrianBuildUsecase. Nothing is resolved at construction; each get
 * repeats the three lookups and the module call, and a null use case is turned into a
 * NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.route.PedestrianRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.service.bookmark.BookmarkService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;

public final class RoutingDomainModule_ProvidePedestrianBuildUsecaseFactory implements Factory<PedestrianRouteBuildUseCase> {
  private final RoutingDomainModule module;
  private final Provider<Context> contextProvider;
  private final Provider<RxPedestrianRouter> routerProvider;
  private final Provider<BookmarkService> bookmarkServiceProvider;

  @Override
  public PedestrianRouteBuildUseCase get() {
    return provideInstance();
  }

  public RoutingDomainModule_ProvidePedestrianBuildUsecaseFactory(
      RoutingDomainModule module,
      Provider<Context> contextProvider,
      Provider<RxPedestrianRouter> routerProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    // Each assert guards one constructor argument but is skipped unless assertions are enabled, so
    // a null provider normally fails only on the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert bookmarkServiceProvider != null;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
  }

  public PedestrianRouteBuildUseCase provideInstance() {
    // The providers are queried in argument order: context, router, bookmark service.
    return Preconditions.checkNotNull(
        module.providePedestrianBuildUsecase(contextProvider.get(), routerProvider.get(), bookmarkServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PedestrianRouteBuildUseCase> create(
      RoutingDomainModule module,
      Provider<Context> contextProvider,
      Provider<RxPedestrianRouter> routerProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    return new RoutingDomainModule_ProvidePedestrianBuildUsecaseFactory(
        module, contextProvider, routerProvider, bookmarkServiceProvider);
  }
}
