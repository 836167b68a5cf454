/*
 * Hosts the old intro as a pager of steps. onCreate reads IntroOptions from the "options" extra,
 * asks IntroSequenceFactory for an IntroStepSequence based on those flags and the auth service's
 * sign-in state, and gives the pager an adapter whose pages are IntroStepLayouts sharing this
 * activity's buttons, selector and pager. Each page selection fetches that step's Appearance,
 * applies it and tells the step it is shown; this also records the sequence's current index, which
 * the OK and No buttons later dispatch to. The result starts as RESULT_FIRST_USER when the EULA is
 * required and becomes RESULT_OK after EULA acceptance or a successful sign-in.
 */
package ru.yandex.yandexbus.inhouse.intro.old;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.activity.BaseActivity;
import ru.yandex.yandexbus.inhouse.intro.old.step.StepEula;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.utils.EventLogger;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.view.BookmarkableSelectorView;
import ru.yandex.yandexbus.inhouse.view.SwipeRestrictedViewPager;

public class IntroActivity extends BaseActivity implements ViewPager.OnPageChangeListener, StepEula.EulaAcceptListener {

    private IntroPagerAdapter pagerAdapter;
    private IntroStepSequence stepSequence;
    private IntroOptions options;
    private AuthService authService;
    private boolean hasSingleStep;

    @BindView(R.id.steps) public SwipeRestrictedViewPager viewPager;
    @BindView(R.id.intro_steps_selector) public BookmarkableSelectorView selector;
    @BindView(R.id.buttonOk) public Button buttonOk;
    @BindView(R.id.buttonNo) public Button buttonNo;
    @BindView(R.id.buttonAuth) public Button buttonAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);

        // options must be set here, because the result check and createStepSequence below both
        // read it.
        readOptions();

        // Only on a fresh start, not when restoring from saved state. With the EULA required,
        // RESULT_FIRST_USER stays until onEulaAccepted or a successful sign-in sets RESULT_OK.
        if (savedInstanceState == null && options.getMustAcceptEula()) {
            setResult(RESULT_FIRST_USER);
        }

        // authService must be assigned before createStepSequence, which asks it for the signed-in
        // and has-accounts flags.
        authService = getApplicationComponent().authService();

        stepSequence = createStepSequence(options);
        // hasSingleStep is later passed to every applyAppearance call, so that the selector is
        // hidden.
        hasSingleStep = stepSequence.getStepCount() == 1;
        pagerAdapter = new IntroPagerAdapter(createStepLayoutFactory(), stepSequence.getStepCount());
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Apply the first step's appearance once the pager has been laid out.
        viewPager.post(() -> onPageSelected(0));

        // The selector gets one mark per step, matching the adapter's fixed count.
        selector.setItemCount(pagerAdapter.getCount());

        BusApplication.markIntroShown();
        AnalyticsReporter.reportIntroShown();
    }

    private void readOptions() {
        options = getIntent().getParcelableExtra("options");
    }

    @Override
    protected void onResume() {
        super.onResume();
        YandexMetrica.onResumeActivity(this);
        EventLogger.onStartSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YandexMetrica.onPauseActivity(this);
        EventLogger.onEndSession(this);
    }

    /**
     * getAppearance stores position as the sequence's current index, so it must run before
     * showCurrentStep, which dispatches onShow to that step. If the page's layout has not been
     * instantiated yet, getStepLayout returns null and the appearance is skipped; the posted call
     * in onCreate covers page 0 for that reason.
     */
    @Override
    public void onPageSelected(int position) {
        selector.setSelected(position);
        final IntroStepLayout.Appearance appearance = stepSequence.getAppearance(position, this);
        final IntroStepLayout stepLayout = pagerAdapter.getStepLayout(position);
        if (appearance != null && stepLayout != null) {
            // Selector is always hidden when the sequence has a single step.
            stepLayout.applyAppearance(appearance, hasSingleStep);
        }

        stepSequence.showCurrentStep();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // nothing to do
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // nothing to do
    }

    @OnClick(R.id.buttonAuth)
    void authButton() {
        requestAuth();
    }

    /**
     * Reports whether the user was already signed in, then starts sign-in. On completion the
     * result becomes RESULT_OK and the activity finishes. On error it finishes with whatever
     * result is already set, for example RESULT_FIRST_USER when the EULA was required and not
     * accepted.
     */
    private void requestAuth() {
        AnalyticsReporter.reportAuthRequested(authService.isSignedIn());
        authService
            .signIn(this)
            .subscribe(
                // Auth succeeded
                () -> {
                    AnalyticsReporter.reportAuthFinished();
                    setResult(RESULT_OK);
                    finish();
                },
                // Auth failed
                throwable -> {
                    AnalyticsReporter.reportAuthFinished();
                    finish();
                }
            );
    }

    @OnClick(R.id.buttonNo)
    void closeButton() {
        // No dismisses the current step and then closes the whole intro, not just the page; the
        // result stays as set so far.
        stepSequence.dismissCurrentStep();
        finish();
    }

    @OnClick(R.id.buttonOk)
    void okButton() {
        // The current step is accepted before the pager moves, so its onAccept runs while
        // currentIndex still points at it.
        stepSequence.acceptCurrentStep();
        goToNextStep();
    }

    /**
     * This activity is the listener passed to the factory for the EULA step; it stores the
     * acceptance and replaces RESULT_FIRST_USER with RESULT_OK.
     */
    @Override
    public void onEulaAccepted() {
        BusApplication.setEulaAccepted();
        setResult(RESULT_OK);
    }

    /**
     * Example with three steps: OK on page 2 gives pos 3, which is at least the count 3, so the
     * activity finishes. OK on page 0 moves to page 1, which fires onPageSelected for it.
     */
    private void goToNextStep() {
        int pos = viewPager.getCurrentItem();
        pos++;
        if (pos >= pagerAdapter.getCount()) {
            finish();
        } else {
            viewPager.setCurrentItem(pos);
        }
    }

    /**
     * All six flags go to the factory: four come from options, and the auth service supplies the
     * signed-in and has-accounts values.
     */
    private IntroStepSequence createStepSequence(@NonNull IntroOptions options) {
        final IntroSequenceFactory factory = new IntroSequenceFactory(this, this);

        final boolean isAuthorized = authService.isSignedIn();
        final boolean hasAccounts = authService.hasAccounts();
        return factory.createSequence(
                options.getMustAcceptEula(),
                options.getShouldOfferAuth(),
                options.getMustPromo(),
                isAuthorized,
                hasAccounts,
                options.getIsUpdatedApp()
        );
    }

    /**
     * Each call builds a new IntroStepLayout wired to the same shared buttons, selector and pager,
     * so applying any page's appearance restyles these shared controls.
     */
    private IntroPagerAdapter.IntroStepLayoutFactory createStepLayoutFactory() {
        return () -> new IntroStepLayout(this,
                buttonOk,
                buttonNo,
                buttonAuth,
                selector,
                viewPager
        );
    }
}
