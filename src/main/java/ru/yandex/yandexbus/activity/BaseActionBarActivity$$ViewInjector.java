/*
 * Attaches the back-arrow click listener, which forwards the clicked view to onBackClicked on the
 * activity.
 */
package ru.yandex.yandexbus.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

public class BaseActionBarActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BaseActionBarActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_arrow, "method 'onBackClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0
            ) {
                target.onBackClicked(p0);
            }
        });
    }

    /**
     * Nothing is assigned in inject, so reset has nothing to clear.
     */
    public static void reset(BaseActionBarActivity target) {
    }

}
