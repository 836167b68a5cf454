/*
 * Hands pending alarm actions from their producer to whichever observer subscribes later. Pair
 * actions go to one BehaviorSubject, and success and error actions go to another. Because of this
 * a new subscriber still receives the latest action. Each observer marks what it emits as
 * consumed, so no other stream emits it again.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import com.annimon.stream.Optional;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class AlarmPendingActionRepository {

    private final BehaviorSubject<PendingAlarmAction> pairSubject = BehaviorSubject.create();
    private final BehaviorSubject<PendingAlarmAction> errorSubject = BehaviorSubject.create();

    AlarmPendingActionRepository() {
    }

    public void submit(PendingAlarmAction action) {
        // Submitting a pair marks any stored success or error as consumed, so a new pair is not
        // followed by an older outcome. An action matching no kind, such as ofError(null), is
        // dropped.
        if (action.isPair()) {
            pairSubject.onNext(action);
            Optional.ofNullable(errorSubject.getValue())
                    .ifPresent(PendingAlarmAction::consume);
        } else if (action.isSuccess() || action.isError()) {
            errorSubject.onNext(action);
        }
    }

    public Observable<PendingAlarmAction> observePairs() {
        // Duplicate filtering uses the pair's equals and applies within each subscription only.
        return pairSubject.filter(a -> !a.isConsumed())
                .filter(PendingAlarmAction::isPair)
                .distinctUntilChanged((a1, a2) -> a1.pair.equals(a2.pair))
                .doOnNext(PendingAlarmAction::consume);
    }

    public Observable<PendingAlarmAction> observeErrors() {
        return errorSubject.filter(a -> !a.isConsumed())
                .filter(PendingAlarmAction::isError)
                .doOnNext(PendingAlarmAction::consume);
    }

    /**
     * Reads the same subject as observeErrors and keeps only success actions.
     */
    public Observable<PendingAlarmAction> observeFinished() {
        return errorSubject.filter(a -> !a.isConsumed())
                .filter(PendingAlarmAction::isSuccess)
                .doOnNext(PendingAlarmAction::consume);
    }

    /**
     * Exactly one of error, pair or success is set by the factories. The consumed flag is shared
     * by every stream that sees this instance.
     */
    public static class PendingAlarmAction {

        private final Throwable error;
        private final HotspotsPair pair;
        private final boolean successful;
        private boolean consumed = false;

        private PendingAlarmAction(Throwable error, HotspotsPair pair, boolean successful) {
            this.error = error;
            this.pair = pair;
            this.successful = successful;
        }

        public static PendingAlarmAction ofError(Throwable e) {
            return new PendingAlarmAction(e, null, false);
        }

        public static PendingAlarmAction ofPair(HotspotsPair pair) {
            return new PendingAlarmAction(null, pair, false);
        }

        public static PendingAlarmAction ofSuccess() {
            return new PendingAlarmAction(null, null, true);
        }

        boolean isError() {
            return error != null && pair == null && !successful;
        }

        boolean isPair() {
            return pair != null && error == null && !successful;
        }

        boolean isSuccess() {
            return successful && error == null && pair == null;
        }

        public HotspotsPair getPair() {
            return pair;
        }

        void consume() {
            consumed = true;
        }

        boolean isConsumed() {
            return consumed;
        }
    }


}
