/*
 * Drives the promo list screen. On attach it subscribes to the repository's promo codes, tags each
 * one NEW or VISITED, sorts them and shows them, and sends back and item clicks to the navigator.
 * The navigator and repository fields are set by field injection, so attachView must not run
 * before injection.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import android.support.annotation.NonNull;

import java.util.Collection;

import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.promocode.PromoModel;
import ru.yandex.yandexbus.inhouse.promocode.State;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCodeRepository;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

import rx.Observable;

import timber.log.Timber;

public class PromoPresenter
        extends AbsBasePresenter<PromoContract.View>
        implements PromoContract.Presenter {

    PromoContract.Navigator navigator;

    PromoCodeRepository repository;

    @Override
    public void attachView(@NonNull final PromoContract.View view) {
        // The base attachView runs first so the base presenter holds the view before any
        // subscription reaches showPromos through getView.
        super.attachView(view);

        // If the repository emits a new collection, switchMap drops the older pending sort, so
        // only the latest list is shown. The sort follows State's declaration order because enum
        // compareTo compares ordinals. Errors are logged through Timber and end that subscription.
        addSubscription(repository.getPromoCodes()
                .switchMap(promoCodes -> Observable.from(promoCodes)
                        .map(promoCode -> new PromoModel(promoCode,
                                (repository.isVisited(promoCode) ? State.VISITED : State.NEW)))
                        // new promos go before visited ones
                        .toSortedList((promoModel, promoModel2) ->
                                promoModel.state.compareTo(promoModel2.state)))
                .subscribe(this::showPromos, Timber::e),

                view.backClicks()
                        .subscribe(v -> navigateBack()),

                view.itemClicks()
                        .subscribe(this::onPromoClicked));
    }

    /**
     * Opens the details first, then marks the promo visited and reports the view with ALL_PROMO as
     * the source.
     */
    private void onPromoClicked(@NonNull PromoModel item) {
        navigator.openDetails(item);
        repository.markVisited(item.promoCode);
        AnalyticsReporter.reportPromoView(item.promoCode, GenaAppAnalytics.PromoViewSource.ALL_PROMO);
    }

    private void navigateBack() {
        navigator.goBack();
    }

    private void showPromos(Collection<PromoModel> it) {
        getView().showPromos(it);
    }

}
