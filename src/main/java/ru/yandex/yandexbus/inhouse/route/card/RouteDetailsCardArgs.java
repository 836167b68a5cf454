/*
 * Carries the route, the source screen and the time limitation as one parcelable navigation
 * argument. It is rebuilt from a Parcel through CREATOR, which calls the Parcel constructor, which
 * in turn calls the public constructor. The route details fragment later copies its three fields
 * into its own arguments bundle.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import android.os.Parcel;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.navigation.Args;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class RouteDetailsCardArgs implements Args {
    @NonNull
    public final RouteModel routeModel;
    @NonNull
    public final Screen fromScreen;
    @NonNull
    public final TimeLimitation timeLimitation;

    public RouteDetailsCardArgs(@NonNull Screen fromScreen,
                                @NonNull RouteModel routeModel,
                                @NonNull TimeLimitation timeLimitation) {
        this.routeModel = routeModel;
        this.fromScreen = fromScreen;
        this.timeLimitation = timeLimitation;
    }

    // Parcelled in the constructor's order: screen, route, limitation
    protected RouteDetailsCardArgs(Parcel in) {
        // The reads must keep the write order of writeToParcel: a serializable Screen, then two
        // parcelables. Each parcelable read uses its own class's loader so the concrete type can
        // be found during unparcelling.
        this((Screen) in.readSerializable(), in.readParcelable(RouteModel.class.getClassLoader()),
                in.readParcelable(TimeLimitation.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay matched with the reads in the Parcel constructor;
        // reordering either side misreads every field.
        dest.writeSerializable(fromScreen);
        dest.writeParcelable(routeModel, flags);
        dest.writeParcelable(timeLimitation, flags);
    }

    /**
     * Android uses this creator to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<RouteDetailsCardArgs> CREATOR = new Creator<RouteDetailsCardArgs>() {
        @Override
        public RouteDetailsCardArgs createFromParcel(Parcel in) {
            return new RouteDetailsCardArgs(in);
        }

        @Override
        public RouteDetailsCardArgs[] newArray(int size) {
            return new RouteDetailsCardArgs[size];
        }
    };
}
