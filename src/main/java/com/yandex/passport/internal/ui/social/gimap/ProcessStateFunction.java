/*
 * Adapts a fragment's transformState into a Kotlin Function1 so GimapViewModel.updateState can
 * apply it; invoke casts its argument to GimapState, so any other type throws ClassCastException.
 */
package com.yandex.passport.internal.ui.social.gimap;

import kotlin.jvm.functions.Function1;

final class ProcessStateFunction implements Function1 {

    private final BaseGimapFragment fragment;

    private ProcessStateFunction(BaseGimapFragment fragment) {
        this.fragment = fragment;
    }

    public static Function1 create(BaseGimapFragment fragment) {
        return new ProcessStateFunction(fragment);
    }

    @Override
    public final Object invoke(Object state) {
        return fragment.transformState((GimapState) state);
    }
}
