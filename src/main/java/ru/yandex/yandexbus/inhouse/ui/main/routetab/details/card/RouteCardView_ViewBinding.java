/*
 * Wires RouteCardView's view fields to views found by id under a source view, and clears them
 * again. The constructor looks up eleven ids and casts each result to its field's type; unbind()
 * then nulls the same eleven fields and the stored target. Construction must come before unbind,
 * and unbind may run only once.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.view.YaToggleButton;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.RoutesViewPager;

public final class RouteCardView_ViewBinding implements Unbinder {
    private RouteCardView target;

    /**
     * findViewById returns null for an absent id and the cast lets null through, so a missing view
     * leaves its field null; a view of another class throws ClassCastException here.
     */
    public RouteCardView_ViewBinding(RouteCardView target, View source) {
        this.target = target;

        target.toolbar = (Toolbar) source.findViewById(R.id.main_route_details_toolbar);
        target.backgroundToolbar = (Toolbar) source.findViewById(R.id.main_route_details_toolbar_back);
        target.timeDuration = (TextView) source.findViewById(R.id.main_route_details_time_route);
        target.timeArrival = (TextView) source.findViewById(R.id.main_route_details_time_arrival);
        target.favoriteToggleButton = (Button) source.findViewById(R.id.main_route_details_favourite);
        target.container = (CoordinatorLayout) source.findViewById(R.id.main_route_details_container);
        target.routesPager = (RoutesViewPager) source.findViewById(R.id.main_route_details_view_pager);
        target.alarmPanel = (ViewGroup) source.findViewById(R.id.main_route_details_alarm_panel);
        target.alarmPanelToggle = (YaToggleButton) source.findViewById(R.id.main_route_details_alarm_toggle);
        target.alarmText = (TextView) source.findViewById(R.id.main_route_details_alarm_text);
        target.alarmEnabledSwitchView = (SwitchCompat) source.findViewById(R.id.main_route_details_alarm_switch);
    }

    @Override
    public final void unbind() {
        RouteCardView target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected even while the RouteCardView
        // object itself stays reachable.
        target.toolbar = null;
        target.backgroundToolbar = null;
        target.timeDuration = null;
        target.timeArrival = null;
        target.favoriteToggleButton = null;
        target.container = null;
        target.routesPager = null;
        target.alarmPanel = null;
        target.alarmPanelToggle = null;
        target.alarmText = null;
        target.alarmEnabledSwitchView = null;
    }
}
