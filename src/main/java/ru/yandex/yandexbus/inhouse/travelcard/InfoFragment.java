/*
 * Tutorial screen shown over the top-up page. Its image and text resource ids arrive as fragment
 * arguments, ButterKnife binds the three views, and tapping OK logs an event and goes back.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public class InfoFragment extends BaseFragment {

    /**
     * Both ids are filled by FragmentArgs in onCreate, so they are zero until then; zero is not a
     * valid resource id.
     */
    int imageRes;
    int descriptionRes;

    @BindView(R.id.buttonOk) Button buttonOk;
    @BindView(R.id.imgRefillInfo) ImageView imgRefillInfo;
    @BindView(R.id.descriptionRefill) TextView descriptionRefill;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onViewCreated reads imageRes and descriptionRes. Without arguments,
        // or without either required key, InfoFragmentBuilder.injectArguments throws.
        FragmentArgs.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refill_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getContext is non-null here because the view exists only while the fragment is attached.
        // The current theme is passed so themed attributes in the drawable resolve.
        imgRefillInfo.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), imageRes, getContext().getTheme()));
        descriptionRefill.setText(getResources().getString(descriptionRes));

        AnalyticsEvents.profileShowTutorial();
    }

    @Override
    public final void onInfoClosed() {

    }

    @OnClick(R.id.buttonOk) void onButtonClick() {
        AnalyticsEvents.profileTapTutorial(GenaAppAnalytics.ProfileTapTutorialSource.PAY);
        // When TopUpTravelCardActivity adds this fragment with addToBackStack, the back press pops
        // that entry and reveals the web view under it.
        getActivity().onBackPressed();
    }
}
