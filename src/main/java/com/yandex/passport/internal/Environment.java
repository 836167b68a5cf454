/*
 * Maps integer codes to a fixed set of shared instances. Every from overload ends in the integer
 * lookup, which falls back to PRODUCTION. CREATOR also goes through that lookup, so an unparceled
 * environment is always one of the constants. equals and hashCode use only the integer, while
 * isTeam compares by reference; this works because no other instances can be created.
 */
package com.yandex.passport.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.yandex.passport.api.PassportEnvironment;

/**
 * A passport installation: production, testing, the team (intranet) ones and the release candidate.
 * Each has a fixed integer that is stored with accounts and sent between processes.
 */
public final class Environment implements PassportEnvironment, Parcelable {

    public static final Environment PRODUCTION = new Environment(1, "PRODUCTION");
    public static final Environment TEAM_PRODUCTION = new Environment(2, "TEAM_PRODUCTION");
    public static final Environment TESTING = new Environment(3, "TESTING");
    public static final Environment TEAM_TESTING = new Environment(4, "TEAM_TESTING");
    public static final Environment RC = new Environment(5, "RC");
    /** The team installation, that is the team production one. */
    public static final Environment TEAM = TEAM_PRODUCTION;

    /**
     * Searched in this order by from(int), and each integer appears in it once.
     */
    private static final Environment[] ALL = {PRODUCTION, TEAM_PRODUCTION, TESTING, TEAM_TESTING, RC};

    /** Account type of the legacy account manager for team (intranet) accounts. */
    private static final int LEGACY_TYPE_TEAM = 2;

    private final int integer;
    private final String name;

    private Environment(int integer, String name) {
        this.integer = integer;
        this.name = name;
    }

    /**
     * Unknown integers give PRODUCTION.
     */
    public static Environment from(int integer) {
        for (Environment environment : ALL) {
            if (environment.integer == integer) {
                return environment;
            }
        }
        // For example, from(3) gives TESTING and from(9) gives PRODUCTION.
        return PRODUCTION;
    }

    /**
     * Reads the form that getStringValue writes (the integer as text); anything else gives PRODUCTION.
     */
    public static Environment from(String value) {
        try {
            // For example, "4" gives TEAM_TESTING. Null or "abc" make parseInt throw
            // NumberFormatException, which gives PRODUCTION.
            return from(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return PRODUCTION;
        }
    }

    public static Environment from(PassportEnvironment environment) {
        return from(environment.getInteger());
    }

    /**
     * The environment of an account of the legacy account manager: its stored environment when it has
     * one, else the team one for team accounts ("@yandex-team" logins too) and production for the rest.
     */
    public static Environment from(int legacyType, String environment, String name) {
        // A stored environment wins even for team accounts: from(2, "3", name) gives TESTING. A
        // null or empty string moves on to the type and name checks.
        if (!TextUtils.isEmpty(environment)) {
            return from(environment);
        }
        // With no stored value, LEGACY_TYPE_TEAM or a name ending in the team domain suffix gives
        // TEAM_PRODUCTION. from(1, null, null) gives PRODUCTION.
        if (legacyType == LEGACY_TYPE_TEAM || (name != null && name.endsWith("@yandex-team.ru"))) {
            return TEAM_PRODUCTION;
        }
        return PRODUCTION;
    }

    @Override
    public int getInteger() {
        return integer;
    }

    public String getStringValue() {
        return String.valueOf(integer);
    }

    public String getId() {
        return getStringValue();
    }

    public boolean isTeam() {
        return this == TEAM_PRODUCTION || this == TEAM_TESTING;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Environment && ((Environment) o).integer == integer;
    }

    @Override
    public int hashCode() {
        return integer;
    }

    @Override
    public String toString() {
        // name is used only here; identity and equality rest on the integer alone.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(integer);
    }

    public static final Creator<Environment> CREATOR = new Creator<Environment>() {
        @Override
        public Environment createFromParcel(Parcel in) {
            // Goes through from, so the shared constants come back; isTeam's reference checks
            // depend on this.
            return from(in.readInt());
        }

        @Override
        public Environment[] newArray(int size) {
            return new Environment[size];
        }
    };
}
