/*
 * Dagger factory that builds a ProfileContentPresenter from three providers: the promo-codes
 * experiment, the promo-codes presenter and the promo-codes button presenter. The private
 * constructor makes create() the only way to get a factory. Each get() asks every provider for a
 * value and constructs a new presenter.
 */
package ru.yandex.yandexbus.inhouse.account.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.promocode.PromoCodesExperiment;
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesPresenter;

public final class ProfileContentPresenter_Factory implements Factory {
    private final Provider<PromoCodesExperiment> promoCodesExperiment;

    private final Provider<PromoCodesPresenter> promoCodesPresenter;

    private final Provider<PromoCodesButtonPresenter> promoCodesButtonPresenter;

    private ProfileContentPresenter_Factory(Provider<PromoCodesExperiment> promoCodesExperiment, Provider<PromoCodesPresenter> promoCodesPresenter, Provider<PromoCodesButtonPresenter> promoCodesButtonPresenter) {
        this.promoCodesExperiment = promoCodesExperiment;
        this.promoCodesPresenter = promoCodesPresenter;
        this.promoCodesButtonPresenter = promoCodesButtonPresenter;
    }

    public static ProfileContentPresenter_Factory create(Provider<PromoCodesExperiment> promoCodesExperiment, Provider<PromoCodesPresenter> promoCodesPresenter, Provider<PromoCodesButtonPresenter> promoCodesButtonPresenter) {
        return new ProfileContentPresenter_Factory(promoCodesExperiment, promoCodesPresenter, promoCodesButtonPresenter);
    }

    @Override
    public final Object get() {
        // Providers are resolved in constructor-argument order on every call, so a provider that
        // throws makes get() fail without building a presenter.
        return new ProfileContentPresenter(this.promoCodesExperiment.get(), this.promoCodesPresenter.get(), this.promoCodesButtonPresenter.get());
    }
}
