/*
 * Drives the suspicious sign-in screen through the PROGRESS, CONTENT and ERROR states published on
 * the state event. loadAccount finds the push's uid in the accounts snapshot off the main thread,
 * publishes the account and may start an avatar load. changePassword uses that loaded account to
 * fetch an authorized URL, which it stores in changePasswordUrl before firing changePasswordReady.
 * Every request is registered with trackCanceller, and the failure paths end in onError, which
 * turns exceptions into the error codes that the fragment reads.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.push.PushEvent;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.livedata.LiveEvent;

import java.io.IOException;

/**
 * The suspicious sign-in screen's model: the push's account with its avatar, and the authorized
 * URL of the account's change-password page.
 */
public class SuspiciousEnterViewModel extends BaseViewModel {

    public enum State {
        PROGRESS, CONTENT, ERROR
    }

    /**
     * These are the LiveEvents the fragment observes, and their values also serve as state:
     * changePassword reads the loaded account back from account.
     */
    final LiveEvent<MasterAccount> account = new LiveEvent<>();
    final LiveEvent<Bitmap> avatar = new LiveEvent<>();
    final LiveEvent<ErrorCode> error = new LiveEvent<>();
    final LiveEvent<Boolean> changePasswordReady = new LiveEvent<>();
    final LiveEvent<State> state = new LiveEvent<>();
    /**
     * This is written before changePasswordReady fires, so an observer of that event always finds
     * the URL already in place.
     */
    String changePasswordUrl;

    private final AppComponent component;
    private final AccountCache accountCache;
    final PushEvent pushEvent;

    SuspiciousEnterViewModel(AppComponent component, PushEvent pushEvent) {
        this.component = component;
        this.accountCache = component.getAccountCache();
        this.pushEvent = pushEvent;
    }

    void loadAccount() {
        // PROGRESS is set first, so the spinner shows while the snapshot is read off the main
        // thread.
        state.setValue(State.PROGRESS);
        trackCanceller(Requests.fromCallable(() -> component.getAccountRetriever().getAccountsSnapshot().findByUid(pushEvent.uid))
                .mainThread().subscribe(found -> {
                    if (found == null) {
                        // A uid that is no longer stored gets its own error code, separate from
                        // the network and unknown codes that onError sets.
                        error.setValue(new ErrorCode("account.not_found"));
                        state.setValue(State.ERROR);
                        return;
                    }
                    account.setValue(found);
                    state.setValue(State.CONTENT);
                    accountCache.tracker.reportEvent(Events.SecurePush.SHOW_DIALOG, new ArrayMap<String, String>());
                    if (!TextUtils.isEmpty(found.getDisplayLogin()) && !found.isVerified()) {
                        trackCanceller(component.getImageLoader().loadBitmap(found.getDisplayLogin()).mainThread()
                                .subscribe(avatar::setValue, accountCache::reportError));
                    }
                }, this::onError));
    }

    void changePassword(String returnUrl) {
        accountCache.tracker.reportEvent(Events.SecurePush.CHANGE_PASS_BUTTON, new ArrayMap<String, String>());
        // The account is read on the main thread before the request, and the background lambda
        // then uses the one that loadAccount published.
        MasterAccount current = account.getValue();
        state.setValue(State.PROGRESS);
        trackCanceller(Requests.fromCallable(() -> component.getAccountRepository().getAuthClient(current.getUid().environment)
                .getAuthUrl(current.getMasterToken(), returnUrl)).mainThread().subscribe(url -> {
                    changePasswordUrl = url;
                    state.setValue(State.CONTENT);
                    changePasswordReady.setValue(true);
                }, e -> {
                    // The change-password failure is reported before onError, so it is counted
                    // apart from load failures, which go straight to onError.
                    accountCache.tracker.reportEvent(Events.SecurePush.CHANGE_PASS_ERROR, new ArrayMap<String, String>());
                    onError(e);
                }));
    }

    private void onError(Throwable e) {
        accountCache.reportError(e);
        // An IOException becomes "network error", which SuspiciousFragment.onError matches by the
        // exact string; any other throwable becomes "unknown error".
        error.setValue(new ErrorCode(e instanceof IOException ? "network error" : "unknown error", e));
        state.setValue(State.ERROR);
    }
}
