/*
 * View for the maps-forward screen. It binds the ok and cancel text buttons with ButterKnife and
 * labels ok by whether Yandex Maps is installed. It exposes the buttons' clicks as RxView
 * observables for the presenter.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.interstitial;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper;

import rx.Observable;

class MapsForwardView implements MapsForwardContract.View {
    @BindView(R.id.maps_forward_info_ok) TextView okButton;
    @BindView(R.id.maps_forward_info_cancel) TextView cancelButton;

    MapsForwardView(View view) {
        ButterKnife.bind(this, view);
        // Checked once here, so installing the app while this view exists does not change the
        // label.
        boolean appInstalled = YMapsNavigatorHelper.INSTANCE.isMapsInstalled(view.getContext());
        okButton.setText(appInstalled ? R.string.maps_forward_info_ok : R.string.maps_forward_info_install);
    }

    @Override
    public final Observable<Void> okClicks() {
        // Each call returns a new observable that sets the button's click listener while
        // subscribed.
        return RxView.clicks(okButton);
    }

    @Override
    public final Observable<Void> cancelClicks() {
        return RxView.clicks(cancelButton);
    }
}
