/*
 * Immutable pair of a long user value and an int environment; equals, hashCode and toString all
 * use both fields, so Uids with the same value but different environments differ.
 */
package ru.yandex.yandexbus.inhouse.service.auth;

public final class Uid {

    public final long value;
    final int environment;

    public Uid(long value, int environment) {
        this.value = value;
        this.environment = environment;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Uid) {
                Uid uid = (Uid)object;
                if(this.value == uid.value) {
                    if(this.environment == uid.environment) {
                        return true;
                    }
                }

            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int valueHash = Long.hashCode(value);
        // Example: value 5 and environment 1 give 5 * 31 + 1 = 156; int overflow just wraps.
        return valueHash * 31 + Integer.hashCode(environment);
    }

    @Override
    public final String toString() {
        return "Uid(value=" + value + ", environment=" + environment + ")";
    }

}
