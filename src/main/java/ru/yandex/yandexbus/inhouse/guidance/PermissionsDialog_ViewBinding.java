/*
 * Ties the permissions dialog's allow and decline buttons to the fragment. The constructor finds
 * each view once, casts it into the Button field, stores it for cleanup and attaches a debouncing
 * listener that calls the handler. unbind() clears fields, listeners and target in that order, and
 * a second call throws.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class PermissionsDialog_ViewBinding<T extends PermissionsDialog> implements Unbinder {
    protected T target;

    private View allowButtonView;
    private View declineButtonView;

    @UiThread
    public PermissionsDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description covers both the field and the method because this single lookup serves
        // both. A missing id throws here.
        view = Utils.findRequiredView(source, R.id.allow_button, "field 'allow' and method 'onAllowClicked'");
        // castView rejects a view that is not a Button, naming the field.
        target.allow = Utils.castView(view, R.id.allow_button, "field 'allow'", Button.class);
        allowButtonView = view;
        // The debouncing listener ignores a second click that arrives before the main thread has
        // processed the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllowClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.decline_button, "field 'decline' and method 'onDeclineClicked'");
        target.decline = Utils.castView(view, R.id.decline_button, "field 'decline'", Button.class);
        declineButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeclineClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.allow = null;
        target.decline = null;

        // Removing the listener drops the callback that captures target.
        allowButtonView.setOnClickListener(null);
        allowButtonView = null;
        declineButtonView.setOnClickListener(null);
        declineButtonView = null;

        this.target = null;
    }
}
