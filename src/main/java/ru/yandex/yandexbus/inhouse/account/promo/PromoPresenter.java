/*
 * Drives the promo list screen: when a view attaches, it subscribes to the repository's promo
 * stream and passes each emitted collection to the view. Promo clicks and back clicks become
 * navigator calls.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import android.support.annotation.NonNull;

import java.util.Collection;

import javax.inject.Inject;

import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.utils.analytics.M;

public class PromoPresenter extends AbsBasePresenter<PromoContract.View> implements PromoContract.Presenter {

    @Inject
    PromoContract.Navigator navigator;

    @Inject
    PromoRepo repo;

    @Override
    public void attachView(@NonNull PromoContract.View view) {
        super.attachView(view);
        subscribeUntilDetach(repo.getPromos().subscribe(this::showPromos));
    }

    @Override
    public void onPromoClick(@NonNull PromoModel item) {
        // The click is logged first, then the details screen is requested, and only then is the
        // repository told the promo was visited.
        M.logPromoClick(item);
        navigator.showDetails(item);
        repo.markVisited(item);
    }

    @Override
    public void onBackClick() {
        navigator.goBack();
    }

    private void showPromos(Collection<PromoModel> promos) {
        getView().showPromos(promos);
    }
}
