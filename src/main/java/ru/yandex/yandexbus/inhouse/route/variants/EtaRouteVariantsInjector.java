/*
 * Wires the route-variants screen. The Module binds the concrete presenter and navigator to their
 * contract types and builds the interactor, block converter and block factory. The Component
 * injects the fragment.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.domain.route.MasstransitRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.PedestrianRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.route.variants.block.BlockConverter;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;

public interface EtaRouteVariantsInjector {
    /**
     * Each call needs a Module instance, which the fragment creates fresh.
     */
    Component component(Module module);

    static class Module {

        @NonNull
        public EtaRouteVariantsContract.Presenter providePresenter(EtaRouteVariantsPresenter presenter) {
            return presenter;
        }

        @NonNull
        EtaInteractor provideInteractor(@NonNull EtaBlockFactory blocksFactory,
                                        @NonNull MasstransitRouteBuildUseCase masstransitRouteBuilder,
                                        @NonNull PedestrianRouteBuildUseCase pedestrianRouter,
                                        @NonNull TaxiRouteBuildUseCase taxiRouter,
                                        @NonNull GetForecastUsecase forecastUsecase) {
            return new EtaInteractor(
                    blocksFactory, masstransitRouteBuilder, pedestrianRouter, taxiRouter, forecastUsecase
            );
        }

        @NonNull
        EtaRouteVariantsContract.Navigator provideNavigator(EtaRouteVariantsNavigator navigator) {
            return navigator;
        }

        @NonNull
        BlockConverter provideBlockConverter(@NonNull RegionSettings regionSettings) {
            return new BlockConverter(regionSettings);
        }

        @NonNull
        EtaBlockFactory provideEtaFactory() {
            return new EtaBlockFactory();
        }
    }

    static interface Component {
        void inject(EtaRouteVariantsFragment fragment);
    }
}
