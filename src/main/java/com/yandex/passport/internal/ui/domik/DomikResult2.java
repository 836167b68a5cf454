/*
 * The end result of a sign-in, passed from the flow through Smart Lock back to the activity.
 * account and token are final and set by the constructor. password is a mutable extra set
 * afterwards, so the parcel writes it last and the creator assigns it after building the object.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.AuthContext;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.properties.MasterAccountParceler;

/**
 * What the sign-in flow ends with: the account signed in to and, when one was issued, its client
 * token, with the properties of the track that got there (null where no track is carried along).
 */
public final class DomikResult2 implements Parcelable {
    public final AuthContext properties;
    public final MasterAccount account;
    /**
     * May be null; the activity adds token extras to its result only when it isn't.
     */
    public final Token2 token;
    /** The password signed in with, for Smart Lock to save; null for other sign-ins. */
    public String password;

    public DomikResult2(AuthContext properties, MasterAccount account, Token2 token) {
        this.properties = properties;
        this.account = account;
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(properties, flags);
        // The account goes through MasterAccountParceler rather than writeParcelable. CREATOR
        // reads it back with the same parceler at the same position.
        MasterAccountParceler.INSTANCE.write(account, dest, flags);
        dest.writeParcelable(token, flags);
        dest.writeString(password);
    }

    public static final Creator<DomikResult2> CREATOR = new Creator<DomikResult2>() {
        @Override
        public DomikResult2 createFromParcel(Parcel in) {
            ClassLoader loader = DomikResult2.class.getClassLoader();
            DomikResult2 result = new DomikResult2(in.<AuthContext>readParcelable(loader), MasterAccountParceler.INSTANCE.create(in),
                    in.<Token2>readParcelable(loader));
            // Read after the constructor because it isn't a constructor argument, so it must stay
            // the last value in the parcel.
            result.password = in.readString();
            return result;
        }

        @Override
        public DomikResult2[] newArray(int size) {
            return new DomikResult2[size];
        }
    };
}
