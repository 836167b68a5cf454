/*
 * Contract for one migration step, bound to the stage it runs during.
 */
package ru.yandex.yandexbus.inhouse.migration;

import android.support.annotation.NonNull;

public interface MigrationPolicy {

    @NonNull
    MigrationStage getStage();

    void migrate(int fromVersion, int toVersion);

}
