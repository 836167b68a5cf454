/*
 * Carries the route and the screen it was opened from to the route-details screen, and lets both
 * pass through a Parcel. writeToParcel stores the screen and then the route, and CREATOR reads
 * them back in that order. The write and read sequences must stay matched.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import android.os.Parcel;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.navigation.Args;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class RouteDetailsArgs implements Args {

    @NonNull
    public final RouteModel route;

    @NonNull
    public final Screen fromScreen;

    public RouteDetailsArgs(@NonNull Screen fromScreen, @NonNull RouteModel routeModel) {
        route = routeModel;
        this.fromScreen = fromScreen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored by enum name and restored with valueOf, so renaming a Screen constant makes
        // parcels written under the old name fail to read.
        dest.writeString(fromScreen.name());
        dest.writeParcelable(route, flags);
    }

    public static final Creator<RouteDetailsArgs> CREATOR = new Creator<RouteDetailsArgs>() {
        @Override
        public RouteDetailsArgs createFromParcel(Parcel in) {
            Screen fromScreen = Screen.valueOf(in.readString());
            // RouteModel's class loader is passed so the nested parcelable can be instantiated on
            // read.
            return new RouteDetailsArgs(fromScreen, in.readParcelable(RouteModel.class.getClassLoader()));
        }

        @Override
        public RouteDetailsArgs[] newArray(int size) {
            return new RouteDetailsArgs[size];
        }
    };
}
