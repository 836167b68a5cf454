package com.yandex.pulse.histogram;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The holder uses 0 for empty and -1 for taken; both read as count 0.
 */
class AtomicSingleSample {

    static int peek(AtomicInteger holder) {
        int sample = holder.get();
        return (sample == -1) ? 0 : sample;
    }

    static int takeAndReset(AtomicInteger holder) {
        // After this, add always returns false on this holder.
        int sample = holder.getAndSet(-1);
        return (sample == -1) ? 0 : sample;
    }

    // @return false if the amount cannot be added to the sample.
    static boolean add(AtomicInteger holder, int index, int amount) {
        if (amount == 0) {
            return true;
        } else if ((amount < -65535) || (amount > 65535) || (index > 65535)) {
            return false;
        }
        // Compare-and-set loop: if another thread changed the holder between get and
        // compareAndSet, retry with the new value.
        while (true) {
            int sample = holder.get();
            if (sample == -1) {
                return false;
            }
            int base = sample;
            if (sample != 0) {
                // Extract the keys from the existing sample value.
                if (SingleSample.getIndex(sample) != index) {
                    // Sample should represent a different key.
                    return false;
                }
            } else {
                // Create a new sample for |index| with zero count.
                base = SingleSample.create(index, 0);
            }
            // Update count, making sure that it doesn't overflow.
            int new_count = SingleSample.getCount(base) + amount;
            // Counts stay within 0..65535; for example 65,000 plus 600 is refused.
            if ((new_count < 0) || (new_count > 65535)) {
                return false;
            }
            int new_sample = SingleSample.create(index, new_count);
            if (new_sample == -1) {
                return false;
            }
            if (holder.compareAndSet(sample, new_sample)) {
                return true;
            }
        }
    }

}
