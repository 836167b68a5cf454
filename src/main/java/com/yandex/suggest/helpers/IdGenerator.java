/*
 * Contract for producing string ids; RandomGenerator returns 32 digits.
 */
package com.yandex.suggest.helpers;

public interface IdGenerator {
    String generateId();
}
