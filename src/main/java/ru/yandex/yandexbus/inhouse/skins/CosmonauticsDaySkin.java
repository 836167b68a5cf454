/*
 * A layout skin with a rocket button, promotional content and a banner. Its state persists in the
 * default SharedPreferences under "show_banner" and "rocket_button_pressed". The constructors
 * chain to the four-argument one, which stores the context and listener and then runs init. init
 * inflates the layout, binds it and replays the saved state once the banner has been dismissed.
 * The click handlers update the preferences, hide content and report to RocketListener and
 * Analytics. Turning the rocket on starts a Handler-driven frame swap and jitter, followed by a
 * lift-off and return animation.
 */
package ru.yandex.yandexbus.inhouse.skins;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.utils.analytics.Analytics;

public class CosmonauticsDaySkin extends RelativeLayout {
    @BindView(R.id.button_container)
    protected View buttonContainer;
    @BindView(R.id.rocket_button)
    protected ImageButton rocketButton;
    @BindView(R.id.cosmonautics_day_banner)
    protected View cosmonauticsDayBanner;
    @BindView(R.id.pic_planet)
    protected View planet;
    @BindView(R.id.description)
    protected View description;
    @BindView(R.id.date)
    protected View date;
    @BindView(R.id.read_btn)
    protected View readBtn;
    @BindView(R.id.go_btn)
    protected View goBtn;
    private Context context;
    /**
     * The host's callbacks for rocket state and banner visibility. init may call it, so it is
     * assigned before init runs.
     */
    private RocketListener listener;
    /**
     * Holds two flags across launches: "show_banner", which stays true until the first rocket tap,
     * and "rocket_button_pressed".
     */
    private SharedPreferences preferences;
    /**
     * Mirror of the "rocket_button_pressed" flag. It is loaded in init and rewritten on every
     * change.
     */
    private boolean rocketPressed = false;
    int[] rocketFrames = { //frames of rocket_button animation
            R.drawable.map_cntrl_rocket_on_1204,
            R.drawable.map_cntrl_rocket_1204,
    };

    public CosmonauticsDaySkin(Context context, AttributeSet attrs, int defStyleAttr, RocketListener clickRocketButtonListener) {
        super(context, attrs, defStyleAttr);
        // The context and listener are stored before init, because init inflates with the context
        // and may call the listener.
        this.context = context;
        this.listener = clickRocketButtonListener;
        init();
    }

    public CosmonauticsDaySkin(Context context, RocketListener clickRocketButtonListener) {
        // Chains with null attrs, then style 0, down to the four-argument constructor.
        this(context, null, clickRocketButtonListener);
    }

    public CosmonauticsDaySkin(Context context, AttributeSet attrs, RocketListener clickRocketButtonListener) {
        this(context, attrs, 0, clickRocketButtonListener);
    }

    private void init() {
        // Inflates with attach set to true, so the views become children of this layout and
        // ButterKnife.bind(this) can find them.
        LayoutInflater.from(context).inflate(R.layout.cosmonautics_day_skin, this, true);
        ButterKnife.bind(this);
        preferences = BusApplication.getDefaultPreferences(context);
        rocketPressed = preferences.getBoolean("rocket_button_pressed", false);
        // The saved state is replayed only when the banner has already been dismissed; otherwise
        // the layout stays as inflated.
        if (!preferences.getBoolean("show_banner", true)) {
            listener.setRocketPressed(rocketPressed);
            hideContent();
            listener.setBannerVisibility(View.VISIBLE);
            cosmonauticsDayBanner.setVisibility(rocketPressed ? View.VISIBLE : View.INVISIBLE);
            rocketButton.setImageResource(rocketPressed ? R.drawable.map_cntrl_rocket_on_1204 : R.drawable.map_cntrl_rocket_1204);
        }
    }

