/*
 * Kotlin Function1 adapter whose invoke casts its single argument to Boolean and returns whatever
 * IdentifierFragment.access$2500 returns for the bound fragment. A non-Boolean argument throws
 * ClassCastException.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import kotlin.jvm.functions.Function1;

final class BooleanFunction implements Function1 {
    private final IdentifierFragment fragment;

    private BooleanFunction(IdentifierFragment fragment) {
        this.fragment = fragment;
    }

    public static Function1 create(IdentifierFragment fragment) {
        return new BooleanFunction(fragment);
    }

    @Override
    public final Object invoke(Object arg0) {
        return IdentifierFragment.access$2500(fragment, (Boolean) arg0);
    }
}
