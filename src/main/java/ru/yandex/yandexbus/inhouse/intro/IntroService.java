/*
 * Runs the intro when the Completable returned by show() is subscribed: only then does it build
 * the step chain, race it against a dismiss signal and reset the showing flag however the flow
 * ends. A click on the given view, or a call to dismiss(), completes the subject and so ends the
 * race before the steps finish. The steps are skipped entirely when IntroSettings says the intro
 * is not due.
 */
package ru.yandex.yandexbus.inhouse.intro;

import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import java.util.List;

import rx.Completable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Actions;
import rx.internal.util.UtilityFunctions;
import rx.subjects.PublishSubject;

public class IntroService {

    /**
     * Recreated on each subscription; dismiss() sets it to null, so a second dismiss(), or one
     * before any subscription, does nothing.
     */
    private PublishSubject<?> subject;

    private final IntroSequenceFactory sequenceFactory;

    public final IntroSettings settings;

    public View view;

    public IntroService(IntroSequenceFactory sequenceFactory, IntroSettings settings) {
        this.sequenceFactory = sequenceFactory;
        this.settings = settings;
    }

    public final void dismiss() {
        if (subject != null) {
            subject.onCompleted();
            subject = null;
        }
    }

    public final Completable show(View view) {
        this.view = view;
        // defer postpones building until subscription and builds again for every subscriber, each
        // build replacing subject.
        return Completable.defer(() -> buildFlow(view));
    }

    private Completable buildFlow(View view) {
        subject = PublishSubject.create();
        Completable introFlow;
        if (!settings.shouldShowIntro()) {
            introFlow = Completable.complete();
        } else {
            List<Completable> steps = Stream.of(sequenceFactory.createSequence().steps)
                    .map((Function<IntroStep, Completable>) IntroStep::toCompletable)
                    .collect(Collectors.toList());
            // Placed first so the showing flag turns true only once the chain is subscribed,
            // before the first step runs.
            steps.add(0, Completable.fromAction(this::markIntroShown));
            // A failing step ends the chain as completed, and the version is still saved.
            introFlow = Completable.concat(steps)
                    .onErrorComplete(UtilityFunctions.alwaysTrue())
                    .doOnCompleted(this::saveLastShownAppVersion);
        }
        // amb subscribes to both and keeps whichever ends first: a dismiss completes subject and
        // unsubscribes the steps, so no version is saved; when the steps finish first, the subject
        // is dropped instead.
        Completable flow = Completable.amb(Completable.fromObservable(subject), introFlow)
                .doOnSubscribe(subscription -> setClickListener(view, subscription))
                .doOnCompleted(this::onFlowFinished);
        Action0 onUnsubscribed = this::onFlowUnsubscribed;
        // The flag is written false on completion, error and unsubscription; repeated false writes
        // emit only once because IntroShowingProperty drops unchanged values.
        return flow.doOnTerminate(onUnsubscribed).doOnUnsubscribe(onUnsubscribed);
    }

    private void setClickListener(View view, Subscription subscription) {
        // Replaces any click listener the view already had.
        view.setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View view) {
        dismiss();
    }

    private void onFlowFinished() {
        settings.showingProperty.setValue(false);
    }

    private void onFlowUnsubscribed() {
        settings.showingProperty.setValue(false);
    }

    private void markIntroShown() {
        settings.showingProperty.setValue(true);
    }

    /**
     * Also sets introShown in memory; apply() updates the in-memory preferences at once and writes
     * to disk asynchronously.
     */
    public final void saveLastShownAppVersion() {
        settings.introShown = true;
        settings.preferences.edit()
                .putInt("last_app_version_then_intro_was_shown", settings.appProperties.getVersionNameInt())
                .apply();
    }
}
