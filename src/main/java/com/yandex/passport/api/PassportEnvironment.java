/*
 * Identifies an environment by an integer; Factory turns such an integer back into an environment
 * through the internal Environment.from.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.Environment;

/**
 * The passport installation an account belongs to (production, testing, team, ...).
 */
public interface PassportEnvironment {

    int getInteger();

    final class Factory {
        private Factory() {
        }

        public static PassportEnvironment from(int integer) {
            return Environment.from(integer);
        }
    }
}
