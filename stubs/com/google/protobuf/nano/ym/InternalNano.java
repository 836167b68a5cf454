// Stand-in of the maker's fork of protobuf nano (package ym, not served): InternalNano.
package com.google.protobuf.nano.ym;

public final class InternalNano {

    /** Guards the lazy creation of the generated classes' shared empty arrays. */
    public static final Object LAZY_INIT_LOCK = new Object();

    private InternalNano() {
    }
}
