/*
 * Measures a card's height once at construction and caches it for getCardHeight. It does this by
 * measuring chosen child views at full display width and summing their heights and vertical
 * margins. estimatedView is an independent static helper that turns an arrival timestamp into a
 * minutes badge coloured by urgency. The card view's context must be an Activity, and each
 * measured child's layout params must be LinearLayout.LayoutParams, because both are cast.
 */
package ru.yandex.yandexbus.utils;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.view.SquareLinearLayout;

public class CardViewWrapper {
    public static enum ElementPosition {
        FIRST, MIDDLE, LAST, HEADER
    }

    View cardView;
    int cardHeight;

    /**
     * The varargs are view IDs looked up inside cardView. The height is computed here, so the
     * card's children must already be inflated.
     */
    public CardViewWrapper(View cardView, Integer... viewsToMeasure) {
        this.cardView = cardView;
        cardHeight = calculateCardHeight(viewsToMeasure);
    }

    private int calculateCardHeight(Integer... viewsToMeasure) {
        Activity context = ((Activity) cardView.getContext());
        Display display = context.getWindowManager().getDefaultDisplay();

        int displayWith;
        // Below API 13 the older Display.getWidth is used, because Display.getSize exists only
        // from API 13.
        if (Build.VERSION.SDK_INT < 13) {
            displayWith = display.getWidth();
        } else {
            Point point = new Point();
            display.getSize(point);
            displayWith = point.x;
        }

        // An exact full-screen width makes text wrap as it would on screen. An unspecified height
        // lets each view report its natural height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayWith,
                                                                View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int panelHeight = 0;
        // With no IDs the loop is skipped and the height is 0.
        for (Integer viewToMeasureId : viewsToMeasure) {
            View viewToMeasure = cardView.findViewById(viewToMeasureId);
            viewToMeasure.measure(widthMeasureSpec, heightMeasureSpec);
            panelHeight += viewToMeasure.getMeasuredHeight();

            // Margins are not part of the measured height, so they are added separately. For
            // example, a 120 px view with 8 px top and bottom margins contributes 136.
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) viewToMeasure.getLayoutParams();
            panelHeight += params.topMargin + params.bottomMargin;
        }
        return panelHeight;
    }

    public View getCardView() {
        return cardView;
    }

    public int getCardHeight() {
        return cardHeight;
    }

    public static void estimatedView(Activity context, String estimated, TextView text,
                                     SquareLinearLayout background) {
        int diffMinutes = -1;

        if (estimated != null) {
            try {
                // The Z pattern expects a numeric zone offset such as +0300 after the seconds.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                long estimatedMillis = format.parse(estimated).getTime();
                long nowMillis = System.currentTimeMillis();

                // Integer division truncates, so a time 7.5 minutes ahead (450000 ms) gives 7. A
                // time now or in the past gives -1.
                diffMinutes =
                        (estimatedMillis > nowMillis) ? (int) ((estimatedMillis - nowMillis) / 60000) :
                                -1;
            } catch (Exception e) {
                Log.e("YBus", "Error getting minutes diff", e);
                diffMinutes = -1;
            }
        }

        // For a null, unparsable or past timestamp nothing is changed, and the views keep whatever
        // state they had.
        if (diffMinutes >= 0) {
            background.setSquare(true);
            text.setText(
                    String.format(context.getString(R.string.estimated_text), diffMinutes)
                        );

            // The 0.8 multiplier tightens the line spacing.
            text.setLineSpacing(0, 0.8f);

            // Thresholds are 0–4 minutes green with white text, 5–9 yellow with black text, and 10
            // or more red with white text.
            if (diffMinutes < 5) {
                background.setBackgroundResource(R.drawable.estimated_green_background);
                text.setTextColor(context.getResources().getColor(android.R.color.white));
            } else if (diffMinutes < 10) {
                background.setBackgroundResource(R.drawable.estimated_yellow_background);
                text.setTextColor(context.getResources().getColor(android.R.color.black));
            } else {
                background.setBackgroundResource(R.drawable.estimated_red_background);
                text.setTextColor(context.getResources().getColor(android.R.color.white));
            }
        }
    }
}
