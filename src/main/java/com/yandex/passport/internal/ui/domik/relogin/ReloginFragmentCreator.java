/*
 * getInstance returns one stateless shared instance, and each call on it builds a new fragment, so
 * no fragment is ever reused.
 */
package com.yandex.passport.internal.ui.domik.relogin;

import java.util.concurrent.Callable;

/**
 * Shared factory that creates a new ReloginFragment on each call.
 */
final class ReloginFragmentCreator implements Callable {

    private static final ReloginFragmentCreator INSTANCE = new ReloginFragmentCreator();

    private ReloginFragmentCreator() {
    }

    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        return new ReloginFragment();
    }
}
