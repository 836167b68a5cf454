/*
 * Binds the exit dialog's views to its fragment: the constructor looks up the title and hotspot
 * name views and hooks the ok button to onOkButtonClicked, and unbind clears those references
 * again. unbind may run only once per binding.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

public final class ExitDialogFragment_ViewBinding implements Unbinder {
    private ExitDialogFragment target;
    private View okButton;

    public ExitDialogFragment_ViewBinding(final ExitDialogFragment target, View view) {
        this.target = target;
        target.title = (TextView) view.findViewById(R.id.title);
        target.hotspotName = (TextView) view.findViewById(R.id.hotspot_name);
        this.okButton = view.findViewById(R.id.ok_button);
        // The debouncing listener drops rapid repeat taps before they reach the fragment.
        this.okButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onOkButtonClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        ExitDialogFragment exitDialogFragment = this.target;
        if (exitDialogFragment != null) {
            this.target = null;
            exitDialogFragment.title = null;
            exitDialogFragment.hotspotName = null;
            this.okButton.setOnClickListener(null);
            this.okButton = null;
            return;
        }
        // A second unbind finds target already null and throws here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
