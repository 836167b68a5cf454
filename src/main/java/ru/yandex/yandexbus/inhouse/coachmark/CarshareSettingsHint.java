/*
 * Tracks whether the carsharing settings hint has been shown by keeping one boolean under the
 * "hint_shown" key in its Storage and exposing it through a BehaviorSubjectProperty. markShown
 * writes true through that property, which stores the value and lets observers of
 * observeShouldShow see the inverted value.
 */
package ru.yandex.yandexbus.inhouse.coachmark;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty;
import ru.yandex.yandexbus.inhouse.storage.Storage;

import rx.Observable;

public class CarshareSettingsHint {

    private final Storage storage;

    private final BehaviorSubjectProperty<Boolean> hintShownProperty = new BehaviorSubjectProperty<Boolean>() {
        @Override
        @NonNull
        protected Boolean currentValue() {
            return storage.getBoolean("hint_shown");
        }

        @Override
        protected boolean shouldEmit(@NonNull Boolean shown) {
            storage.setBoolean("hint_shown", shown);
            return true;
        }
    };

    /**
     * Package-private, so instances are made inside the coachmark package, as CoachmarkHelper
     * does.
     */
    CarshareSettingsHint(Storage storage) {
        this.storage = storage;
    }

    public Observable<Boolean> observeShouldShow() {
        return hintShownProperty.observe().map(shown -> !shown);
    }

    public void markShown() {
        hintShownProperty.setValue(true);
    }
}
