/*
 * Promo model that adds a description text to the base promo fields; the description is written
 * after the base fields in the parcel and read back in the same order.
 */
package ru.yandex.yandexbus.inhouse.account.promo.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.account.promo.PromoApp;

public class TrialPromo extends PromoModel {
    @NonNull
    private final String description;

    public TrialPromo(@NonNull final PromoApp app,
                      @NonNull final PromoState state,
                      @NonNull final String summary,
                      @NonNull final String condition,
                      @NonNull final String description) {
        super(app, state, summary, condition);

        this.description = description;
    }

    @NonNull
    public String getDescription() {
        return description;
    }


    /**
     * Keeps the description when copying with a new state; buildKey is not overridden, so the key
     * still comes from the app alone.
     */
    @NonNull
    @Override
    public PromoModel withState(final PromoState newState) {
        return new TrialPromo(getApp(), newState, getSummary(), getCondition(), getDescription());
    }

    /**
     * Calling super first consumes the base fields before the description string is read.
     */
    public TrialPromo(Parcel in) {
        super(in);
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(description);
    }

    public static final Creator<TrialPromo> CREATOR = new Creator<TrialPromo>() {
        @Override
        public TrialPromo createFromParcel(Parcel in) {
            return new TrialPromo(in);
        }

        @Override
        public TrialPromo[] newArray(int size) {
            return new TrialPromo[size];
        }
    };
}
