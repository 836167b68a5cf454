/*
 * Dagger factory that assembles a ProfilePresenter from seven providers: the content presenter,
 * feature manager, award service, navigator contract, region settings, analytics sender and
 * promo-codes experiment. create() captures the providers in a new factory. get() calls each
 * provider once, in that order, and passes the values to the presenter constructor.
 */
package ru.yandex.yandexbus.inhouse.account.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesExperiment;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;

public final class ProfilePresenter_Factory implements Factory {
    private final Provider<ProfileContentPresenter> contentPresenter;

    private final Provider<FeatureManager> featureManager;

    private final Provider<AwardService> awardService;

    /**
     * Typed as the ProfileContract.Navigator interface rather than ProfileNavigator, so the
     * binding chosen elsewhere in the graph decides which navigator the presenter receives.
     */
    private final Provider<ProfileContract.Navigator> navigator;

    private final Provider<RegionSettings> regionSettings;

    /**
     * The sender holds no state, so a new or a shared instance behaves the same.
     */
    private final Provider<ProfileAnalyticsSender> analyticsSender;

    private final Provider<PromoCodesExperiment> promoCodesExperiment;

    private ProfilePresenter_Factory(Provider<ProfileContentPresenter> contentPresenter, Provider<FeatureManager> featureManager, Provider<AwardService> awardService, Provider<ProfileContract.Navigator> navigator, Provider<RegionSettings> regionSettings, Provider<ProfileAnalyticsSender> analyticsSender, Provider<PromoCodesExperiment> promoCodesExperiment) {
        this.contentPresenter = contentPresenter;
        this.featureManager = featureManager;
        this.awardService = awardService;
        this.navigator = navigator;
        this.regionSettings = regionSettings;
        this.analyticsSender = analyticsSender;
        this.promoCodesExperiment = promoCodesExperiment;
    }

    public static ProfilePresenter_Factory create(Provider<ProfileContentPresenter> contentPresenter, Provider<FeatureManager> featureManager, Provider<AwardService> awardService, Provider<ProfileContract.Navigator> navigator, Provider<RegionSettings> regionSettings, Provider<ProfileAnalyticsSender> analyticsSender, Provider<PromoCodesExperiment> promoCodesExperiment) {
        return new ProfilePresenter_Factory(contentPresenter, featureManager, awardService, navigator, regionSettings, analyticsSender, promoCodesExperiment);
    }

    @Override
    public final Object get() {
        // Each call builds a new presenter with freshly requested dependencies. The argument order
        // must match the ProfilePresenter constructor.
        return new ProfilePresenter(this.contentPresenter.get(), this.featureManager.get(), this.awardService.get(), this.navigator.get(), this.regionSettings.get(), this.analyticsSender.get(), this.promoCodesExperiment.get());
    }
}
