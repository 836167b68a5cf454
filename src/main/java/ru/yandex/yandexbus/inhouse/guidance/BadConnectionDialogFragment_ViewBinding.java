/*
 * Binds the bad-connection dialog's restart and continue buttons. Each id is looked up once, cast
 * into the fragment's Button field, remembered for cleanup and given a debouncing listener that
 * forwards to the fragment's handler. unbind() reverses all of this and nulls target; calling it
 * again throws.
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

public class BadConnectionDialogFragment_ViewBinding<T extends BadConnectionDialogFragment> implements Unbinder {
    protected T target;

    private View restartButtonView;
    private View continueButtonView;

    @UiThread
    public BadConnectionDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The shared lookup feeds both the field and the click wiring. If the id is missing, this
        // throws with the description as its message.
        view = Utils.findRequiredView(source, R.id.restart_button, "field 'restartAlarmButton' and method 'onRestartAlarmClicked'");
        // A view that is not a Button makes castView fail with this field's name.
        target.restartAlarmButton = Utils.castView(view, R.id.restart_button, "field 'restartAlarmButton'", Button.class);
        restartButtonView = view;
        // Repeated clicks that come before the main thread has caught up are ignored, so the
        // handler, and dismiss inside it, runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRestartAlarmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onContinueAlarmClicked'");
        target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", Button.class);
        continueButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueAlarmClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are cleared before the listeners are removed. The order is not significant,
        // because nothing reads the fields in between.
        target.restartAlarmButton = null;
        target.continueButton = null;

        // Without this the button would keep a listener capturing target after unbind.
        restartButtonView.setOnClickListener(null);
        restartButtonView = null;
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;

        this.target = null;
    }
}
