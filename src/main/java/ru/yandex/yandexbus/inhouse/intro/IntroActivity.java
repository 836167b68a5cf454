/*
 * Runs the intro as a paged screen. The options from the launching intent pick a sequence of
 * steps, and the pager adapter builds one layout per page. Each page selection asks the sequence
 * for that step's appearance and applies it to the shared buttons, selector and pager. OK moves to
 * the next page or finishes after the last one, No finishes, and the auth button signs in and then
 * finishes. The activity result tells the caller the outcome: first-user while a required EULA is
 * still unaccepted, OK once the EULA is accepted or sign-in succeeds.
 */
package ru.yandex.yandexbus.inhouse.intro;

import android.app.Activity;
import android.content.Intent;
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
import ru.yandex.yandexbus.inhouse.intro.step.StepEula;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.utils.EventLogger;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.view.BookmarkableSelectorView;
import ru.yandex.yandexbus.inhouse.view.SwipeRestrictedViewPager;

public class IntroActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        StepEula.EulaAcceptListener {

    /**
     * Intent extra key under which start stores the parcelled options and readOptionsFromIntent
     * reads them back.
     */
    private static final String OPTIONS = "options";

    @BindView(R.id.steps)
    public SwipeRestrictedViewPager viewPager;

    @BindView(R.id.intro_steps_selector)
    public BookmarkableSelectorView selector;

    @BindView(R.id.buttonOk)
    public Button buttonOk;

    @BindView(R.id.buttonNo)
    public Button buttonNo;

    @BindView(R.id.buttonAuth)
    public Button buttonAuth;

    private IntroPagerAdapter pagerAdapter;
    private AuthService authService;

    private IntroStepSequence stepSequence;
    private IntroOptions options;
    private boolean singleStep;

    public static void start(@NonNull Activity activity, @NonNull IntroOptions introOptions, int requestCode) {
        final Intent intent = new Intent(activity, IntroActivity.class);
        intent.putExtra(OPTIONS, introOptions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        ButterKnife.bind(this);
        readOptionsFromIntent();

        // Set only on a fresh start, not on restore. The first-user code stays the result if the
        // user leaves without accepting, because only onEulaAccepted and onAuthorized replace it
        // with OK.
        if (savedInstanceState == null && options.getMustAcceptEula()) {
            setResult(Activity.RESULT_FIRST_USER);
        }

        authService = getApplicationComponent().authService();
        // Must run after authService is assigned, because createStepSequence asks it for the
        // sign-in state.
        stepSequence = createStepSequence(options);
        // With exactly one step, the page selector is hidden on every page; see applyAppearance.
        singleStep = stepSequence.getStepCount() == 1;

        pagerAdapter = new IntroPagerAdapter(createStepLayoutFactory(), stepSequence.getStepCount());
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Deferred until the pager has laid out and created its first page, so onPageSelected(0)
        // can find that page's layout and style it. setCurrentItem(0) alone reports no selection
        // when the pager already starts at page 0.
        viewPager.post(this::resetToFirstPage);
        selector.setItemCount(pagerAdapter.getCount());

        // Recorded at once, so IntroStartup's wasIntroShown checks treat the intro as shown even
        // if the user leaves at the first page.
        BusApplication.markIntroShown();
        AnalyticsEvents.reportIntroShown();
    }

    void resetToFirstPage() {
        onPageSelected(0);
    }

    private void readOptionsFromIntent() {
        options = getIntent().getParcelableExtra(OPTIONS);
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing.
    }

    @Override
    public void onPageSelected(int position) {
        selector.setSelected(position);

        // Order matters: showStep records the position in the sequence before onStepShown is
        // dispatched, and OK and No later act on that same position. A null layout means the page
        // is not created yet; the step callback still runs.
        final IntroStepLayout.Appearance appearance = stepSequence.showStep(position, this);
        final IntroStepLayout layout = pagerAdapter.getStepLayout(position);
        if (appearance != null && layout != null) {
            layout.applyAppearance(appearance, singleStep);
        }
        stepSequence.onStepShown();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing.
    }

    @OnClick(R.id.buttonAuth)
    void authButton() {
        startAuthorization();
    }

    private void startAuthorization() {
        AnalyticsEvents.reportAuthClicked(authService.isAuthorized());
        // Success and error both end the activity; only success sets OK.
        authService.signIn(this).subscribe(this::onAuthorized, this::onAuthError);
    }

    void onAuthorized() {
        AnalyticsEvents.reportAuthFinished();
        setResult(RESULT_OK);
        finish();
    }

    void onAuthError(Throwable throwable) {
        AnalyticsEvents.reportAuthFinished();
        // Finishes without touching the result, so it stays whatever was set before, for example
        // first-user while the EULA is still required.
        finish();
    }

    @OnClick(R.id.buttonNo)
    void closeButton() {
        stepSequence.onClosePressed();
        finish();
    }

    @OnClick(R.id.buttonOk)
    void okButton() {
        // The current step handles OK before the pager moves, so its callback runs for the page
        // that was visible.
        stepSequence.onOkPressed();
        goToNextPage();
    }

    @Override
    public void onEulaAccepted() {
        // Sets only the result and leaves navigation to the OK flow.
        BusApplication.markEulaAccepted();
        setResult(RESULT_OK);
    }

    private void goToNextPage() {
        int current = viewPager.getCurrentItem();
        int next = current + 1;
        // With three pages, OK on page 2 gives next = 3, which is not below the count, so the
        // activity finishes instead of paging.
        if (next >= pagerAdapter.getCount()) {
            finish();
        } else {
            viewPager.setCurrentItem(next);
        }
    }

    private IntroStepSequence createStepSequence(@NonNull IntroOptions options) {
        final IntroSequenceFactory sequenceFactory = new IntroSequenceFactory(this, this);
        // Sign-in state is read once here, so the chosen steps do not change if the user signs in
        // later during this intro.
        final boolean isAuthorized = authService.isAuthorized();
        final boolean hasAccounts = authService.hasAccounts();
        return sequenceFactory.createSequence(
                options.getMustAcceptEula(),
                options.getShouldOfferAuth(),
                options.getMustPromo(),
                isAuthorized,
                hasAccounts,
                options.isUpdated());
    }

    private IntroPagerAdapter.IntroStepLayoutFactory createStepLayoutFactory() {
        return this::createStepLayout;
    }

    IntroStepLayout createStepLayout() {
        // Every page gets the same activity-level buttons, selector and pager, so styling a page
        // reconfigures these shared controls rather than per-page copies.
        return new IntroStepLayout(this, buttonOk, buttonNo, buttonAuth, selector, viewPager);
    }
}
