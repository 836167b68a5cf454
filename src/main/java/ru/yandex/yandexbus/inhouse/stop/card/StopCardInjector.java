/*
 * Declares the injection contract for the stop card. A Module carries the StopModel and analytics
 * source the card was opened with, and the provider factories call its methods to build the card's
 * data-sync helper and presenter. createComponent turns a Module into a Component that injects a
 * StopCardFragment.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import android.support.annotation.NonNull;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public interface StopCardInjector {
    interface Component {
        void inject(StopCardFragment stopCardFragment);
    }

    class Module {
        @NonNull private StopModel stopModel;
        @NonNull private final GenaAppAnalytics.MapShowStopCardSource source;

        public Module(@NonNull StopModel stopModel,
                      @NonNull GenaAppAnalytics.MapShowStopCardSource source) {
            this.stopModel = stopModel;
            this.source = source;
        }

        public StopModel getStopModel() {
            return stopModel;
        }

        public GenaAppAnalytics.MapShowStopCardSource getSource() {
            return source;
        }

        public StopCardDataSync createStopCardDataSync(@NonNull DataSyncManager dataSyncManager,
                                                       @NonNull StopModel stopModel) {
            // Builds a new StopCardDataSync on every call; nothing is cached here.
            return new StopCardDataSync(dataSyncManager, stopModel);
        }

        public StopCardContract.Presenter bindPresenter(@NonNull StopCardPresenter presenter) {
            // Returns the presenter unchanged, only widening its type to the contract interface.
            return presenter;
        }
    }

    Component createComponent(Module module);
}
