package ru.yandex.yandexbus.inhouse.migration;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Groups migration policies by stage and runs every policy of a stage when the stored version is
 * below the stage's current version.
 */
public class MigrationManager {

    @NonNull
    private final Map<MigrationStage, Collection<MigrationPolicy>> policiesByStage = new HashMap<>();

    /**
     * Registers migration policy.
     *
     * @param migrationPolicy must be not null
     *
     * @return {@code this}
     */
    public MigrationManager register(@NonNull final MigrationPolicy migrationPolicy) {
        final MigrationStage stage = migrationPolicy.getStage();

        // Creates the list for a stage on its first registration; registering the same policy
        // twice adds it twice, and it then runs twice.
        Collection<MigrationPolicy> stagePolicies = policiesByStage.get(stage);
        if (stagePolicies == null) {
            stagePolicies = new ArrayList<>();

            policiesByStage.put(stage, stagePolicies);
        }

        stagePolicies.add(migrationPolicy);

        return this;
    }

    /**
     * Runs enlisted policies consequently. If gotten stage's version does not indicate migration
     * needed then nothing will be run (see {@link MigrationPolicy#migrate(int, int)}).
     *
     * @param stage must be not null
     */
    public void migrate(@NonNull final MigrationStage stage) {
        final int fromVersion = stage.getStoredVersion();
        final int toVersion = stage.getVersion();

        final Collection<MigrationPolicy> stagePolicies = policiesByStage.get(stage);

        // Runs only for upgrades: equal or lower stored versions skip everything, and a stage with
        // no policies is never saved.
        if (fromVersion < toVersion && stagePolicies != null) {
            for (MigrationPolicy policy : stagePolicies) {
                // Every policy receives the same version range, e.g. stored 0 and current 1 gives
                // migrate(0, 1), in registration order.
                policy.migrate(fromVersion, toVersion);
            }

            // The new version is saved only after all policies return; an exception leaves the
            // stored version unchanged, so the whole stage runs again next time.
            stage.save();
        }
    }

}
