/*
 * Adapter delegate for the route rating row. Its three image buttons emit a RouteRate into
 * ratesSubject when clicked, and observeRates gives callers that stream read-only. On bind, the
 * chosen button is shown fully opaque and the unchosen ones are dimmed to 40% opacity. Clicks do
 * not change the alpha themselves; the highlight changes only when the row is bound again with a
 * new RateItem.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.route.card.RouteRate;
import ru.yandex.yandexbus.inhouse.route.card.items.RateItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RateDelegate extends SimpleAdapterDelegate<RateItem> {

    @NonNull
    private final PublishSubject<RouteRate> ratesSubject = PublishSubject.create();

    public RateDelegate(@NonNull Context context) {
        super(context, R.layout.route_details_rate, RateItem.class);
    }

    @Override
    protected CommonItemViewHolder<RateItem> createHolder(View itemView) {
        return new RateViewHolder(itemView);
    }

    /**
     * asObservable hides the subject, so subscribers can receive ratings but cannot push their
     * own.
     */
    public Observable<RouteRate> observeRates() {
        return ratesSubject.asObservable();
    }

    protected class RateViewHolder extends CommonItemViewHolder<RateItem> {

        @BindView(R.id.negative_rate_button)
        ImageButton negativeRateButton;

        @BindView(R.id.neutral_rate_button)
        ImageButton neutralRateButton;

        @BindView(R.id.positive_rate_button)
        ImageButton positiveRateButton;

        RateViewHolder(View itemView) {
            super(itemView);

            negativeRateButton.setOnClickListener(v -> ratesSubject.onNext(RouteRate.NEGATIVE));
            neutralRateButton.setOnClickListener(v -> ratesSubject.onNext(RouteRate.NEUTRAL));
            positiveRateButton.setOnClickListener(v -> ratesSubject.onNext(RouteRate.POSITIVE));
        }

        @Override
        protected void bind(RateItem item) {
            selectRate(item.rate);
        }

        @Override
        protected void onRecycled() {
            super.onRecycled();
        }

        private void selectRate(RouteRate rate) {
            // NONE leaves every button's alpha as it currently is, so this call neither highlights
            // nor dims any button.
            if (rate == RouteRate.NONE) {
                return;
            }
            // Loops over all enum values and lets the switch pick a button; NONE matches no case.
            // For rate NEUTRAL, POSITIVE gets 0.4, NEUTRAL gets 1.0 and NEGATIVE gets 0.4.
            for (RouteRate r : RouteRate.values()) {
                boolean selected = r == rate;
                switch (r) {
                    case POSITIVE:
                        setButtonSelected(positiveRateButton, selected);
                        break;
                    case NEUTRAL:
                        setButtonSelected(neutralRateButton, selected);
                        break;
                    case NEGATIVE:
                        setButtonSelected(negativeRateButton, selected);
                        break;
                }
            }
        }

        private void setButtonSelected(ImageButton button, boolean selected) {
            button.setAlpha(selected ? 1f : 0.4f);
        }
    }
}
