/*
 * ButterKnife binding for InfoFragment. It stores the button, image and text views, wires the OK
 * button to onButtonClick, and undoes all of this in unbind.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

public class InfoFragment_ViewBinding implements Unbinder {
    private InfoFragment target;
    /**
     * The button is kept separately from the fragment field so unbind can still remove its
     * listener after the fragment fields are cleared.
     */
    private View buttonOkView;

    public InfoFragment_ViewBinding(InfoFragment infoFragment, View view) {
        this.target = infoFragment;
        View buttonOk = view.findViewById(R.id.buttonOk);
        infoFragment.buttonOk = (Button) buttonOk;
        this.buttonOkView = buttonOk;
        // DebouncingOnClickListener drops a repeat click that arrives before the first has been
        // handled, so a fast double tap does not call onBackPressed twice.
        buttonOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                infoFragment.onButtonClick();
            }
        });
        infoFragment.imgRefillInfo = (ImageView) view.findViewById(R.id.imgRefillInfo);
        infoFragment.descriptionRefill = (TextView) view.findViewById(R.id.descriptionRefill);
    }

    @Override
    public void unbind() {
        InfoFragment infoFragment = this.target;
        if (infoFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        infoFragment.buttonOk = null;
        infoFragment.imgRefillInfo = null;
        infoFragment.descriptionRefill = null;
        // Removing the listener stops the anonymous class from holding the fragment after unbind;
        // the view reference is dropped last.
        this.buttonOkView.setOnClickListener(null);
        this.buttonOkView = null;
    }
}
