/*
 * Immutable promo record of an app, a state and two display strings, passed between Android
 * components as a Parcelable. Subclasses extend it by calling this class's parcel constructor and
 * writeToParcel first and then appending their own fields, so reading and writing keep one order.
 * State changes go through withState, which returns a copy.
 */
package ru.yandex.yandexbus.inhouse.account.promo.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.account.promo.PromoApp;

public class PromoModel implements Parcelable {

    private final String summary;
    private final String condition;

    private final PromoApp app;
    private final PromoState state;

    public PromoModel(@NonNull final PromoApp app,
                      @NonNull final PromoState state,
                      @NonNull final String summary,
                      @NonNull final String condition) {
        this.state = state;
        this.summary = summary;
        this.app = app;
        this.condition = condition;
    }

    public String getSummary() {
        return summary;
    }


    public PromoApp getApp() {
        return app;
    }

    public PromoState getState() {
        return state;
    }

    public String getCondition() {
        return condition;
    }

    /**
     * Reads in the exact order writeToParcel writes; enums travel as ordinals, so the enum
     * constant order must match on both ends, and an out-of-range number throws
     * ArrayIndexOutOfBoundsException.
     */
    protected PromoModel(Parcel in) {
        summary = in.readString();
        condition = in.readString();
        app = PromoApp.values()[in.readInt()];
        state = PromoState.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(summary);
        dest.writeString(condition);
        dest.writeInt(app.ordinal());
        dest.writeInt(state.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromoModel> CREATOR = new Creator<PromoModel>() {
        @Override
        public PromoModel createFromParcel(Parcel in) {
            return new PromoModel(in);
        }

        @Override
        public PromoModel[] newArray(int size) {
            return new PromoModel[size];
        }
    };

    @NonNull
    public String buildKey() {
        // The key depends only on the app, so two plain promos for the same app share it.
        return String.valueOf(app.keyPrefix) + "_" + app.keySuffix;
    }

    @NonNull
    public PromoModel withState(final PromoState newState) {
        return new PromoModel(app, newState, summary, condition);
    }
}
