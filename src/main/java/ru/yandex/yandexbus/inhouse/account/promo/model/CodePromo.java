/*
 * Promo model that carries a code string on top of the base promo fields and folds that code into
 * the promo's key. The code is written after the base fields in the parcel and read back in the
 * same order, and state changes produce new instances instead of changing this one.
 */
package ru.yandex.yandexbus.inhouse.account.promo.model;

import android.os.Parcel;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.account.promo.PromoApp;

public class CodePromo extends PromoModel {
    @NonNull
    private final String code;

    public CodePromo(@NonNull final PromoApp app,
                     @NonNull final PromoState state,
                     @NonNull final String summary,
                     @NonNull final String condition,
                     @NonNull final String code) {
        super(app, state, summary, condition);

        this.code = code;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    @Override
    public String buildKey() {
        // Appends the code to the app-based key, so promos for one app stay distinct per code; for
        // example a base key "A_B" with code "X1" gives "A_B_X1".
        return super.buildKey() + "_" + code;
    }

    @NonNull
    @Override
    public PromoModel withState(final PromoState newState) {
        return new CodePromo(getApp(), newState, getSummary(), getCondition(), getCode());
    }

    protected CodePromo(Parcel in) {
        super(in);
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(code);
    }

    public static final Creator<CodePromo> CREATOR = new Creator<CodePromo>() {
        @Override
        public CodePromo createFromParcel(Parcel in) {
            return new CodePromo(in);
        }

        @Override
        public CodePromo[] newArray(int size) {
            return new CodePromo[size];
        }
    };


}
