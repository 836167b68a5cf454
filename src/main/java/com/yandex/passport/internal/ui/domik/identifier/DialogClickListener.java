/*
 * Dialog button listener bound to a fragment and to a DomikResult captured at creation. Any button
 * press, whatever its which index, calls IdentifierFragment.access$3100 with that same fragment
 * and result, so the click acts on the result the dialog was built with.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.content.DialogInterface;

import com.yandex.passport.internal.ui.domik.DomikResult;

final class DialogClickListener implements DialogInterface.OnClickListener {
    private final IdentifierFragment fragment;
    private final DomikResult statement;

    private DialogClickListener(IdentifierFragment fragment, DomikResult statement) {
        this.fragment = fragment;
        this.statement = statement;
    }

    public static DialogInterface.OnClickListener create(IdentifierFragment fragment, DomikResult statement) {
        return new DialogClickListener(fragment, statement);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IdentifierFragment.access$3100(fragment, statement);
    }
}
