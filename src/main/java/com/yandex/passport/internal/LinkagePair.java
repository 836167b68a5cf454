/*
 * Holds four MasterAccountImpl references, set once by the package-private constructor and read
 * through public final fields.
 */
package com.yandex.passport.internal;

public final class LinkagePair {

    public final MasterAccountImpl first;

    public final MasterAccountImpl second;

    public final MasterAccountImpl third;

    public final MasterAccountImpl fourth;

    LinkagePair(MasterAccountImpl first, MasterAccountImpl second, MasterAccountImpl third, MasterAccountImpl fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
