/*
 * Wires the browser-ad screen's install and cancel buttons to the activity. The constructor looks
 * up each required view in the source hierarchy and attaches a debouncing click listener that
 * calls the matching target method. unbind() reverses this. The two view references are kept only
 * so unbind can detach the listeners. unbind may run once: it clears target, so a second call
 * throws.
 */
package ru.yandex.yandexbus.inhouse.ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class YandexBrowserAdActivity_ViewBinding<T extends YandexBrowserAdActivity> implements Unbinder {
    protected T target;

    private View installButtonView;
    private View cancelButtonView;

    @UiThread
    public YandexBrowserAdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, quoting this description, so a layout
        // without the button fails at bind time instead of on the first click.
        view = Utils.findRequiredView(source, R.id.ya_browser_install, "method 'onInstallClicked'");
        installButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInstallClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ya_browser_cancel, "method 'onCancelClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The listener is removed before the reference is dropped, so the button no longer holds a
        // callback into the activity.
        installButtonView.setOnClickListener(null);
        installButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;

        this.target = null;
    }
}
