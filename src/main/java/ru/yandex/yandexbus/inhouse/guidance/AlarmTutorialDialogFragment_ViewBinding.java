/*
 * Connects the tutorial dialog's two buttons to the fragment. For each id, the constructor finds
 * the view once, casts it into the fragment's Button field, keeps it for unbinding and attaches a
 * debouncing listener that calls the handler. unbind() clears the fields, then the listeners, then
 * target, so it may run only once.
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

public class AlarmTutorialDialogFragment_ViewBinding<T extends AlarmTutorialDialogFragment> implements Unbinder {
    protected T target;

    private View enableButtonView;
    private View disableButtonView;

    @UiThread
    public AlarmTutorialDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, which is why the description
        // names both. A missing id throws here.
        view = Utils.findRequiredView(source, R.id.alarm_on_button, "field 'alarmEnableButton' and method 'onEnableAlarmClicked'");
        // castView fails with the field's name if the view found is not a Button.
        target.alarmEnableButton = Utils.castView(view, R.id.alarm_on_button, "field 'alarmEnableButton'", Button.class);
        enableButtonView = view;
        // The debouncing listener ignores a click that follows another before the main thread has
        // caught up, so a quick double tap does not run the handler and dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEnableAlarmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_off_button, "field 'alarmDisableButton' and method 'onDisableAlarmClicked'");
        target.alarmDisableButton = Utils.castView(view, R.id.alarm_off_button, "field 'alarmDisableButton'", Button.class);
        disableButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDisableAlarmClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.alarmEnableButton = null;
        target.alarmDisableButton = null;

        // Detaching listeners before dropping the references leaves the buttons with no callback
        // into a fragment that may already be gone.
        enableButtonView.setOnClickListener(null);
        enableButtonView = null;
        disableButtonView.setOnClickListener(null);
        disableButtonView = null;

        this.target = null;
    }
}
