/*
 * Drives the mass-transit guidance screen through its view widgets. Toolbar, details-button,
 * alarm-switch and map-window events are exposed as shared observables, and presenter calls update
 * the route view, the alarm switch, a settings coach-mark popup, a connection snackbar and a
 * dismissible bottom warning. The popup, snackbar and warning are each held in one nullable field,
 * which later calls use to dismiss or replace them. The constructor must run ButterKnife binding
 * before anything reads the bound widgets.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.coachmark.CoachMark;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;
import ru.yandex.yandexbus.inhouse.view.RouteView;

import rx.Completable;
import rx.CompletableEmitter;
import rx.Observable;

public class MassTransitGuidanceView implements GuidanceContract.MassTransitView {

    @BindView(R.id.alarm_switch)
    SwitchCompat alarmSwitch;

    @BindView(R.id.route_view)
    RouteView routeView;

    @BindView(R.id.map_window)
    View mapWindow;

    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.details_btn)
    View detailsButton;

    /**
     * Used as the popup anchor, the snackbar parent and the source of context and resources, so it
     * must stay the inflated screen root.
     */
    @NonNull
    View rootView;

    /**
     * Replaced by every subscription to requestRequiredSettings, so it refers only to the most
     * recently built coach mark.
     */
    @Nullable
    CoachMark coachMark;

    @Nullable
    private Snackbar snackbar;

    @Nullable
    private UndergroundWarning warning;

    private final Observable<Void> toolbarClicks;
    private final Observable<Void> detailsClicks;
    private final Observable<Void> alarmSwitchClicks;
    private final Observable<RelativeRect> mapWindowRects;

    /**
     * Holds the popup shown most recently; showEmptyState dismisses only this one.
     */
    private PopupWindow popup;

    public MassTransitGuidanceView(@NonNull final View view) {
        rootView = view;
        // Fills the @BindView fields; the observables below read toolbar, detailsButton,
        // alarmSwitch and mapWindow, which would still be null before this line runs.
        ButterKnife.bind(this, view);

        // share() puts a single listener on each widget and multicasts its events, so every
        // subscriber sees the same events instead of each subscription registering its own
        // listener and replacing the previous subscriber's.
        toolbarClicks = RxToolbar.navigationClicks(toolbar).share();
        detailsClicks = RxView.clicks(detailsButton).share();
        alarmSwitchClicks = RxView.clicks(alarmSwitch).share();
        mapWindowRects = RelativeRect.changes(mapWindow).share();
    }

    @Override
    public Observable<Void> observeOkClicks() {
        return detailsClicks;
    }

    @Override
    public Observable<RelativeRect> observeMapViewport() {
        return mapWindowRects;
    }

    @Override
    public Observable<Boolean> observeChecked() {
        // A switch toggles itself before its click listeners run, so isChecked() here yields the
        // state after the click: tapping an unchecked switch emits true.
        return alarmSwitchClicks
                .map(aVoid -> alarmSwitch.isChecked());
    }

    @Override
    public Observable<Void> observeBackClicks() {
        return toolbarClicks;
    }

    @Override
    public void showRouteInfo(final RouteModel route, final CityLocationInfo region) {
        routeView.setRoute(route, region);
    }

    public void setAlarmChecked(final boolean checked) {
        alarmSwitch.setChecked(checked);
    }

    @Override
    public void showProgress() {
        alarmSwitch.setBackgroundResource(R.drawable.icn_alarm_disable_navbar);
    }

    @Override
    public void setChecked(final boolean checked) {
        // Turning on dismisses both the snackbar and the coach-mark popup; turning off removes the
        // bottom warning if one was created.
        setAlarmChecked(checked);
        if (checked) {
            showError();
            showEmptyState();
        }

        if (!checked && warning != null) {
            warning.hide();
        }
    }

    @Override
    public void hideProgress() {
        // Each call inflates and adds another warning view, and the field keeps only the newest,
        // so setChecked(false) removes just the latest one.
        warning = new UndergroundWarning();
        warning.show();
    }

    @Override
    public Completable requestRequiredSettings(final List<AlarmSettings.RequiredSetting> notGrantedSettings) {
        // Nothing is built until subscription; the Completable completes on the positive button
        // and errors with IllegalStateException on the negative one, and every subscription
        // creates a new coach mark.
        return Completable.fromEmitter(answer -> {
            coachMark = new CoachMark.CoachMarkBuilder(rootView.getContext())
                    .setLayout(R.layout.alarm_coach_mark_tutorial)
                    .setTitle(R.string.alarm_hint_settings_title)
                    .setDescription(buildSettingsDescription(notGrantedSettings))
                    .setPositiveButton(R.string.alarm_hint_settings_ok, view -> answer.onCompleted())
                    .setNegativeButton(R.string.alarm_hint_settings_cancel, view -> answer.onError(new IllegalStateException("User answered no")))
                    .build();

            showCoachMarkWhenAttached(coachMark);
            // Unsubscribing before the user answers dismisses the popup through showEmptyState.
            answer.setCancellation(this::showEmptyState);
        });
    }

    // The popup needs a window token, so wait for the root view to be attached if it isn't yet.
    private void showCoachMarkWhenAttached(final CoachMark coachMark) {
        if (rootView.getWindowToken() == null) {
            RxView.attaches(rootView).take(1).subscribe(view -> showCoachMarkAtToolbar(coachMark));
        } else {
            showCoachMarkAtToolbar(coachMark);
        }
    }

    /**
     * Measured example: a toolbar at screen y 48, 56 px high, with a 12 px arrow gives y = 48 + 56
     * - 12 = 92, so the arrow overlaps the toolbar's bottom edge; x is the toolbar's measured
     * width.
     */
    private void showCoachMarkAtToolbar(final CoachMark coachMark) {
        popup = coachMark.createPopupWindow(rootView);

        // Passing 0 for both specs means UNSPECIFIED mode with size 0, so the toolbar reports its
        // natural size whatever its parent allows.
        toolbar.measure(0, 0);
        int[] xy = new int[2];
        toolbar.getLocationOnScreen(xy);
        int x = toolbar.getMeasuredWidth();
        int y = xy[1] + toolbar.getMeasuredHeight() - popup.getContentView().findViewById(R.id.arrow_hint).getMeasuredHeight();
        popup.showAtLocation(rootView, Gravity.TOP | Gravity.LEFT, x, y);
    }

    @Override
    public void showEmptyState() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    private String buildSettingsDescription(final List<AlarmSettings.RequiredSetting> requiredSettings) {
        // Each required setting is turned into its hint text and the texts are joined with single
        // spaces, so hints "A." and "B." become "A. B."; an empty list inserts an empty string
        // into the template.
        List<String> settings = Stream.of(requiredSettings)
                .map(setting -> rootView.getResources().getString(setting.getHintResId()))
                .collect(Collectors.toList());

        String formattedSettings = TextUtils.join(" ", settings);

        return rootView.getContext().getString(R.string.alarm_hint_settings_common_description, formattedSettings);
    }

    @Override
    public void hideEmptyState() {
        // Shows at most one indefinite snackbar; a second call while it is up does nothing until
        // showError clears the field.
        if (snackbar == null) {
            snackbar = Snackbar.make(rootView, R.string.alarm_dialogs_bad_connection_description, Snackbar.LENGTH_INDEFINITE);
            snackbar.show();
        }
    }

    @Override
    public void showError() {
        if (snackbar != null) {
            // The field is cleared as well as dismissed, so the next hideEmptyState can show a
            // fresh snackbar.
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /**
     * Non-static, so it can reach the outer view's container and rootView.
     */
    class UndergroundWarning {
        private View warningView;

        private UndergroundWarning() {}

        void show() {
            // Inflated with no parent, so the layout params are supplied explicitly when it is
            // added to the container below.
            warningView = View.inflate(MassTransitGuidanceView.this.rootView.getContext(), R.layout.alarm_warning_undeground, null);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
            );

            View closeButton = warningView.findViewById(R.id.close_warning_button);
            closeButton.setOnClickListener(v -> hide());

            container.addView(warningView, lp);

            View v = warningView;
            // Animates over 800 ms to full opacity and zero vertical offset, starting from
            // whatever alpha and translation the inflated layout gives the view.
            ViewCompat.animate(v).alpha(1F).translationY(0F).setDuration(800).start();
        }

        void hide() {
            // Used both by the close button and by setChecked(false).
            container.removeView(warningView);
        }
    }
}
