/*
 * Attaches click listeners to the auth and close buttons and routes each click to the matching
 * method of the activity.
 */
package ru.yandex.yandexbus.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

public class AuthorizationRequestActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AuthorizationRequestActivity target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, so both buttons must exist.
        view = finder.findRequiredView(source, R.id.authButton, "method 'authButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0
            ) {
                target.authButton();
            }
        });
        view = finder.findRequiredView(source, R.id.closeButton, "method 'closeButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0
            ) {
                target.closeButton();
            }
        });
    }

    /**
     * Nothing to clear, because inject assigns no fields.
     */
    public static void reset(AuthorizationRequestActivity target) {
    }

}
