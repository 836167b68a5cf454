/*
 * Example: create(3, 5) gives 0x00030005, and getIndex and getCount return 3 and 5. A count above
 * 65535 keeps only its low 16 bits, and getIndex shifts without sign.
 */
package com.yandex.pulse.histogram;

/**
 * Packs one bucket index and its count into an int for AtomicSingleSample: the index in the high
 * 16 bits, the count in the low 16 bits. 0 is the empty sample; index and count both 65535 give
 * -1, the "taken" mark, which AtomicSingleSample refuses.
 */
final class SingleSample {

    private SingleSample() {
    }

    static int create(int index, int count) {
        return (index << 16) | (count & 0xFFFF);
    }

    static int getIndex(int sample) {
        return sample >>> 16;
    }

    static int getCount(int sample) {
        return sample & 0xFFFF;
    }
}
