/*
 * Holds a set of data sync migrations, made through create(), and visits each one in turn.
 */
package ru.yandex.maps.toolkit.datasync.binding.registry;

import java.util.HashSet;
import java.util.Set;

import ru.yandex.maps.toolkit.datasync.binding.migration.DataSyncMigration;

import rx.functions.Action1;

public final class MigrationRegistry {

    /**
     * A HashSet keeps equal migrations only once and gives no iteration order.
     */
    public final Set<DataSyncMigration> migrations = new HashSet<>();

    public static MigrationRegistry create() {
        return new MigrationRegistry();
    }

    private MigrationRegistry() { }

    public final void forEach(Action1<DataSyncMigration> action) {
        for (DataSyncMigration it : migrations) {
            action.call(it);
        }
    }
}
