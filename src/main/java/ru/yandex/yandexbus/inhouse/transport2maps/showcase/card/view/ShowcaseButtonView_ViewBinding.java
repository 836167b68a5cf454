/*
 * ButterKnife binding that fills ShowcaseButtonView's button group and button fields from a root
 * view, then clears them again on unbind.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.view;

import android.view.View;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class ShowcaseButtonView_ViewBinding implements Unbinder {
    private ShowcaseButtonView target;

    public ShowcaseButtonView_ViewBinding(ShowcaseButtonView showcaseButtonView, View view) {
        this.target = showcaseButtonView;
        // findViewById returns null when the id is absent from the layout; no check is made here,
        // so a missing view surfaces only when the field is used.
        showcaseButtonView.ymapsButtonGroup = view.findViewById(R.id.ymapsButtonGroup);
        showcaseButtonView.ymapsButton = view.findViewById(R.id.ymapsButton);
    }

    @Override
    public final void unbind() {
        ShowcaseButtonView showcaseButtonView = this.target;
        if (showcaseButtonView == null) {
            // unbind may run once per binding; target is nulled below, so a second call lands here
            // and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        showcaseButtonView.ymapsButtonGroup = null;
        showcaseButtonView.ymapsButton = null;
    }
}
