/*
 * Keeps one user's local search history, keyed by time and capped at maxSize, together with the
 * bookkeeping for migrating it to the server. A migration round calls getNextQueriesToAdd and
 * getNextQueriesToDelete to snapshot what to send, and these record migrationStartTime, addCursor
 * and deleteCursor. migrationFinished then advances lastSuccessTime and drops what was sent up to
 * those marks, while onMigrationError clears the marks so the next round resends. addQuery and
 * deleteSearchHistory may run during a round; lock guards the queues and marks, and changes made
 * after a snapshot stay queued.
 */
package com.yandex.suggest.history;

import android.util.Pair;

import com.yandex.suggest.helpers.SuggestHelper;
import com.yandex.suggest.helpers.UnixTimeUtils;
import com.yandex.suggest.helpers.UnixtimeSparseArray;
import com.yandex.suggest.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserHistoryBundle {

    private static final String TAG = "[SSDK:UserHistBundle]";

    private final Object lock = new Object();
    private final int maxSize;
    final UnixtimeSparseArray<String> history;

    UnixtimeSparseArray<String> queriesToDelete;
    /**
     * Additions whose time is not newer than the migrated or in-flight mark, which the time-based
     * tail in getNextQueriesToAdd would miss.
     */
    List<Pair<Long, String>> queriesToAdd;
    /**
     * Latest history time the server confirmed; -1 means nothing has been migrated yet.
     */
    protected long lastSuccessTime = -1L;

    /**
     * Latest history time in the round in flight, -1 when none; addCursor is the last queriesToAdd
     * index sent and deleteCursor the last queriesToDelete key sent.
     */
    private long migrationStartTime = -1L;
    private int deleteCursor = -1;
    private int addCursor = -1;

    UserHistoryBundle(int maxSize) {
        this(new UnixtimeSparseArray<String>(),
                new UnixtimeSparseArray<String>(),
                new ArrayList<Pair<Long, String>>(),
                -1, maxSize);
    }

    UserHistoryBundle(UnixtimeSparseArray<String> history,
                      UnixtimeSparseArray<String> queriesToDelete,
                      List<Pair<Long, String>> queriesToAdd,
                      long lastSuccessUnixtime,
                      int maxSize) {
        this.history = history;
        this.queriesToDelete = queriesToDelete;
        this.queriesToAdd = queriesToAdd;
        this.lastSuccessTime = lastSuccessUnixtime;
        this.maxSize = maxSize;
    }

    final boolean isIdle() {
        synchronized (lock) {
            // True only when no round is in flight and needsMigration holds.
            return migrationStartTime == -1 && deleteCursor == -1 && addCursor == -1 && !needsMigration();
        }
    }

    final UnixtimeSparseArray<String> getNextQueriesToAdd() {
        UnixtimeSparseArray<String> result = null;
        if (hasPendingChanges()) {
            synchronized (lock) {
                long bundleMaxUnixTime = history.size() == 0 ? -1 : history.lastTime();
                if (bundleMaxUnixTime > lastSuccessTime) {
                    if (lastSuccessTime != -1) {
                        // binary search for the first entry after the last migrated key
                        final int fromKey = UnixTimeUtils.toKey(lastSuccessTime) + 1;
                        // The search ends at the first index whose key is at least fromKey: keys
                        // 10, 20, 30 with lastSuccessTime's key 20 give fromKey 21 and fromIndex
                        // 2, so only 30 is sent.
                        int fromIndex = 0;
                        int high = history.size() - 1;
                        boolean found = false;
                        while (fromIndex <= high) {
                            final int middle = (fromIndex + high) >>> 1;
                            final int middleKey = history.keyAt(middle);
                            if (middleKey < fromKey) {
                                fromIndex = middle + 1;
                            } else if (middleKey > fromKey) {
                                high = middle - 1;
                            } else {
                                fromIndex = middle;
                                found = true;
                                break;
                            }
                        }
                        // If every key is below fromKey, fromIndex is set to -1.
                        if (!found && fromIndex >= history.size()) {
                            fromIndex = -1;
                        }
                        result = history.tailFrom(fromIndex);
                    } else {
                        // Nothing has been migrated yet, so the whole history is copied.
                        result = new UnixtimeSparseArray<>(history);
                    }
                    // migrationFinished turns this into lastSuccessTime.
                    migrationStartTime = bundleMaxUnixTime;
                }
                if (queriesToAdd.size() != 0) {
                    if (result == null) {
                        result = new UnixtimeSparseArray<>();
                    }
                    for (Pair<Long, String> pair : queriesToAdd) {
                        result.putAtTime(pair.first, pair.second);
                    }
                    // Entries appended to queriesToAdd after this point lie past addCursor and
                    // survive migrationFinished.
                    addCursor = queriesToAdd.size() - 1;
                }
            }
        }
        if (Log.isEnabled()) {
            Log.debug(TAG, "getNextQueriesToAdd " + result + " this " + this);
        }
        return result;
    }

    final UnixtimeSparseArray<String> getNextQueriesToDelete() {
        UnixtimeSparseArray<String> result = null;

        synchronized (lock) {
            if (!queriesToDelete.hasNoEntries()) {
                // Deletions queued later get times above the queue's lastTime, so they lie past
                // this key and stay queued after the round.
                deleteCursor = queriesToDelete.lastKey();
                result = queriesToDelete.copyFromIndex(0);
            }
        }

        if (Log.isEnabled()) {
            Log.debug(TAG, "getNextQueriesToDelete " + result + " this " + this);
        }

        return result;
    }

    final void migrationFinished() {
        synchronized (lock) {
            // Without a round in flight, lastSuccessTime keeps its value.
            lastSuccessTime = migrationStartTime != -1 ? migrationStartTime : lastSuccessTime;
            migrationStartTime = -1;
            int addArraySize = queriesToAdd.size();
            // drop the queries to add that were sent in this migration
            if (addCursor >= 0) {
                if (addCursor < addArraySize - 1) {
                    // Keeps the entries after addCursor: with 5 entries and addCursor 2, indices 3
                    // and 4 remain.
                    queriesToAdd.retainAll(queriesToAdd.subList(addCursor + 1, addArraySize));
                } else {
                    queriesToAdd.clear();
                }
                addCursor = -1;
            }
            // When newer deletions exist past deleteCursor, only the leading range is removed;
            // otherwise the whole queue is cleared.
            if (deleteCursor >= 0) {
                if (queriesToDelete.lastKey() > deleteCursor) {
                    // still new added ones during get-return-update
                    queriesToDelete.removeAtRange(0, queriesToDelete.indexOfKey(deleteCursor));
                } else {
                    queriesToDelete.clear();
                }
                deleteCursor = -1;
            }
            if (Log.isEnabled()) {
                Log.debug(TAG, "migrationFinished " + this);
            }
        }
    }

    final void onMigrationError() {
        synchronized (lock) {
            // The queues and lastSuccessTime stay, so the next round sends the same data again.
            migrationStartTime = -1;
            addCursor = -1;
            deleteCursor = -1;
            if (Log.isEnabled()) {
                Log.debug(TAG, "bundleMigrationError " + this);
            }
        }
    }

    final long addQuery(String query, final long desiredTime) {
        query = SuggestHelper.normalizeQuery(query);
        // A negative oldTime is treated as the query being absent from history.
        long oldTime = history.timeOfValue(query);
        long newTime = desiredTime;

        // remove old query from deleteQueue & keep fresher
        synchronized (lock) {
            int indexOfValue = queriesToDelete.indexOfValue(query);
            if (indexOfValue >= 0) {
                // A pending deletion is cancelled only if it is outside the batch in flight (key
                // above deleteCursor) and is not newer than this addition.
                if (queriesToDelete.keyAt(indexOfValue) > deleteCursor
                        && queriesToDelete.timeAt(indexOfValue) <= newTime) {
                    queriesToDelete.remove(indexOfValue);
                }
            }
        }

        // An existing entry at the same or a later time wins and nothing is added, though a
        // pending deletion may already have been cancelled above.
        if (oldTime >= newTime) {
            return oldTime;
        }

        //searching for free time without lock
        while (history.containsTime(newTime)) {
            ++newTime;
        }
        synchronized (lock) {
            // The probe is repeated under the lock because history may change in between; with 100
            // and 101 taken, a desired 100 becomes 102.
            while (history.containsTime(newTime)) {
                ++newTime;
            }
            if (oldTime >= 0) {
                history.removeTime(oldTime);
            }

            history.putAtTime(newTime, query);

            // The time-based tail in getNextQueriesToAdd would skip such a time, so it is queued
            // explicitly.
            if (newTime <= lastSuccessTime || newTime <= migrationStartTime) {
                if (Log.isEnabled()) {
                    String errorMessage = String.format("Added query (%s) with to small unixtime  (%d)", query, newTime);
                    Log.warnWithThrowable(TAG, errorMessage, new RuntimeException(errorMessage));
                }
                queriesToAdd.add(new Pair<>(newTime, query));
            }
            // Trims from index 0 until the size fits, and drops queued additions with the removed
            // time so they are not sent.
            while (history.size() > maxSize) {
                long removedTime = history.timeAt(0);
                history.removeAt(0);
                Iterator<Pair<Long, String>> queriesToAddIterator = queriesToAdd.iterator();
                while (queriesToAddIterator.hasNext()) {
                    if (queriesToAddIterator.next().first.equals(removedTime)) {
                        queriesToAddIterator.remove();
                    }
                }
            }
        }

        return newTime;
    }

    final long deleteSearchHistory(String query, boolean needMigrate) {

        if (Log.isEnabled()) {
            Log.debug(TAG, String.format("deleteSearchHistory query %s from %s", query, this));
        }

        long foundTime = history.timeOfValue(query);
        if (Log.isEnabled()) {
            Log.debug(TAG, String.format("found time is %s ", foundTime));
        }

        long newTime = UnixTimeUtils.currentTimeSeconds();

        synchronized (lock) {
            if (foundTime > -1) {
                history.removeTime(foundTime);
            }

            // The deletion is queued for the server only when needMigrate is set and foundTime is
            // not above migrationStartTime or lastSuccessTime.
            if (needMigrate && (migrationStartTime >= foundTime || lastSuccessTime >= foundTime)) {
                if (!queriesToDelete.hasNoEntries()) {
                    // Keeps queued deletion times strictly increasing: a last time of 500 with the
                    // clock at 480 gives 501.
                    newTime = Math.max(newTime, queriesToDelete.lastTime() + 1);
                }
                queriesToDelete.putAtTime(newTime, query);
                if (Log.isEnabled()) {
                    Log.debug(TAG, String.format("deleteSearchHistory enqueued %s", queriesToDelete));
                }
            }
        }

        return newTime;
    }

    final boolean needsMigration() {
        synchronized (lock) {
            // True only when nothing is queued for deletion and nothing is pending to add.
            return queriesToDelete.hasNoEntries() && !hasPendingChanges();
        }
    }

    private boolean hasPendingChanges() {
        synchronized (lock) {
            // Pending means explicitly queued additions, or a history entry newer than
            // lastSuccessTime.
            return !queriesToAdd.isEmpty() ||
                    (!history.hasNoEntries() &&
                            history.lastTime() > lastSuccessTime);
        }
    }

    @Override
    public String toString() {
        return "UserHistoryBundle{" +
                "mHistory=" + history +
                ", mQueriesToDelete=" + queriesToDelete +
                ", mQueriesToAdd=" + queriesToAdd +
                ", mLastSuccessMigrationTime=" + lastSuccessTime +
                ", mLastBundleTimeStartedMigrate=" + migrationStartTime +
                ", mLastToAddIndexStartedMigrate=" + addCursor +
                ", mLastDeleteKeyStartedMigrate=" + deleteCursor +
                '}';
    }

}
