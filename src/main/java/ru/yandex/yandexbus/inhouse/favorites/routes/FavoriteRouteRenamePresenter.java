/*
 * Renames a favorite route through a text input dialog. When the view is attached, the presenter
 * shows the dialog prefilled with the route's current title. It keeps only a Success result, takes
 * its new text and passes the route and that text to the Interactor. Errors are logged at verbose
 * level instead of being rethrown.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.common.dialog.TextInputDialog;
import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Subscription;

import timber.log.Timber;

class FavoriteRouteRenamePresenter extends AbsBasePresenter<TextInputDialog> implements BasePresenter<TextInputDialog> {

    public interface Interactor {
        void renameRoute(RouteItem routeItem, String title);
    }

    final RouteItem routeItem;
    final Interactor interactor;

    public FavoriteRouteRenamePresenter(RouteItem routeItem, Interactor interactor) {
        this.routeItem = routeItem;
        this.interactor = interactor;
    }

    @Override
    public void attachView(@NonNull TextInputDialog view) {
        super.attachView(view);

        // Any result that is not Success is dropped by ofType, so renameRoute runs only for a
        // successful result; toObservable turns the dialog's return value into a stream that can
        // be filtered and mapped.
        addSubscription(view.show(routeItem.routeModel.getTitle()).toObservable()
                .ofType(TextInputDialog.Result.Success.class).map(TextInputDialog.Result.Success::getNewText)
                .subscribe(input -> interactor.renameRoute(routeItem, input), throwable -> Timber.v(throwable)),
                new Subscription[0]);
    }
}
