/*
 * Binds the map-point picker screen's widgets and turns presenter calls into widget changes. The
 * constructor binds the fields through ButterKnife first, because the click streams are built from
 * the bound toolbar and confirm button. showLoadingEvent maps each loading state to a mix of
 * progress visibility, confirm-button visibility and address styling. The error styling set by
 * showErrorState stays until a later non-error event calls resetAddressStyle.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import android.graphics.Color;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.utils.util.StrUtil;

import rx.Observable;

public class SelectMapPointView implements SelectMapPointContract.View {

    @BindView(R.id.searchAddressTapOnMapAddress)
    TextView tapOnMapAddress;

    @BindView(R.id.tapOnMapProgressBar)
    View searchProgressBar;

    @BindView(R.id.searchAddressFrameLaoyout)
    FrameLayout searchAddressFrameLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.confirm_button)
    View confirmButton;

    private final Observable<Void> toolbarClicks;
    private final Observable<Void> confirmClicks;

    public SelectMapPointView(View root) {
        ButterKnife.bind(this, root);
        // share() lets several subscribers reuse one underlying listener on the view instead of
        // each subscription registering its own.
        toolbarClicks = RxToolbar.navigationClicks(toolbar).share();
        confirmClicks = RxView.clicks(confirmButton).share();
    }

    @Override
    public Observable<Void> observeBackClicks() {
        return toolbarClicks;
    }

    @Override
    public Observable<Void> observeConfirmClicks() {
        return confirmClicks;
    }

    @Override
    public void showLoadingEvent(LoadingDataEvent<String> searchEvent) {
        // A state outside these four cases leaves the widgets unchanged. DEFAULT and LOADING keep
        // whatever address text was last shown; only LOADED writes new text, and it does so before
        // the progress bar hides, so the address appears already filled.
        switch (searchEvent.state) {
            case DEFAULT:
                setProgressVisible(false);
                setConfirmVisible(false);
                resetAddressStyle();
                break;
            case LOADING:
                setProgressVisible(true);
                setConfirmVisible(false);
                resetAddressStyle();
                break;
            case LOADED:
                tapOnMapAddress.setText(StrUtil.nullToEmpty(searchEvent.data));
                setProgressVisible(false);
                setConfirmVisible(true);
                resetAddressStyle();
                break;
            case ERROR:
                setProgressVisible(false);
                setConfirmVisible(false);
                showErrorState();
                break;
        }
    }

    @Override
    public void showPointType(PointType pointType) {
        // A null type clears the title; POINT_FROM shows the from string, and any other type shows
        // the where string.
        if (pointType == null) {
            toolbar.setTitle("");
        } else {
            toolbar.setTitle(PointType.POINT_FROM.equals(pointType) ? R.string.from : R.string.where);
        }

    }

    private void showErrorState() {
        searchAddressFrameLayout.setBackgroundResource(R.color.yandex_background_color_gray_red);
        tapOnMapAddress.setTextColor(Color.WHITE);
        tapOnMapAddress.setText(R.string.error_alert_adress);
    }

    private void resetAddressStyle() {
        // Each field is checked for null first; a null field is left alone instead of throwing.
        if (tapOnMapAddress != null) {
            tapOnMapAddress.setTextColor(Color.BLACK);
        }
        if (searchAddressFrameLayout != null) {
            searchAddressFrameLayout.setBackgroundResource(R.color.yandex_background_color_gray_alpha_90);
        }
    }

    private void setProgressVisible(boolean isVisible) {
        // The progress bar and the address text swap places; INVISIBLE keeps the hidden one's
        // space so the layout does not shift.
        if (isVisible) {
            searchProgressBar.setVisibility(View.VISIBLE);
            tapOnMapAddress.setVisibility(View.INVISIBLE);
        } else {
            searchProgressBar.setVisibility(View.INVISIBLE);
            tapOnMapAddress.setVisibility(View.VISIBLE);
        }
    }

    private void setConfirmVisible(boolean enabled) {
        // GONE, not INVISIBLE, so the hidden button takes no space.
        confirmButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

}
