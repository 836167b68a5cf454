/*
 * Defers creation of a password fragment: create stores a DomikResult and a boolean, and call()
 * passes both to BaseDomikViewModel.newPasswordFragment.
 */
package com.yandex.passport.internal.ui.domik.base;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.DomikResult;

import java.util.concurrent.Callable;

public final class FlagCallable implements Callable {
    private final DomikResult result;
    /**
     * The boolean is not interpreted here; newPasswordFragment decides what it means.
     */
    private final boolean flag;

    private FlagCallable(DomikResult result, boolean flag) {
        this.result = result;
        this.flag = flag;
    }

    /**
     * Unlike most sibling factories, this one declares its return type as Callable<Fragment>.
     */
    public static Callable<Fragment> create(DomikResult result, boolean flag) {
        return new FlagCallable(result, flag);
    }

    @Override
    public final Object call() throws Exception {
        return BaseDomikViewModel.newPasswordFragment(this.result, this.flag);
    }
}
