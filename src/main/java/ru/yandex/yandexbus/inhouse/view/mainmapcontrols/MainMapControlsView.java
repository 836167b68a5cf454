/*
 * Binds three favorites widgets in the map-controls layout and exposes them through the view
 * contract that the presenter drives. The two click observables come from the favorites toggle and
 * the favorite button. The setters change the visibility or selected state of those widgets and of
 * the favorites group, and hideControls opens a hint dialog placed relative to the toggle.
 */
package ru.yandex.yandexbus.inhouse.view.mainmapcontrols;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.util.DialogUtil;
import ru.yandex.yandexbus.inhouse.utils.util.UiUtil;
import ru.yandex.yandexbus.inhouse.view.InfoDialog;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.BaseMapControlsView;

import rx.Observable;

public class MainMapControlsView extends BaseMapControlsView implements MainMapControlsContract.View {

    @BindView(R.id.favorites_group)
    View favoritesGroup;

    @BindView(R.id.favorites_only_button)
    View favoriteToggle;

    @BindView(R.id.favorite_button)
    ImageView favoriteButton;

    private final Observable<Void> favoriteToggleClicks = RxView.clicks(favoriteToggle);
    private final Observable<Void> favoriteButtonClicks = RxView.clicks(favoriteButton);

    public MainMapControlsView(@NonNull View rootView) {
        super(rootView);
    }

    /**
     * Reports clicks on the favorites toggle.
     */
    @Override
    public Observable<Void> observeMyLocationClicks() {
        return favoriteToggleClicks;
    }

    /**
     * Reports clicks on the favorite button.
     */
    @Override
    public Observable<Void> observeZoomClicks() {
        return favoriteButtonClicks;
    }

    @Override
    public void setMyLocationVisible(boolean visible) {
        favoriteToggle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Changes only the toggle's selected state, so the toggle stays shown whatever the flag is.
     */
    @Override
    public void setZoomVisible(boolean toggled) {
        favoriteToggle.setSelected(toggled);
    }

    @Override
    public void setCompassVisible(boolean hasNewBookmarks) {
        // The flag becomes the favorite button's selected state.
        favoriteButton.setSelected(hasNewBookmarks);
    }

    @Override
    public void hideControls() {
        // getLocationOnScreen fills xy with the view's left and top in screen pixels.
        int[] xy = new int[2];
        favoriteToggle.getLocationOnScreen(xy);
        // For a display 1920 pixels tall, with the toggle's top at 1700 and its height 100, the
        // dialog builder receives 120.
        final Context ctx = rootView.getContext();
        // offset from the toggle's bottom edge to the bottom of the display
        final InfoDialog.Builder builder = DialogUtil.buildFavOnlyHintDialog(
            ctx, UiUtil.getDisplaySize(ctx)[1] - xy[1] - favoriteToggle.getHeight()
        );
        builder.create().show();
    }

    @Override
    public void setNavigationVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden group gives up its layout space.
        favoritesGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
