/*
 * Binds the underground warning dialog's three buttons. For each id the constructor does one
 * required lookup, casts the view into the fragment's Button field, keeps the view for cleanup and
 * attaches a debouncing listener that forwards to the handler. unbind() nulls the three fields,
 * detaches and drops the three listeners, and finally clears target, so calling it twice throws.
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

public class UndergroundWarningDialogFragment_ViewBinding<T extends UndergroundWarningDialogFragment> implements Unbinder {
    protected T target;

    private View continueButtonView;
    private View continueWithoutAlarmButtonView;
    private View cancelButtonView;

    @UiThread
    public UndergroundWarningDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This single lookup serves the field and the handler, which is why the description
        // mentions both. An absent id throws here with that text.
        view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onContinueButtonClicked'");
        // castView throws, naming the field, if the view is not a Button.
        target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", Button.class);
        continueButtonView = view;
        // The debouncing listener drops a click that comes before the main thread has caught up
        // with the previous one, so a double tap does not send two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueButtonClicked();
            }
        });
        // Same pattern for the second button, whose handler sends a different action code than the
        // first.
        view = Utils.findRequiredView(source, R.id.continue_without_alarm_button, "field 'continueWithoutAlarmButton' and method 'onContinueWithoutAlarmClicked'");
        target.continueWithoutAlarmButton = Utils.castView(view, R.id.continue_without_alarm_button, "field 'continueWithoutAlarmButton'", Button.class);
        continueWithoutAlarmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueWithoutAlarmClicked();
            }
        });
        // The third button is wired last. Its handler is onCancelButton, which does not end in
        // "Clicked" like the others.
        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelButton'");
        target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButton();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is copied to a local so the null check and the field writes below use the same
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.continueButton = null;
        target.continueWithoutAlarmButton = null;
        target.cancelButton = null;

        // Each listener is detached before its reference is dropped, so none of the buttons keeps
        // a callback into the fragment.
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
        continueWithoutAlarmButtonView.setOnClickListener(null);
        continueWithoutAlarmButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;

        this.target = null;
    }
}
