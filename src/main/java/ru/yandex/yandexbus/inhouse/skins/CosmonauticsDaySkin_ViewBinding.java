/*
 * Connects a CosmonauticsDaySkin to its inflated views. The constructor fetches each required view
 * by id into the skin's fields. It sends taps on the rocket, read and go buttons to their handlers
 * through debouncing listeners. unbind clears the fields and listeners, and can run only once.
 */
package ru.yandex.yandexbus.inhouse.skins;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class CosmonauticsDaySkin_ViewBinding implements Unbinder {
    private CosmonauticsDaySkin target;

    private View goButtonView;
    private View readButtonView;
    private View rocketButtonView;

    @UiThread
    public CosmonauticsDaySkin_ViewBinding(final CosmonauticsDaySkin target, View source) {
        this.target = target;

        View view;
        // Each click target is looked up once, stored in its field and also kept in its own view
        // field, so unbind can detach the listener later.
        view = Utils.findRequiredView(source, R.id.rocket_button, "field 'rocketButton' and method 'onRocketButtonClick'");
        // Only the rocket button needs a cast, because the other fields are declared as plain
        // View.
        target.rocketButton = Utils.castView(view, R.id.rocket_button, "field 'rocketButton'", ImageButton.class);
        rocketButtonView = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRocketButtonClick();
            }
        });
        // A missing view fails here at bind time, with an error whose description string names the
        // field.
        target.buttonContainer = Utils.findRequiredView(source, R.id.button_container, "field 'buttonContainer'");
        target.cosmonauticsDayBanner = Utils.findRequiredView(source, R.id.cosmonautics_day_banner, "field 'cosmonauticsDayBanner'");
        target.planet = Utils.findRequiredView(source, R.id.pic_planet, "field 'planet'");
        target.description = Utils.findRequiredView(source, R.id.description, "field 'description'");
        target.date = Utils.findRequiredView(source, R.id.date, "field 'date'");
        view = Utils.findRequiredView(source, R.id.read_btn, "field 'readBtn' and method 'onReadButtonClick'");
        target.readBtn = view;
        readButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReadButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.go_btn, "field 'goBtn' and method 'onGoButtonClick'");
        target.goBtn = view;
        goButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CosmonauticsDaySkin target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so any later unbind call fails at the check above.
        this.target = null;

        target.rocketButton = null;
        target.buttonContainer = null;
        target.cosmonauticsDayBanner = null;
        target.planet = null;
        target.description = null;
        target.date = null;
        target.readBtn = null;
        target.goBtn = null;

        // Listeners are removed through the saved views, because the skin's matching fields were
        // nulled just above.
        rocketButtonView.setOnClickListener(null);
        rocketButtonView = null;
        readButtonView.setOnClickListener(null);
        readButtonView = null;
        goButtonView.setOnClickListener(null);
        goButtonView = null;

    }
}
