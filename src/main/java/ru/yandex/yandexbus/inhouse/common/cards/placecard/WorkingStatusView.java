/*
 * A place card line showing whether a place is open, with matching text, text color and a clock or
 * error icon. updateStatus starts from a "no data" default and overrides it first from the
 * operating status, else from the working-hours status. The icon and tint pairs are shared static
 * constants.
 */
package ru.yandex.yandexbus.inhouse.common.cards.placecard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.extensions.view.TextViewKt;
import ru.yandex.yandexbus.inhouse.utils.geoobject.WorkingHoursDecoder;
import ru.yandex.yandexbus.inhouse.utils.geoobject.WorkingStatus;
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils;
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions;

public class WorkingStatusView extends FrameLayout {

    private final TextView statusText;
    /**
     * Both colors are resolved once in the constructor. They must be set before the edit-mode
     * updateStatus call, which reads them.
     */
    private final int closedTextColor;
    private final int defaultTextColor;

    public WorkingStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusText = (TextView) LayoutInflater.from(context).inflate(R.layout.placecard_working_status_view, this, false);
        addView(statusText);

        defaultTextColor = ContextCompat.getColor(context, R.color.text_light_gray);
        closedTextColor = ContextCompat.getColor(context, R.color.ui_red);
        if (isInEditMode()) {
            updateStatus(null, null);
        }
    }

    /**
     * A non-null operatingStatus wins, and workingStatus is then ignored even when the operating
     * value matches none of the three cases, which keeps the defaults.
     */
    public final void updateStatus(@Nullable WorkingHoursDecoder.OperatingStatus operatingStatus, @Nullable WorkingStatus workingStatus) {
        Resources resources = getResources();
        String statusTextStr = resources.getString(R.string.place_time_no_data);
        IconAndTint iconAndTint = plainClockIcon;
        int statusTextColor = defaultTextColor;

        if (operatingStatus != null) {
            switch (operatingStatus) {
                case TEMPORARY_CLOSED:
                    statusTextStr = resources.getString(R.string.place_temporary_closed);
                    iconAndTint = errorIcon;
                    statusTextColor = closedTextColor;
                    break;
                case PERMANENTLY_CLOSED:
                    statusTextStr = resources.getString(R.string.place_permanently_closed);
                    iconAndTint = errorIcon;
                    statusTextColor = closedTextColor;
                    break;
                case POSSIBLY_CLOSED:
                    statusTextStr = resources.getString(R.string.place_possibly_closed);
                    iconAndTint = errorIcon;
                    statusTextColor = closedTextColor;
                    break;
            }
        } else if (workingStatus != null) {
            // Checks run in order and the first matching subtype wins; a subtype matched by none
            // keeps the "no data" defaults.
            if (workingStatus instanceof WorkingStatus.DayOff) {
                statusTextStr = resources.getString(R.string.place_day_off);
                iconAndTint = redClockIcon;
                statusTextColor = closedTextColor;
            } else if (workingStatus instanceof WorkingStatus.ClosedNow) {
                statusTextStr = resources.getString(R.string.place_closed_now, FormatUtils.formatTime(getContext(), ((WorkingStatus.ClosedNow) workingStatus).getClosedUntil()));
                iconAndTint = redClockIcon;
                statusTextColor = closedTextColor;
            } else if (workingStatus instanceof WorkingStatus.Closed) {
                statusTextStr = resources.getString(R.string.place_closed);
                iconAndTint = redClockIcon;
                statusTextColor = closedTextColor;
            } else if (workingStatus instanceof WorkingStatus.OpenedNow) {
                // Open states keep the default text color and only tint the clock grey.
                statusTextStr = resources.getString(R.string.place_opened_now, FormatUtils.formatTime(getContext(), ((WorkingStatus.OpenedNow) workingStatus).getOpenedUntil()));
                iconAndTint = greyClockIcon;
            } else if (workingStatus instanceof WorkingStatus.Opened24H) {
                statusTextStr = resources.getString(R.string.place_opened_24h);
                iconAndTint = greyClockIcon;
            }
        }
        statusText.setText(statusTextStr);

        statusText.setTextColor(statusTextColor);
        Integer tintRes = iconAndTint.tintRes;
        // Fails fast if the drawable cannot be loaded, instead of setting a null icon.
        Drawable drawable = Preconditions.checkNotNull(ContextCompat.getDrawable(getContext(), iconAndTint.iconRes));
        // Untinted entries such as the plain clock and the error icon keep the drawable's own
        // colors.
        if (tintRes != null) {
            UiUtils.tint(drawable, ResourcesCompat.getColor(resources, tintRes, null));
        }
        TextViewKt.setIconDrawable(statusText, drawable);
    }

    private static final IconAndTint plainClockIcon = new IconAndTint(R.drawable.place_card_clock, null);
    private static final IconAndTint greyClockIcon = new IconAndTint(R.drawable.place_card_clock, R.color.grey60);
    private static final IconAndTint redClockIcon = new IconAndTint(R.drawable.place_card_clock, R.color.ui_red);
    private static final IconAndTint errorIcon = new IconAndTint(R.drawable.place_card_error, null);

    @Override
    public void setPressed(boolean pressed) {
        // A non-clickable view ignores press changes, so it shows no pressed state.
        if (!isClickable()) {
            return;
        }
        super.setPressed(pressed);
    }

    static class IconAndTint {
        @DrawableRes private final int iconRes;

        /**
         * Null means the icon is shown without a tint.
         */
        @ColorRes @Nullable private final Integer tintRes;

        IconAndTint(@DrawableRes int iconRes,
                    @DrawableRes @Nullable Integer tintRes) {
            this.iconRes = iconRes;
            this.tintRes = tintRes;
        }
    }
}
