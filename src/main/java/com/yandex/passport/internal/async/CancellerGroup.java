/*
 * Keeps cancellers in a list guarded by this object's lock and, on cancel, empties the list and
 * cancels each one.
 */
package com.yandex.passport.internal.async;

import java.util.ArrayList;
import java.util.List;

/**
 * Cancellers collected to be cancelled together.
 */
public class CancellerGroup implements Canceller {
    private final List<Canceller> cancellers = new ArrayList<>();

    public synchronized void add(Canceller canceller) {
        cancellers.add(canceller);
    }

    @Override
    public void cancel() {
        List<Canceller> toCancel;
        synchronized (this) {
            // Copies and clears under the lock but cancels outside it, so callbacks run without
            // the lock and a canceller added once is cancelled only once.
            toCancel = new ArrayList<>(cancellers);
            cancellers.clear();
        }
        for (Canceller canceller : toCancel) {
            canceller.cancel();
        }
    }
}
