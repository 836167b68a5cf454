/*
 * Builds the step sequence for the old intro. mustAcceptEula chooses between two fixed sequences:
 * search, filters and EULA steps when it is true, and search and filters alone when it is false.
 */
package ru.yandex.yandexbus.inhouse.intro.old;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.intro.old.step.StepEula;
import ru.yandex.yandexbus.inhouse.intro.old.step.StepFilters;
import ru.yandex.yandexbus.inhouse.intro.old.step.StepSearch;

public class IntroSequenceFactory {
    @NonNull
    private final IntroActivity activity;
    @NonNull
    private final StepEula.EulaAcceptListener eulaAcceptListener;

    public IntroSequenceFactory(@NonNull IntroActivity activity,
                                @NonNull StepEula.EulaAcceptListener eulaAcceptListener) {
        this.activity = activity;
        // The listener is handed to the EULA step when that step is created.
        this.eulaAcceptListener = eulaAcceptListener;
    }

    public IntroStepSequence createSequence(boolean mustAcceptEula,
                                            boolean shouldOfferAuth,
                                            boolean mustPromo,
                                            boolean isAuthorized,
                                            boolean hasAccounts,
                                            boolean isUpdatedApp) {
        // With the EULA, the sequence has three steps and the EULA is the last page, so OK on it
        // ends the activity through goToNextStep.
        if (mustAcceptEula) {
            // Initial intro with EULA
            return new IntroStepSequence(
                    new StepSearch(),
                    new StepFilters(),
                    new StepEula(eulaAcceptListener)
            );
        } else {
            // Without the EULA, two steps: OK on the filters page finishes the activity.
            return new IntroStepSequence(
                    new StepSearch(),
                    new StepFilters()
            );
        }
    }
}
