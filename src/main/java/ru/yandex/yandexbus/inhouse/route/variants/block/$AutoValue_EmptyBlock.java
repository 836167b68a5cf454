/*
 * Holds one non-null Reason and derives equality, hash and text from it alone.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import ru.yandex.yandexbus.inhouse.route.variants.model.Reason;

/**
 * Value part of EmptyBlock that AutoValue would generate: the fields, their null checks, equality over them
 * and toString; AutoValue_EmptyBlock adds the parcel code.
 */
abstract class $AutoValue_EmptyBlock extends EmptyBlock {

    private final Reason reason;

    /**
     * A null reason throws before the field is set, so getReason never returns null and equals and
     * hashCode use it without a check.
     */
    $AutoValue_EmptyBlock(Reason reason) {
        if (reason == null) {
            throw new NullPointerException("Null reason");
        }
        this.reason = reason;
    }

    @Override
    public Reason getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "EmptyBlock{"
                + "reason=" + reason
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any EmptyBlock with an equal reason is equal, whatever its concrete class.
        if (o instanceof EmptyBlock) {
            EmptyBlock that = (EmptyBlock) o;
            return this.reason.equals(that.getReason());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With a reason hash of 5: 1 times 1000003 is 1000003, and XOR 5 gives 1000006.
        int h = 1;
        h *= 1000003;
        h ^= this.reason.hashCode();
        return h;
    }
}
