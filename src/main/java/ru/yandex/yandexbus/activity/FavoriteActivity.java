/*
 * Shows the user's favorites in a two-page pager, with stops on page 0 and routes on page 1, plus
 * a bottom button bar and an indicator that slides under the selected button. Whether the pager or
 * a sign-in prompt is visible depends only on whether an authorization token exists. draw applies
 * that rule and runs on every start and again after a successful sign-in result. Resume and pause
 * start and stop analytics sessions and the bookmark manager in pairs. updateCurrentFragment lets
 * callers refresh the page on screen.
 */
package ru.yandex.yandexbus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.bookmarks.TransportBookmarkManager;
import ru.yandex.yandexbus.fragment.favorites.FavoriteRoutesListFragmentFav;
import ru.yandex.yandexbus.fragment.favorites.FavoriteStopsListFragment;
import ru.yandex.yandexbus.fragment.favorites.FragmentFavUpdatable;
import ru.yandex.yandexbus.utils.AuthorizationManager;
import ru.yandex.yandexbus.utils.util.UiUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class FavoriteActivity extends BaseActionBarActivity {

    public static final String STOP_ID_EXTRA = "extra.stop_id";
    public static final String VEHICLE_ID_EXTRA = "extra.vehicle_id";

    @InjectView(R.id.not_logged_in_layout)
    View notLoggedInLayout;

    @InjectView(R.id.not_logged_in_image)
    ImageView notLoggedInImage;

    @InjectView(R.id.bottom_button_bar)
    View bottomButtonBar;

    @InjectView(R.id.bottom_buttons)
    LinearLayout bottomButtons;

    @InjectView(R.id.pager)
    ViewPager pager;

    @InjectView(R.id.button_indicator)
    View buttonIndicator;

    public static final int ERROR_CODE = 234765327;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Map<String, Object> params = new HashMap<>();
        // The flag is sent as the string "true" or "false", depending on whether a token exists
        // when the screen is created.
        params.put("authorized", AuthorizationManager.getToken() != null ? "true" : "false");
        LoggingMetricaWrapper.reportEvent("favorites.appear", params);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        // Injection must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.inject(this);

        TransportBookmarkManager.getInstance().sync();

        Bundle extras = getIntent().getExtras();
        Bundle position = new Bundle();
        if (extras != null) {
            position.putDouble("extra.latitude", extras.getDouble("extra.latitude"));
            position.putDouble("extra.longitude", extras.getDouble("extra.longitude"));
        }

        List<Fragment> fragments = new Vector<>();
        // The stops fragment gets the launching intent's extras as its arguments, which are null
        // when none were passed. The routes fragment gets no arguments.
        fragments.add(Fragment.instantiate(this, FavoriteStopsListFragment.class.getName(), extras));
        fragments.add(Fragment.instantiate(this, FavoriteRoutesListFragmentFav.class.getName()));

        PagerAdapter pagerAdapter = new PagerAdapter(super.getSupportFragmentManager(), fragments);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Computes the move as one indicator width per page index, minus where the
                // indicator sits now, and then animates to that value as an absolute translation.
                // With a width of 360 at rest at 0, selecting page 1 gives 360*1-0=360. Going back
                // to page 0 gives 0-360=-360, which is clamped to 0.
                float translation = buttonIndicator.getWidth() * position - buttonIndicator.getTranslationX();
                translation = translation < 0 ? 0 : translation;
                buttonIndicator.animate().translationX(translation);

                // Page 0 gets the transport title and any other page gets the bookmarks title.
                setToolbarTitle(position == 0 ? R.string.fav_transport : R.string.boolmarks_1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

        });

        int[] displaySize = UiUtil.getDisplaySize(this);
        // Splits the screen width evenly among the bottom buttons, so 1080 px over two buttons
        // gives a 540 px indicator. That width is the same per-page step onPageSelected uses.
        int indicatorWidth = displaySize[0] / bottomButtons.getChildCount();
        buttonIndicator.setLayoutParams(new FrameLayout.LayoutParams(indicatorWidth, FrameLayout.LayoutParams.MATCH_PARENT));

    }

    @Override
    protected void onStart() {
        super.onStart();

        notLoggedInImage.setImageResource(new Random().nextBoolean() ?
                R.drawable.fav_not_logged_in_boy : R.drawable.fav_not_logged_in_girl);

        draw();

        BusApplication.bookmarksReviewed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each call here is undone by its counterpart in onPause.
        YandexMetrica.onResumeActivity(this);
        LoggingMetricaWrapper.onStartSession(this);
        TransportBookmarkManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        YandexMetrica.onPauseActivity(this);
        LoggingMetricaWrapper.onEndSession(this);
        TransportBookmarkManager.getInstance().onPause();
    }

    @OnClick(R.id.auth_button)
    public void onAuthClicked() {
        LoggingMetricaWrapper.reportEvent("favorites.authorize");

        AuthorizationManager.startAuthActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 201) {
                // Credentials are saved only for an OK result with request code 201. The callback
                // reruns draw, so the pager replaces the sign-in prompt once the account is
                // updated.
                AuthorizationManager.saveCredentials(data, new AuthorizationManager.OnYandexAccountUpdated() {
                    @Override
                    public void onUpdate() {
                        draw();
                    }
                });
            }
        }

    }

    public void onTransportButtonClicked(View view) {
        pager.setCurrentItem(0);
    }

    public void onRoutesButtonClicked(View view) {
        pager.setCurrentItem(1);
    }

    private void draw() {
        // A null token means the user is signed out. The prompt is shown, and the button bar and
        // pager are both set to GONE so they take no layout space.
        if (AuthorizationManager.getToken() == null) {
            notLoggedInLayout.setVisibility(View.VISIBLE);
            bottomButtonBar.setVisibility(View.GONE);
            pager.setVisibility(View.GONE);
        } else {
            notLoggedInLayout.setVisibility(View.GONE);
            bottomButtonBar.setVisibility(View.VISIBLE);
            pager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves the fragments built in onCreate in list order, so page indices and the page count
     * follow that list.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

    }

    public void updateCurrentFragment() {
        PagerAdapter pagerAdapter = ((PagerAdapter) pager.getAdapter());
        // For the current position, instantiateItem returns the fragment already held by the
        // fragment manager when there is one, so the update reaches the live page.
        Fragment fragment = (Fragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        // Every page's fragment must implement FragmentFavUpdatable, or this cast throws
        // ClassCastException.
        FragmentFavUpdatable uf = (FragmentFavUpdatable) fragment;
        uf.update();
    }

}
