/*
 * Wraps a card view and computes its height at full screen width from selected child views, adding
 * their heights and vertical margins. The height is cached and is refreshed only by measure().
 * Header setup is handed to an optional CardHeaderInitializer. Static helpers turn an arrival
 * timestamp into minutes and show them with a color by urgency.
 */
package ru.yandex.yandexbus.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import ru.yandex.yandexbus.R;

public class CardViewWrapper {

    /**
     * Optional. While it is null, initCardHeader does nothing.
     */
    CardHeaderInitializer cardHeaderInitializer;


    public enum ElementPosition { VERY_FIRST, FIRST, MIDDLE, LAST, HEADER };

    View cardView;

    /**
     * Cached sum in pixels, which goes stale until measure() is called after content changes.
     */
    int cardHeight;
    Integer[] viewsToMeasure;

    /**
     * cardView must be set before the height is calculated, because the calculation reads its
     * context and finds children through it.
     */
    public CardViewWrapper(View routeCard, Integer... viewsToMeasure) {
        this.cardView = routeCard;
        this.cardHeight = calculateCardHeight(viewsToMeasure);
        this.viewsToMeasure = viewsToMeasure;
    }

    public void setCardHeaderInitializer(CardHeaderInitializer cardHeaderInitializer){
        this.cardHeaderInitializer = cardHeaderInitializer;
    }

    public void initCardHeader(TextView busCardHeader) {
        if (cardHeaderInitializer != null) {
            cardHeaderInitializer.initCardHeader(busCardHeader);
        }
    }

    /**
     * The card's context must be an Activity, or the cast fails, and every id must resolve to a
     * child, or measure throws. Example: children of 40 and 60 px, where the first has top and
     * bottom margins of 8 each, give 40 + 16 + 60 = 116. Margins under other layout param types
     * are left out.
     */
    private int calculateCardHeight(Integer ... viewIdsToMeasure) {
        int result = 0;

        Activity activity = (Activity) cardView.getContext();
        Display display = activity.getWindowManager().getDefaultDisplay();

        int displayWith;
        // Display.getSize is available only from API level 13, so older devices use getWidth.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            displayWith = display.getWidth();
        } else {
            Point size = new Point();
            display.getSize(size);
            displayWith = size.x;
        }

        // Exact screen width with unbounded height gives each child its natural wrapped height at
        // full width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayWith, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        for (Integer id : viewIdsToMeasure) {
            View view = cardView.findViewById(id);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            result += view.getMeasuredHeight();

            if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                int verticalMargins = params.topMargin + params.bottomMargin;
                result += verticalMargins;
            } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                int verticalMargins = params.topMargin + params.bottomMargin;
                result += verticalMargins;
            }
        }

        return result;
    }

    /**
     * Recalculates with the ids given to the constructor.
     */
    public void measure() {
        cardHeight = calculateCardHeight(viewsToMeasure);
    }

    /**
     * Applies the colored background by default.
     */
    public static void estimatedView(Context context, String estimated, TextView text) {
        estimatedView(context, estimated, text, true);
    }

    public static void estimatedView(Context context, String estimated, TextView text, boolean setBackground) {

        int estimatedDiffMinutes = -1, estimatedNextDiffMinutes = -1;

        if (estimated != null) {
            estimatedDiffMinutes = getEstimatedDiffMinutes(estimated);
        }

        // A null or unparsable timestamp leaves the minutes at -1, so the text view is left
        // untouched.
        if (estimatedDiffMinutes >= 0) {
            text.setText(String.format(context.getString(R.string.estimated_text_one_line), estimatedDiffMinutes));
            if (estimatedNextDiffMinutes >= 0) {
                text.setText(text.getText());
            }

            // Bands: 0 to 4 minutes is green with white text, 5 to 9 is yellow with black text,
            // and 10 or more is red with white text, so 7 shows yellow.
            if (setBackground) {
                if (estimatedDiffMinutes < 5) {
                    text.setBackgroundResource(R.drawable.estimated_green_background);
                    text.setTextColor(context.getResources().getColor(android.R.color.white));
                } else if (estimatedDiffMinutes < 10) {
                    text.setBackgroundResource(R.drawable.estimated_yellow_background);
                    text.setTextColor(context.getResources().getColor(android.R.color.black));
                } else {
                    text.setBackgroundResource(R.drawable.estimated_red_background);
                    text.setTextColor(context.getResources().getColor(android.R.color.white));
                }
            }
        }
    }

    /**
     * Returns whole minutes until the given time, 0 if the time has passed, or -1 if parsing
     * throws anything.
     */
    public static int getEstimatedDiffMinutes(String estimated) {
        int estimatedDiffMinutes = -1;
        try {
            // The Z pattern expects a numeric offset such as +0300. Each call gets its own
            // formatter instance.
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

            long arrivalTimeMillis = format.parse(estimated).getTime();
            long nowMillis = System.currentTimeMillis();

            if (arrivalTimeMillis > nowMillis) {

                // Integer division truncates, so 119 seconds gives 1 minute and 59 seconds gives
                // 0.
                estimatedDiffMinutes = (int) ((arrivalTimeMillis - nowMillis) / (1000 * 60));
            } else {
                // A time now or in the past counts as arriving, that is 0 minutes.
                estimatedDiffMinutes = 0;
            }
        } catch (Exception e) {
            // putting -1
        }
        return estimatedDiffMinutes;
    }

    public View getCardView() {
        return cardView;
    }

    public int getCardHeight() {
        return cardHeight;
    }
}
