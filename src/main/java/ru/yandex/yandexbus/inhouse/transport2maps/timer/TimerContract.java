/*
 * Contract for the timer screen. The view exposes four click streams and renders a State, and the
 * presenter attaches to that view through BasePresenter.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.timer;

import kotlin.Unit;

import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;

import rx.Observable;

public interface TimerContract {

    interface Presenter extends BasePresenter<TimerContract.View> {
    }

    interface View {
        Observable<Unit> backClicks();

        Observable<Unit> closeClicks();

        Observable<Unit> followClicks();

        Observable<Unit> remindClicks();

        void showState(State state);
    }

    public static final class State {
        /**
         * The only data the view is given to render; equality and hashing both depend on it alone.
         */
        final int daysLeft;

        public State(int daysLeft) {
            this.daysLeft = daysLeft;
        }

        @Override
        public final boolean equals(Object obj) {
            // Equal when the same object, or another State with the same daysLeft: State(3) equals
            // State(3), but State(3) does not equal State(4) or a non-State.
            if (this != obj) {
                if (obj instanceof State) {
                    if ((this.daysLeft == ((State) obj).daysLeft ? 1 : 0) != 0) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.daysLeft);
        }

        @Override
        public final String toString() {
            return "State(daysLeft=" + this.daysLeft + ")";
        }
    }
}
