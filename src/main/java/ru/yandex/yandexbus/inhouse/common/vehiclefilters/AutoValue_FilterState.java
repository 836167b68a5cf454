/*
 * Immutable value pairing a vehicle type with a State, with equality and hashing over both fields.
 * The private constructor means instances come only from the nested Builder, whose build refuses
 * to proceed until both fields are set. Equals accepts any FilterState and compares through its
 * accessors.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.model.Type;

final class AutoValue_FilterState extends FilterState {
    private final Type vehicleType;
    private final State state;

    private AutoValue_FilterState(final Type vehicleType, final State state) {
        this.vehicleType = vehicleType;
        this.state = state;
    }

    @Override
    public Type vehicleType() {
        return vehicleType;
    }

    @Override
    public State state() {
        return state;
    }

    @Override
    public String toString() {
        return "FilterState{vehicleType=" + vehicleType + ", state=" + state + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FilterState) {
            FilterState that = (FilterState) o;
            // Neither field can be null here, because build rejects a missing value, so both can
            // be dereferenced directly.
            return this.vehicleType.equals(that.vehicleType()) && this.state.equals(that.state());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before XOR-ing in each field's hash, so field order affects the
        // result: ((1 * 1000003) ^ hash(vehicleType)) * 1000003 ^ hash(state).
        int h = 1;
        h *= 1000003;
        h ^= this.vehicleType.hashCode();
        h *= 1000003;
        h ^= this.state.hashCode();
        return h;
    }

    static final class Builder extends FilterState.Builder {
        private State state;
        private Type vehicleType;

        @Override
        public FilterState.Builder setVehicleType(final Type vehicleType) {
            this.vehicleType = vehicleType;
            return this;
        }

        @Override
        public FilterState.Builder setState(final State state) {
            this.state = state;
            return this;
        }

        @Override
        public FilterState build() {
            // Collects every unset property so one exception names them all; with both unset the
            // message is "Missing required properties: vehicleType state".
            String missing = "";
            if (this.vehicleType == null) {
                missing = "" + " vehicleType";
            }

            if (this.state == null) {
                missing = missing + " state";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new AutoValue_FilterState(this.vehicleType, this.state);
            }
        }
    }
}
