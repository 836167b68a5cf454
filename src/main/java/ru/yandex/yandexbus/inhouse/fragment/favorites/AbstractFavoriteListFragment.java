/*
 * Base for favorites lists that manages the shared error, empty, list and not-signed-in views,
 * which are bound by ButterKnife, and runs the sign-in flow. The auth service is taken in
 * onCreate. onStart and every refresh call updateLoginState, which subclasses override to load
 * their data once the user is signed in. Sign-in from the auth button refreshes on success and
 * drops any error.
 */
package ru.yandex.yandexbus.inhouse.fragment.favorites;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

import rx.functions.Action0;
import rx.functions.Action1;

public abstract class AbstractFavoriteListFragment extends BaseFragment {
    private AuthService authService;


    @BindView(R.id.error_layout)
    protected View errorLayout;
    @BindView(R.id.nothing_found_layout)
    protected View nothingFoundLayout;
    @BindView(R.id.list)
    protected RecyclerView list;
    protected boolean updatePending = false;

    @BindView(R.id.not_logged_in_layout)
    protected View notLoggedInLayout;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authService = BusApplication.getInstance().getAuthService();
    }

    /**
     * Called after update button pressed in case of any error.
     */
    @OnClick(R.id.reloadAlertButton)
    public void onUpdateClicked() {
        // Retry clears the pending flag and restores the list before re-checking login, so a
        // subclass reload starts from the normal list state.
        updatePending = false;
        errorLayout.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        updateLoginState();
    }


    protected void updateLoginState() {
        // Shows the sign-in prompt only while not signed in; this needs onCreate to have set
        // authService and the views to be bound.
        notLoggedInLayout.setVisibility(!authService.isSignedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        updateLoginState();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick(R.id.auth_button)
    public void onAuthClicked() {
        authService.signIn(getActivity()).subscribe(new Action0() {
            @Override
            public void call() {
                refresh();
            }
        }, new Action1() {
            @Override
            public void call(final Object o) {
                // login errors are ignored
            }
        });
    }

    void refresh(){
        updateLoginState();
    }
}
