/*
 * ButterKnife binding that casts and stores the sliding panel and toolbar of a ShowcaseCardView
 * from its root view, and nulls both on unbind.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView;
import ru.yandex.yandexbus.R;

public final class ShowcaseCardView_ViewBinding implements Unbinder {
    private ShowcaseCardView target;

    public ShowcaseCardView_ViewBinding(ShowcaseCardView showcaseCardView, View view) {
        this.target = showcaseCardView;
        // The casts fail with ClassCastException if the layout puts a different view type under
        // these ids; a missing id instead yields null.
        showcaseCardView.slidingPanel = (SlidingRecyclerView) view.findViewById(R.id.sliding_panel);
        showcaseCardView.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    }

    @Override
    public final void unbind() {
        ShowcaseCardView showcaseCardView = this.target;
        if (showcaseCardView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind throw, and dropping both view
        // references lets the views be released.
        this.target = null;
        showcaseCardView.slidingPanel = null;
        showcaseCardView.toolbar = null;
    }
}
