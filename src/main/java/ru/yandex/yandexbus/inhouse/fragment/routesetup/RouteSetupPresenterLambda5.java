/*
 * Func1 bound to a FavoriteRoutesResolveUseCase that, for each AuthService.State it receives,
 * returns the result of the static access$4300 routine called with that use case and that state.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import ru.yandex.yandexbus.inhouse.domain.favorites.FavoriteRoutesResolveUseCase;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

import rx.functions.Func1;

final class RouteSetupPresenterLambda5 implements Func1 {
    /**
     * Captured once in create, and reused unchanged by every call that follows.
     */
    private final FavoriteRoutesResolveUseCase useCase;

    private RouteSetupPresenterLambda5(FavoriteRoutesResolveUseCase favoriteRoutesResolveUseCase) {
        this.useCase = favoriteRoutesResolveUseCase;
    }

    public static Func1 create(FavoriteRoutesResolveUseCase favoriteRoutesResolveUseCase) {
        return new RouteSetupPresenterLambda5(favoriteRoutesResolveUseCase);
    }

    @Override
    public Object call(Object obj) {
        return RouteSetupPresenter.access$4300(this.useCase, (AuthService.State) obj);
    }
}
