/*
 * Shows one info screen whose image and description resource ids arrive as fragment arguments.
 * onCreate copies those arguments into the imageRes and descriptionRes fields. onViewCreated puts
 * them into the bound views and reports that the screen was shown. The OK button reports a
 * tutorial tap and closes the screen through the activity's back handling.
 */
package ru.yandex.yandexbus.inhouse.account.smartcard;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsReporter;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public class InfoFragment extends BaseFragment {

    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.imgRefillInfo)
    ImageView imgRefillInfo;
    @BindView(R.id.descriptionRefill)
    TextView descriptionRefill;

    /**
     * Filled from the arguments in onCreate and read in onViewCreated, so it must be a valid
     * drawable id by then.
     */
    @DrawableRes
    int imageRes;

    @StringRes
    int descriptionRes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the argument-backed fields. It must run before onViewCreated, otherwise imageRes
        // and descriptionRes would still hold their defaults when the views are filled.
        FragmentArgs.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refill_info, container, false);
    }

    /**
     * Left empty because everything displayed comes from the fragment arguments, which Android
     * keeps across recreation.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The drawable is resolved against the context's theme, so theme attributes referenced by
        // the drawable take effect.
        imgRefillInfo.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), imageRes, getContext().getTheme()));
        descriptionRefill.setText(getResources().getString(descriptionRes));
        AnalyticsReporter.reportRefillInfoShown();
    }

    @OnClick(R.id.buttonOk)
    void onButtonClick() {
        AnalyticsReporter.reportTutorialTap(GenaAppAnalytics.ProfileTapTutorialSource.PAY);
        // Goes through the activity's back handling rather than removing the fragment directly, so
        // it behaves like the system back key.
        getActivity().onBackPressed();
    }

}
