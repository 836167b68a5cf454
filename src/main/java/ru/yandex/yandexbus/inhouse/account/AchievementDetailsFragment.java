/*
 * Shows an achievement's details in a dialog and reports back through a request code when the
 * dialog closes. newInstance packs the achievement and request code into the arguments. onAttach
 * reads them back into the fields, then injects requestDispatcher and presenter from a component
 * built around this fragment and the achievement. After the layout is inflated, the root view is
 * wrapped in an AchievementDetailsView, which stays attached to the presenter until the view is
 * destroyed.
 */
package ru.yandex.yandexbus.inhouse.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsPresenter;
import ru.yandex.yandexbus.inhouse.account.achievements.detail.AchievementDetailsView;
import ru.yandex.yandexbus.inhouse.account.di.AchievementDetailsInjector;
import ru.yandex.yandexbus.inhouse.di.Dagger;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public class AchievementDetailsFragment extends DialogFragment {

    Achievement achievement;

    Integer requestCode;

    RequestDispatcher requestDispatcher;

    AchievementDetailsPresenter presenter;

    private AchievementDetailsView view;

    /**
     * requestCode must not be null here, because the builder stores it with putInt, which unboxes
     * the Integer.
     */
    public static AchievementDetailsFragment newInstance(Achievement achievement, Integer requestCode) {
        AchievementDetailsFragmentBuilder builder = new AchievementDetailsFragmentBuilder(achievement, requestCode);
        AchievementDetailsFragment fragment = new AchievementDetailsFragment();
        fragment.setArguments(builder.args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before the component is built, since the module receives the achievement field
        // that this call fills from the arguments.
        FragmentArgs.inject(this);
        Dagger.getInjector(context, AchievementDetailsInjector.class)
                .createComponent(new AchievementDetailsInjector.Module(this, achievement))
                .inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_achievement_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = new AchievementDetailsView(view, presenter);
        presenter.attachView(this.view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the same view instance that onViewCreated attached.
        presenter.detachView(view);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any dismissal, not only a positive action, reports RESULT_OK with no data to whoever
        // registered the request code.
        if (requestCode != null) requestDispatcher.deliverResult(requestCode, Activity.RESULT_OK, null);
    }
}
