/*
 * Binds ExitDialogFragment's name label and OK button from its dialog view, and sends OK clicks to
 * onOkButtonClicked through a debouncing listener. The button view is also kept in its own field,
 * so unbind can detach the listener after nulling the fragment's fields.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class ExitDialogFragment_ViewBinding implements Unbinder {
    private View okButtonView;
    private ExitDialogFragment target;

    @UiThread
    public ExitDialogFragment_ViewBinding(final ExitDialogFragment target, View source) {
        this.target = target;
        target.hotspotName = Utils.findRequiredViewAsType(source, R.id.hotspot_name, "field 'hotspotName'", TextView.class);
        // One lookup serves both the field and the click handler, so the error text for a missing
        // view names both.
        View view = Utils.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onOkButtonClicked'");
        target.okButton = Utils.castView(view, R.id.ok_button, "field 'okButton'", Button.class);
        this.okButtonView = view;
        // A DebouncingOnClickListener ignores taps that come in quick succession, so a double tap
        // runs onOkButtonClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExitDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.hotspotName = null;
        target.okButton = null;
        // Detaching the listener drops the button's hold on the anonymous listener, which captured
        // target as a final variable.
        this.okButtonView.setOnClickListener(null);
        this.okButtonView = null;
    }
}
