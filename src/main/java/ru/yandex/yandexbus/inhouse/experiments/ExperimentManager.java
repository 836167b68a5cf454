/*
 * Keeps one process-wide record of which experiments are switched on, built from key/value
 * parameters delivered by MapKit's UI experiments manager. At construction the last saved
 * parameters are loaded and matched, so checks work before any fetch. requestExperiments applies
 * the current parameters at once and again on the next update, saving them and pushing the active
 * list to observers. init must run before getInstance, which otherwise returns null.
 */
package ru.yandex.yandexbus.inhouse.experiments;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yandex.mapkit.experiments.UiExperimentsListener;
import com.yandex.mapkit.experiments.UiExperimentsManager;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class ExperimentManager {

    private static ExperimentManager instance;

    private final UiExperimentsManager uiManager;
    private final ExperimentPreferences preferences;

    private final BehaviorSubject<Void> parametersSubject = BehaviorSubject.create();
    /**
     * Starts with an empty list so subscribers get a value before any parameters are applied, and
     * replays the latest list to late subscribers.
     */
    private final BehaviorSubject<List<Experiment>> experimentsSubject = BehaviorSubject.create(Collections.emptyList());

    private EnumSet<Experiment> enabledExperiments = EnumSet.noneOf(Experiment.class);

    private ExperimentManager(@NonNull UiExperimentsManager uiManager) {
        this.uiManager = uiManager;
        preferences = new ExperimentPreferences();
        filterExperiments(preferences.load());
    }

    /**
     * Only the first call creates the instance; later calls ignore their argument.
     */
    public static void init(@NonNull UiExperimentsManager uiManager) {
        if (instance == null) {
            instance = new ExperimentManager(uiManager);
        }
    }

    public static ExperimentManager getInstance() {
        return instance;
    }

    public void requestExperiments(@Nullable final ExperimentReceiveListener listener) {
        applyParameters(uiManager.getParameters(), listener);
        // The listener removes itself on its first callback, so each request reacts to one update
        // only. A null listener still updates state.
        uiManager.subscribe(new UiExperimentsListener() {
            @Override
            public void onParametersUpdated() {
                uiManager.unsubscribe(this);
                applyParameters(uiManager.getParameters(), listener);
                parametersSubject.onNext(null);
            }
        });
    }

    public Observable<List<Experiment>> observeExperiments() {
        return experimentsSubject;
    }

    @SuppressWarnings("unchecked")
    private void applyParameters(Map<String, String> parameters, @Nullable ExperimentReceiveListener listener) {
        // A null parameter map changes nothing: the set, saved preferences and observers keep
        // their previous state, and the listener is not called.
        if (parameters != null) {
            Map<String, String> filteredParameters = new HashMap<>(parameters);
            filterExperiments(filteredParameters);
            preferences.save(filteredParameters);

            if (listener != null) {
                listener.onReceive(parameters);
            }
            notifyExperimentsChanged();
        }
    }

    public boolean isEnabled(@NonNull Experiment experiment) {
        return checkExperiment(experiment);
    }

    private boolean checkExperiment(@NonNull Experiment experiment) {
        // An experiment counts only if the parameters matched it and its own constraint passes
        // now, so a locale change can turn it off without new parameters.
        return enabledExperiments.contains(experiment) && experiment.isEnabled(this);
    }

    private void filterExperiments(@NonNull Map<String, String> parameters) {
        enabledExperiments.clear();

        if (!parameters.isEmpty()) {
            for (Experiment experiment : Experiment.values()) {
                // Values compare ignoring case, so pron=TAXI_UP enables HOTSPOT_TAXI_PLACEMENT.
                // Experiments sharing a key can't all match, since each key holds one value.
                if (parameters.containsKey(experiment.key) && experiment.value.equalsIgnoreCase(parameters.get(experiment.key))) {
                    enable(experiment);
                }
            }
        }
    }

    void enable(Experiment experiment) {
        enabledExperiments.add(experiment);
    }

    void notifyExperimentsChanged() {
        experimentsSubject.onNext(Stream.of(enabledExperiments)
                .filter(it -> it.isEnabled(this))
                .collect(Collectors.toList()));
    }


    public interface ExperimentReceiveListener {

        void onReceive(@Nullable Map<String, String> parameters);
    }
}
