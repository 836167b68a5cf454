/*
 * Wraps a FragmentManager's back stack for one tab and pops it without crashing once state has
 * been saved. Pops run through runSafely: when the manager rejects them with the
 * after-save-instance-state error they return false, and popOneOrSkip then records the current
 * entry IDs in skippedIds so later calls treat those entries as gone. awaitPop lets callers wait
 * until a given entry ID leaves the stack, and each back stack change emits, on removedTags, the
 * tag of every recorded entry that has left it.
 */
package ru.yandex.yandexbus.inhouse.navigation;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.annimon.stream.Stream;

import icepick.State;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.utils.exception.ExceptionsKt;

import rx.Completable;
import rx.CompletableEmitter;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class BackStack {

    /**
     * Emits the name of each tuple in backStackTransactionIDs once its entry ID is no longer on
     * the back stack.
     */
    final PublishSubject<String> removedTags;
    final String rootName;
    final FragmentManager fragmentManager;

    /**
     * Tuples recorded by awaitPop; kept in saved state via Icepick, unlike skippedIds.
     */
    @State ArrayList<BackstackTuple> backStackTransactionIDs;

    // Contains backStack entry IDs that were skipped from popping
    private final Set<Integer> skippedIds;

    public BackStack(@NonNull FragmentManager fragmentManager, @NonNull String rootName) {
        removedTags = PublishSubject.create();
        backStackTransactionIDs = new ArrayList<>();
        skippedIds = new HashSet<>();
        this.fragmentManager = fragmentManager;
        this.rootName = rootName;
        this.fragmentManager.addOnBackStackChangedListener(this::onBackStackChanged);
    }

    public final Completable awaitPop(final int postponedTagId, final String tag) {
        // Nothing is recorded until subscription; each subscription adds its own tuple and its own
        // listener.
        return Completable.fromEmitter(emitter -> registerPopListener(postponedTagId, tag, emitter));
    }

    private void registerPopListener(final int postponedTagId, final String tag, CompletableEmitter emitter) {
        final Action0 action = emitter::onCompleted;
        backStackTransactionIDs.add(new BackstackTuple(postponedTagId, tag));
        final FragmentManager.OnBackStackChangedListener listener = new FragmentManager.OnBackStackChangedListener() {

            private boolean handled = false;

            @Override
            public void onBackStackChanged() {
                // The handled flag makes it complete once; the listener is removed from the
                // fragment manager after the emitter completes or is unsubscribed.
                if (!handled && !containsTransaction(postponedTagId)) {
                    handled = true;
                    action.call();
                }
            }
        };
        fragmentManager.addOnBackStackChangedListener(listener);
        // Removed from a later main-loop turn: the fragment manager walks its listeners by index,
        // so a removal while it reports a change would skip the next listener.
        emitter.setCancellation(() -> new Handler(Looper.getMainLooper())
                .post(() -> fragmentManager.removeOnBackStackChangedListener(listener)));
    }

    private boolean containsTransaction(final int postponedTagId) {
        // Linear scan over the current entries; with an empty stack every recorded ID counts as
        // removed.
        return Stream.range(0, fragmentManager.getBackStackEntryCount())
                     .anyMatch(backStackEntryIndex -> matchesEntry(postponedTagId, backStackEntryIndex));
    }

    private boolean matchesEntry(int postponedTagId, Integer backStackEntryIndex) {
        return postponedTagId == fragmentManager.getBackStackEntryAt(backStackEntryIndex).getId();
    }

    private static boolean runSafely(Func0<Boolean> action) {
        try {
            return action.call();
        } catch (IllegalStateException e) {
            // Only the state-loss error is swallowed and reported as false; every other
            // IllegalStateException reaches the caller.
            if (ExceptionsKt.isAfterSaveInstanceStateError(e)) {
                Timber.d(e, "Skipped");
                return false;
            } else {
                throw e;
            }
        }
    }

    private boolean allEntriesSkipped() {
        // An empty stack counts as fully skipped, so the pop methods do nothing on it.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return true;
        }
        // Example: entries with IDs 3 and 4 and skippedIds {3} give false, because 4 can still be
        // popped; skippedIds {3, 4} give true.
        for (Integer id : getBackStackIds()) {
            if (!skippedIds.contains(id)) {
                return false;
            }
        }
        return true;
    }

    private Set<Integer> getBackStackIds() {
        final Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            ids.add(fragmentManager.getBackStackEntryAt(i).getId());
        }
        return ids;
    }

    /**
     * Pops all entries back to the tab root.
     * <p>
     * Skip if can't pop.
     */
    public final void popOneOrSkip() {
        // Not empty
        // Pop -> Skip
        if (!allEntriesSkipped() && !runSafely(this::popToRoot)) {
            // skippedIds only grows in this class, so these IDs stay marked and only entries added
            // later, with new IDs, make the stack poppable again.
            skippedIds.addAll(getBackStackIds());
        }
    }

    /**
     * Pops back to the entry with the given name, or to the tab root.
     * <p>
     * Skip if can't pop.
     *
     * @return false if the stack is empty, the screen is already on top or popping was skipped
     */
    public final boolean popToName(@NonNull final String name) {

        // Empty - No action
        if (allEntriesSkipped()) {
            return false;
        }

        // Back to tab root!!
        if (name.equalsIgnoreCase(rootName)) {
            popOneOrSkip();
            return true;
        }

        // Already on top
        final int topIndex = fragmentManager.getBackStackEntryCount() - 1;
        final String topTag = fragmentManager.getBackStackEntryAt(topIndex).getName();
        if (name.equalsIgnoreCase(topTag)) {
            return false;
        }

        // Searches from the top down, so the nearest entry with the name wins, and the pop is not
        // inclusive, leaving that entry on top. Example: names A, B, C and name "a" pop C and B.
        for (int i = topIndex; i >= 0; i--) {
            final FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(i);
            final String tag = backStackEntry.getName();
            if (name.equalsIgnoreCase(tag)) {
                return runSafely(() -> popNamedEntry(tag, false));
            }
        }
        // No entry carries the name, so the stack is cleared to the tab root and true is returned
        // even if that pop was skipped.
        popOneOrSkip();
        return true;
    }

    public final boolean popOne() {
        if (allEntriesSkipped()) {
            return false;
        }
        // Unlike popOneOrSkip, a rejected pop here returns false without marking any entries as
        // skipped.
        return runSafely(this::popBackStack);
    }

    private Boolean popBackStack() {
        fragmentManager.popBackStackImmediate();
        return Boolean.TRUE;
    }

    private Boolean popToRoot() {
        // Pops from the bottom entry inclusive, which empties the whole stack; it needs at least
        // one entry, which the allEntriesSkipped check in popOneOrSkip guarantees.
        fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return Boolean.TRUE;
    }

    private Boolean popNamedEntry(String name, boolean inclusive) {
        fragmentManager.popBackStackImmediate(name, inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        return Boolean.TRUE;
    }

    private void onBackStackChanged() {
        final Iterator<BackstackTuple> iterator = backStackTransactionIDs.iterator();
        while (iterator.hasNext()) {
            final BackstackTuple tuple = iterator.next();
            if (!containsTransaction(tuple.entryId)) {
                iterator.remove();
                removedTags.onNext(tuple.entryName);
            }
        }
    }

    /**
     * Pairs a back stack entry ID with the tag passed to awaitPop; Serializable so the list can be
     * stored in a Bundle.
     */
    static class BackstackTuple implements Serializable {

        public final int entryId;
        public final String entryName;

        BackstackTuple(int entryId, String entryName) {
            this.entryId = entryId;
            this.entryName = entryName;
        }
    }
}
