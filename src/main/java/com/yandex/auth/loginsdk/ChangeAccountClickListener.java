/*
 * Holds the fragment given to create, which is the only way to make one, and forwards each click
 * of the link, with that fragment, to SdkLoginFragment.onChangeAccountClicked.
 */
package com.yandex.auth.loginsdk;

import android.view.View;

/**
 * The "change" link beside the account on the permission screen.
 */
final class ChangeAccountClickListener implements View.OnClickListener {
    private final SdkLoginFragment fragment;

    private ChangeAccountClickListener(SdkLoginFragment fragment) {
        this.fragment = fragment;
    }

    static ChangeAccountClickListener create(SdkLoginFragment fragment) {
        return new ChangeAccountClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        SdkLoginFragment.onChangeAccountClicked(fragment);
    }
}
