/*
 * Renders the map point picker screen. The constructor binds widgets from a root view with
 * ButterKnife, then exposes shared click streams for the toolbar navigation button and the confirm
 * button. showData maps the loading state of an address string onto three things: whether the
 * progress bar or the address text is shown, whether the confirm button is shown, and the normal
 * or error styling. showPointType picks the toolbar title.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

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

    private final Observable<Void> navigationClicks;
    private final Observable<Void> confirmClicks;

    public SelectMapPointView(View view) {
        // Binding must come first, because toolbar and confirmButton are null until ButterKnife
        // fills them, and the next two lines read them.
        ButterKnife.bind(this, view);
        // share() lets several subscribers reuse one listener registration on the widget, instead
        // of each subscription registering its own.
        navigationClicks = RxToolbar.navigationClicks(toolbar).share();
        confirmClicks = RxView.clicks(confirmButton).share();
    }

    @Override
    public Observable<Void> cancelClicks() {
        return navigationClicks;
    }

    @Override
    public Observable<Void> confirmClicks() {
        return confirmClicks;
    }

    @Override
    public void showData(LoadingDataEvent<String> loadingEvent) {
        // Only LOADED writes the address text and only ERROR writes the error text. DEFAULT and
        // LOADING leave the text that was last set.
        switch (loadingEvent.state) {
            case DEFAULT: {
                setProgressVisible(false);
                setConfirmVisible(false);
                // Restores the normal colours, which matters when the previous state was ERROR.
                resetAddressStyle();
                break;
            }
            case LOADING: {
                setProgressVisible(true);
                setConfirmVisible(false);
                resetAddressStyle();
                break;
            }
            case LOADED: {
                // The data goes through StrUtil.nullToEmpty before it reaches the TextView.
                tapOnMapAddress.setText(StrUtil.nullToEmpty(loadingEvent.data));
                setProgressVisible(false);
                setConfirmVisible(true);
                resetAddressStyle();
                break;
            }
            case ERROR: {
                setProgressVisible(false);
                setConfirmVisible(false);
                // Runs after setProgressVisible(false), so the address field showing the error
                // message is visible.
                showError();
                break;
            }
            // Any other state leaves the view unchanged.
            default:
                break;
        }
    }

    @Override
    public void showPointType(PointType pointType) {
        // A null type clears the title. POINT_FROM shows R.string.from, and any other non-null
        // type, for example a destination point, shows R.string.where.
        if (pointType == null) {
            toolbar.setTitle("");
        } else {
            toolbar.setTitle(PointType.POINT_FROM.equals(pointType) ? R.string.from : R.string.where);
        }
    }

    /**
     * The red background and white text persist until a later state calls resetAddressStyle.
     */
    private void showError() {
        searchAddressFrameLayout.setBackgroundResource(R.color.yandex_background_color_gray_red);
        tapOnMapAddress.setTextColor(Color.WHITE);
        tapOnMapAddress.setText(R.string.error_alert_adress);
    }

    private void resetAddressStyle() {
        if (tapOnMapAddress != null) {
            tapOnMapAddress.setTextColor(Color.BLACK);
        }

        if (searchAddressFrameLayout != null) {
            searchAddressFrameLayout.setBackgroundResource(R.color.yandex_background_color_gray_alpha_90);
        }
    }

    /**
     * Swaps the progress bar and the address text so that exactly one is visible. INVISIBLE keeps
     * each view's layout space, so the frame does not resize between states.
     */
    private void setProgressVisible(boolean state) {
        if (state) {
            searchProgressBar.setVisibility(View.VISIBLE);
            tapOnMapAddress.setVisibility(View.INVISIBLE);
        } else {
            searchProgressBar.setVisibility(View.INVISIBLE);
            tapOnMapAddress.setVisibility(View.VISIBLE);
        }
    }

    private void setConfirmVisible(boolean state) {
        // GONE removes the button from layout entirely, unlike the INVISIBLE used for the progress
        // swap.
        confirmButton.setVisibility(state ? View.VISIBLE : View.GONE);
    }
}
