/*
 * Code promo fixed to the Y_TAXI app whose summary and condition come from string resources
 * through a context, while the code is supplied by the caller. The context is kept only by the
 * public constructor, so instances built by withState's fallback or from a parcel have none. The
 * parcel holds nothing beyond the code promo fields.
 */
package ru.yandex.yandexbus.inhouse.account.promo.model;

import android.content.Context;
import android.os.Parcel;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.promo.PromoApp;

public class YTaxiPromo extends CodePromo {

    private Context context;

    public YTaxiPromo(@NonNull final Context context,
                      @NonNull final PromoState state,
                      @NonNull final String code) {
        super(PromoApp.Y_TAXI, state, context.getString(R.string.taxi_promo_summary),
                context.getString(R.string.taxi_promo_condition),
                code);
        this.context = context;
    }

    /**
     * The app is hardwired to Y_TAXI here, as in the public constructor.
     */
    private YTaxiPromo(@NonNull final PromoState state,
                       @NonNull final String summary,
                       @NonNull final String condition,
                       @NonNull final String code) {
        super(PromoApp.Y_TAXI, state, summary, condition, code);
    }

    @NonNull
    @Override
    public PromoModel withState(final PromoState newState) {
        // Reloads texts through context; on an instance restored from a parcel this context is
        // null, so the resolved strings are reused instead.
        if (context == null) {
            return new YTaxiPromo(newState, getSummary(), getCondition(), getCode());
        }
        // The code is carried over unchanged, so the key from buildKey stays the same across state
        // changes.
        return new YTaxiPromo(context, newState, getCode());
    }

    protected YTaxiPromo(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<YTaxiPromo> CREATOR = new Creator<YTaxiPromo>() {
        @Override
        public YTaxiPromo createFromParcel(Parcel in) {
            return new YTaxiPromo(in);
        }

        @Override
        public YTaxiPromo[] newArray(int size) {
            return new YTaxiPromo[size];
        }
    };
}
