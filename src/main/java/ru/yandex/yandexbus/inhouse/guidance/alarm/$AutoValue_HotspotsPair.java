/*
 * Holds a preceding hotspot and a transfer hotspot as one immutable value that AlarmController
 * builds through HotspotsPair.create. Both hotspots are required when the pair is made. Equality,
 * hash and text form depend on those two alone, so two pairs with equal hotspots can stand in for
 * each other.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

/**
 * Value part of HotspotsPair that AutoValue would generate: the fields, their null checks, equality over them
 * and toString; AutoValue_HotspotsPair adds the parcel code.
 */
abstract class $AutoValue_HotspotsPair extends HotspotsPair {

    private final Hotspot precedingHotspot;
    private final Hotspot transferHotspot;

    $AutoValue_HotspotsPair(Hotspot precedingHotspot, Hotspot transferHotspot) {
        // Fails at once on either null, so the getters, equals and hashCode below need no null
        // checks of their own.
        if (precedingHotspot == null) {
            throw new NullPointerException("Null precedingHotspot");
        }
        this.precedingHotspot = precedingHotspot;
        if (transferHotspot == null) {
            throw new NullPointerException("Null transferHotspot");
        }
        this.transferHotspot = transferHotspot;
    }

    @Override
    public Hotspot getPrecedingHotspot() {
        return precedingHotspot;
    }

    @Override
    public Hotspot getTransferHotspot() {
        return transferHotspot;
    }

    @Override
    public String toString() {
        return "HotspotsPair{"
                + "precedingHotspot=" + precedingHotspot + ", "
                + "transferHotspot=" + transferHotspot
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters against any HotspotsPair, not only this class, so another
        // implementation holding equal hotspots is equal too.
        if (o instanceof HotspotsPair) {
            HotspotsPair that = (HotspotsPair) o;
            return this.precedingHotspot.equals(that.getPrecedingHotspot())
                    && this.transferHotspot.equals(that.getTransferHotspot());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the two hashes in a fixed order: start at 1, multiply by 1000003, XOR the
        // preceding hash, multiply again, then XOR the transfer hash. Swapping the two hotspots
        // therefore usually changes the result. The hash stays consistent with equals because both
        // use the same two fields.
        int h = 1;
        h *= 1000003;
        h ^= this.precedingHotspot.hashCode();
        h *= 1000003;
        h ^= this.transferHotspot.hashCode();
        return h;
    }
}
