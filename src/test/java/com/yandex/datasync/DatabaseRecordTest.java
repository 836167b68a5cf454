/*
 * Writes one record through a snapshot and reads it from a second snapshot. The helper opens the
 * database each time and waits for the snapshot callback.
 */
package com.yandex.datasync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.yandex.maps.toolkit.datasync.binding.datasync.SimpleDatabaseListener;

/** A record written through the DataSync API comes back from a snapshot of the database opened anew. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRecordTest {
    /**
     * Collects every snapshot delivered across calls; the last entry is the newest.
     */
    private final List<Snapshot> snapshots = new ArrayList<>();

    private Snapshot openSnapshot() {
        Database database = DatabaseManagerFactory.getInstance().openDatabase("favourites", null);
        database.setListener(new SimpleDatabaseListener() {
            @Override
            public void onDatabaseSnapshot(Snapshot snapshot) {
                snapshots.add(snapshot);
            }
        });
        database.openSnapshot();
        // The snapshot arrives through the main looper, so idling runs the callback before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return snapshots.get(snapshots.size() - 1);
    }

    @Test
    public void recordComesBackFromNewSnapshot() {
        // Initialised first, because openSnapshot asks the factory for its instance.
        DatabaseManagerFactory.initialize(RuntimeEnvironment.getApplication());
        Record written = openSnapshot().collection("stops").insertRecord("stop1");
        written.setField("title", "Central").setField("latitude", 55.75);
        // The list field is created empty before one string is appended.
        written.setEmptyList("tags").fieldAsList("tags").append("home");

        RecordIterator records = openSnapshot().collection("stops").records();
        Record read = records.next();
        // Exactly one record must exist: the one written above.
        assertFalse(records.hasNext());
        assertEquals("stop1", read.recordId());
        assertEquals("Central", read.fieldAsString("title"));
        // A delta of 0 means the double must come back exactly.
        assertEquals(55.75, read.fieldAsDouble("latitude"), 0);
        assertEquals("home", read.fieldAsList("tags").asString(0));
    }
}
