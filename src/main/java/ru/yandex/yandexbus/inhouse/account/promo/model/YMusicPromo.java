/*
 * Trial promo whose summary, condition and description are resolved from string resources at
 * construction time, through a context that is kept for later rebuilding. Only the context
 * constructor fills that field; the private and parcel constructors leave it null, and withState
 * picks its path on that. Nothing extra goes into the parcel, so the parcelled form is just the
 * resolved trial fields.
 */
package ru.yandex.yandexbus.inhouse.account.promo.model;

import android.content.Context;
import android.os.Parcel;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.promo.PromoApp;

public class YMusicPromo extends TrialPromo {

    private Context context;

    public YMusicPromo(@NonNull final Context context,
                       @NonNull final PromoApp app,
                       @NonNull final PromoState state) {
        super(app, state,
                context.getString(R.string.music_promo_summary),
                context.getString(R.string.music_promo_condition),
                context.getString(R.string.music_promo_description));
        this.context = context;

    }

    /**
     * Used when no context is held, to carry already resolved strings into a copy with a new
     * state.
     */
    private YMusicPromo(@NonNull final PromoApp app,
                        @NonNull final PromoState state,
                        final String summary,
                        final String condition,
                        final String description) {
        super(app, state, summary, condition, description);
    }


    @NonNull
    @Override
    public PromoModel withState(final PromoState newState) {
        // Rebuilds from resources through the stored context; on an instance restored from a
        // parcel this context is null, so the resolved strings are reused instead.
        if (context == null) {
            return new YMusicPromo(getApp(), newState, getSummary(), getCondition(), getDescription());
        }
        // Reads the strings again from resources, so the copy gets freshly resolved texts and
        // keeps the context for further state changes.
        return new YMusicPromo(context, getApp(), newState);
    }

    protected YMusicPromo(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<YMusicPromo> CREATOR = new Creator<YMusicPromo>() {
        @Override
        public YMusicPromo createFromParcel(Parcel in) {
            return new YMusicPromo(in);
        }

        @Override
        public YMusicPromo[] newArray(int size) {
            return new YMusicPromo[size];
        }
    };
}