    /**
     * Runs in two stages on the main looper. First a Handler runnable swaps frames and jitters the
     * button over 21 ticks with shrinking delays. Then a 1400 ms lift-off moves the button up by
     * its own height, and a 400 ms slide brings it back from below. The button stays disabled from
     * the start until the lift-off ends.
     */
    private void startRocketAnimation() {
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            int frameIndex = 0;
            int tick = 0;

            @Override
            public void run() {

                rocketButton.setImageResource(rocketFrames[frameIndex]);
                frameIndex++;
                tick++;
                // Wraps the index, so with two frames the image alternates on each tick.
                if (frameIndex > rocketFrames.length - 1) {
                    frameIndex = 0;
                }
                // Ticks 1 to 20 repost with a delay of 250 / tick in integer milliseconds: 250,
                // 125, 83 and so on down to 12 at tick 20. Tick 21 stops reposting and starts the
                // lift-off.
                if (tick != 21) {
                    handler.postDelayed(this, 250 / tick);
                    // Odd ticks move the button 1 px left and even ticks 1 px right. Ten moves
                    // each way over ticks 1 to 20 leave it where it began.
                    rocketButton.setX(tick % 2 == 0 ? rocketButton.getX() + 1 : rocketButton.getX() - 1);
                } else {
                    TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                    translateAnimation.setDuration(1400);
                    translateAnimation.setFillAfter(true);
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Starts one own height below and slides to rest, so the button
                            // appears to return from below.
                            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                            translateAnimation.setDuration(400);
                            translateAnimation.setFillAfter(true);
                            rocketButton.startAnimation(translateAnimation);
                            // Re-enabled when the return slide starts, not when it finishes.
                            rocketButton.setEnabled(true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    rocketButton.startAnimation(translateAnimation);
                }
            }
        };

        rocketButton.setEnabled(false);
        // The first frame shows after 50 ms.
        handler.postDelayed(runnable, 50);
    }

    /**
     * Planet, date and description become GONE and give up their space, while the two buttons
     * become INVISIBLE and keep theirs.
     */
    public void hideContent() {
        planet.setVisibility(View.GONE);
        date.setVisibility(View.GONE);
        description.setVisibility(View.GONE);
        readBtn.setVisibility(View.INVISIBLE);
        goBtn.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.rocket_button)
    public void onRocketButtonClick() {
        // The first tap only reveals the banner and records it as shown; toggling starts with the
        // second tap.
        if (preferences.getBoolean("show_banner", true)) {
            cosmonauticsDayBanner.setVisibility(View.VISIBLE);
            listener.setBannerVisibility(View.INVISIBLE);
            preferences.edit().putBoolean("show_banner", false).apply();
        } else {
            // Every later tap flips the state, saves it and updates the banner and icon to match.
            // Only turning it on animates.
            rocketPressed = !rocketPressed;
            preferences.edit().putBoolean("rocket_button_pressed", rocketPressed).apply();
            listener.setRocketPressed(rocketPressed);
            hideContent();
            listener.setBannerVisibility(View.VISIBLE);
            cosmonauticsDayBanner.setVisibility(rocketPressed ? View.VISIBLE : View.INVISIBLE);
            rocketButton.setImageResource(rocketPressed ? R.drawable.map_cntrl_rocket_on_1204 : R.drawable.map_cntrl_rocket_1204);
            if (rocketPressed) {
                startRocketAnimation();
            }
        }
        // Reported for both branches.
        Analytics.reportRocketButtonClick();
    }

    @OnClick(R.id.read_btn)
    public void onReadButtonClick() {
        hideContent();
        listener.setBannerVisibility(View.VISIBLE);
        // If no app can open the fixed web address, the stack trace is printed and the read click
        // is not reported, because reporting comes after startActivity.
        try {
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://yandex.ru/search/touch/?text=%D0%94%D0%B5%D0%BD%D1%8C+%D0%BA%D0%BE%D1%81%D0%BC%D0%BE%D0%BD%D0%B0%D0%B2%D1%82%D0%B8%D0%BA%D0%B8"));
            context.startActivity(myIntent);
            Analytics.reportReadButtonClick();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.go_btn)
    public void onGoButtonClick() {
        // Unlike the rocket tap, this always sets the state to pressed, even if it already was,
        // and always animates.
        startRocketAnimation();

        rocketPressed = true;
        preferences.edit().putBoolean("rocket_button_pressed", true).apply();
        hideContent();
        listener.setBannerVisibility(View.VISIBLE);
        listener.setRocketPressed(rocketPressed);
        Analytics.reportGoButtonClick();
    }

    public void setButtonEnabled(boolean enable) {
        // Uses GONE rather than INVISIBLE, so a hidden container takes no layout space.
        buttonContainer.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public interface RocketListener {
        void setRocketPressed(boolean val);

        void setBannerVisibility(int visibility);
    }
}
