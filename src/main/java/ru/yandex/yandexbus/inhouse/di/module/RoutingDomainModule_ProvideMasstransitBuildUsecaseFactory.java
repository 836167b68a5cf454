/*
 * Supplies a MasstransitRouteBuildUseCase by asking RoutingDomainModule to build one from a
 * Context, an RxMasstransitRouter and a BookmarkService. The three dependencies are held as
 * providers rather than values and are resolved only when get runs. Constructing the factory
 * therefore does no work, and each get repeats all three lookups followed by one module call. The
 * result is checked for null before it is returned.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.route.MasstransitRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.service.bookmark.BookmarkService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;

public final class RoutingDomainModule_ProvideMasstransitBuildUsecaseFactory implements Factory<MasstransitRouteBuildUseCase> {
  private final RoutingDomainModule module;
  private final Provider<Context> contextProvider;
  private final Provider<RxMasstransitRouter> routerProvider;
  private final Provider<BookmarkService> bookmarkServiceProvider;

  @Override
  public MasstransitRouteBuildUseCase get() {
    return provideInstance();
  }

  public RoutingDomainModule_ProvideMasstransitBuildUsecaseFactory(
      RoutingDomainModule module,
      Provider<Context> contextProvider,
      Provider<RxMasstransitRouter> routerProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert bookmarkServiceProvider != null;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
  }

  public MasstransitRouteBuildUseCase provideInstance() {
    // Arguments are evaluated left to right, so the context provider is queried first, then the
    // router, then the bookmark service; a provider that throws prevents the module call.
    return Preconditions.checkNotNull(
        module.provideMasstransitBuildUsecase(contextProvider.get(), routerProvider.get(), bookmarkServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MasstransitRouteBuildUseCase> create(
      RoutingDomainModule module,
      Provider<Context> contextProvider,
      Provider<RxMasstransitRouter> routerProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    return new RoutingDomainModule_ProvideMasstransitBuildUsecaseFactory(
        module, contextProvider, routerProvider, bookmarkServiceProvider);
  }
}
