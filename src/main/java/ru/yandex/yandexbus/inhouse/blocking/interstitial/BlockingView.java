/*
 * Binds the blocking layout's title, description and two buttons, turns button taps into
 * observables, and swaps the texts between forced and optional update variants.
 */
package ru.yandex.yandexbus.inhouse.blocking.interstitial;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper;

import rx.Observable;

class BlockingView
    implements BlockingContract.View {

    @BindView(R.id.blocking_info_title)
    TextView title;

    @BindView(R.id.blocking_info_desc)
    TextView desc;

    @BindView(R.id.blocking_info_ok)
    TextView okButton;

    @BindView(R.id.blocking_info_cancel)
    TextView cancelButton;

    BlockingView(android.view.View rootView) {
        // Binding must come first, because the lines after it read the @BindView fields.
        ButterKnife.bind(this, rootView);
        boolean installed = YMapsNavigatorHelper.INSTANCE.isMapsInstalled(rootView.getContext());
        // The label depends on isMapsInstalled, and setForceUpdate sets the ok text again whenever
        // it runs.
        okButton.setText(installed ? R.string.maps_forward_info_ok : R.string.maps_forward_info_install);
    }

    @Override
    public Observable<Void> okClicks() {
        // Each call returns a new click observable for the button.
        return RxView.clicks(okButton);
    }

    @Override
    public Observable<Void> cancelClicks() {
        return RxView.clicks(cancelButton);
    }

    @Override
    public void setForceUpdate(boolean isForce) {
        if (isForce) {
            title.setText(R.string.blocking_force_info_title);
            desc.setText(R.string.blocking_force_info_desc);
            okButton.setText(R.string.blocking_force_info_ok);
            // In the forced case the cancel button is hidden, leaving ok as the only action, and
            // its text is left as it was.
            cancelButton.setVisibility(android.view.View.GONE);
        } else {
            title.setText(R.string.blocking_info_title);
            desc.setText(R.string.blocking_info_desc);
            okButton.setText(R.string.blocking_info_ok);
            cancelButton.setText(R.string.blocking_info_cancel);
            cancelButton.setVisibility(android.view.View.VISIBLE);
        }
    }
}
