/*
 * Consumer that ignores its argument and calls GimapServerPrefsFragment.onReload for the fragment
 * it was built with.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.async.Consumer;

final class ReloadListener implements Consumer {

    private final GimapServerPrefsFragment owner;

    ReloadListener(GimapServerPrefsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        GimapServerPrefsFragment.onReload(this.owner);
    }
}
