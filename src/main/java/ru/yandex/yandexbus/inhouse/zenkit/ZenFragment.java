/*
 * Fragment that shows ZenKitManager's ZenTopView inside its zen_content frame, with a toolbar
 * button that closes it. Dependencies come from the BusActivity's ZenKitManagerComponent, and the
 * views are bound to the R.id fields. Because the manager holds one ZenTopView for its whole life,
 * the view may still be attached elsewhere. For that reason it is detached from any earlier parent
 * before it is added, and it is removed again when this fragment's view is destroyed.
 */
package ru.yandex.yandexbus.inhouse.zenkit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.di.component.ZenKitManagerComponent;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;

import timber.log.Timber;

public class ZenFragment extends BaseFragment {

    public static final String TAG = ZenFragment.class.getSimpleName();

    @BindView(R.id.toolbar_close)
    View viewClose;

    @BindView(R.id.zen_content)
    FrameLayout frameContent;

    ZenKitManager zenKitManager;

    /**
     * The cast requires the host activity to be a BusActivity; zenKitManager stays null until this
     * runs.
     */
    @Override
    public void inject(Bundle savedInstanceState) {
        ((BusActivity) getActivity()).getInjector(ZenKitManagerComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zen, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An Android view can have only one parent, so addView below would throw
        // IllegalStateException if the ZenTopView were still attached to an earlier container.
        if (zenKitManager.getZenTopView().getParent() != null) {
            try {
                ((ViewGroup) zenKitManager.getZenTopView().getParent()).removeView(zenKitManager.getZenTopView());
            } catch (Exception e) {
                // A failed removal is only logged at debug level, and addView still runs
                // afterwards.
                Timber.d("Error. ZenTop has parent.");
            }
        }
        frameContent.addView(zenKitManager.getZenTopView());
        viewClose.setOnClickListener(view1 -> onCloseClicked(view1));
    }

    void onCloseClicked(View view) {
        // Closing hands off to the activity's back handling, so it acts like the system back
        // button.
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Detaching the ZenTopView here lets the next onViewCreated add it while it has no parent.
        frameContent.removeAllViews();
        super.onDestroyView();
    }

    public static ZenFragment newInstance() {
        return new ZenFragment();
    }
}
