/*
 * MVP contract for the blocked screen: a `State` value the view renders, a `View` exposing four
 * click streams as `Observable<Unit>`, and a `Presenter` bound to that `View` through
 * `BasePresenter`. `State` carries one flag and compares by value.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.blocked;

import kotlin.Unit;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface BlockedContract {

    final class State {
        final boolean mapsInstalled;

        public State(boolean mapsInstalled) {
            this.mapsInstalled = mapsInstalled;
        }

        /**
         * Equal for the same instance, or for another `State` with the same `mapsInstalled` flag.
         */
        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof State) {
                    State state = (State) o;
                    if ((this.mapsInstalled == state.mapsInstalled)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            boolean mapsInstalled = this.mapsInstalled;
            if (mapsInstalled) {
                return 1;
            }
            return mapsInstalled ? 1 : 0;
        }

        @Override
        public final String toString() {
            return "State(mapsInstalled=" + this.mapsInstalled + ")";
        }
    }

    interface View {

        void render(State state);

        Observable<Unit> goToMapsClicks();

        Observable<Unit> openMapsClicks();

        Observable<Unit> feedbackClicks();

        Observable<Unit> howToInstallClicks();

    }

    interface Presenter extends BasePresenter<View> {
    }

}
