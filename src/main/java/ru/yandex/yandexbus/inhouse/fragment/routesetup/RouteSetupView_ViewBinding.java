/*
 * Binds and releases the RouteSetupView widget fields for ButterKnife. The constructor looks up
 * eleven views by id in the given root and writes them straight into the target's package-visible
 * fields. The lookup throws if a view is missing or has the wrong type. unbind nulls those same
 * fields and the target reference, so it may run only once per binding.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class RouteSetupView_ViewBinding implements Unbinder {
    private RouteSetupView target;

    @UiThread
    public RouteSetupView_ViewBinding(RouteSetupView target, View source) {
        this.target = target;
        target.quickAccessList = Utils.findRequiredViewAsType(source, R.id.searchAddressHistoryList, "field 'quickAccessList'", RecyclerView.class);
        target.departureTextView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'departureTextView'", TextView.class);
        target.destinationTextView = Utils.findRequiredViewAsType(source, R.id.toTextView, "field 'destinationTextView'", TextView.class);
        target.createRouteButton = Utils.findRequiredViewAsType(source, R.id.createRouteButton, "field 'createRouteButton'", Button.class);
        target.reverseRouteButton = Utils.findRequiredViewAsType(source, R.id.switchRouteButton, "field 'reverseRouteButton'", ImageButton.class);
        // Fields declared as plain View use findRequiredView, which needs no type cast.
        target.askLogin = Utils.findRequiredView(source, R.id.ask_login, "field 'askLogin'");
        target.nothingFoundLayout = Utils.findRequiredView(source, R.id.nothing_found_layout, "field 'nothingFoundLayout'");
        target.authButton = Utils.findRequiredView(source, R.id.auth_button, "field 'authButton'");
        target.notNow = Utils.findRequiredView(source, R.id.thx_not_now, "field 'notNow'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.introVeil = Utils.findRequiredViewAsType(source, R.id.intro_veil, "field 'introVeil'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RouteSetupView target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first, so this binding no longer holds the view object.
        this.target = null;
        target.quickAccessList = null;
        target.departureTextView = null;
        target.destinationTextView = null;
        target.createRouteButton = null;
        target.reverseRouteButton = null;
        target.askLogin = null;
        target.nothingFoundLayout = null;
        target.authButton = null;
        target.notNow = null;
        target.toolbar = null;
        target.introVeil = null;
    }
}
