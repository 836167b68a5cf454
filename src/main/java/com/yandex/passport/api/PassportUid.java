/*
 * Pairs an environment with a numeric id. Factory builds the internal Uid2 either from those two
 * parts or from a Bundle of extras.
 */
package com.yandex.passport.api;

import android.os.Bundle;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.Uid2;

/**
 * An account id together with the environment that issued it.
 */
public interface PassportUid {

    PassportEnvironment getEnvironment();

    long getValue();

    final class Factory {
        private Factory() {
        }

        public static PassportUid from(PassportEnvironment environment, long value) {
            // The public environment is converted to the internal Environment before Uid2.of
            // combines it with the value.
            return Uid2.of(Environment.from(environment), value);
        }

        /**
         * Reads the uid that the passport puts into the extras of its broadcasts and results.
         */
        public static PassportUid fromExtras(Bundle extras) {
            return Uid2.fromBundle(extras);
        }
    }
}
