/*
 * Holds the state of the auto-login retry screen: the credentials to retry with, the repository
 * that performs the login, an analytics reporter and three streams the activity observes.
 * retryVisible carries whether the last error was temporary, loading tells whether a login is
 * running, and loginResult delivers the uid of a successful login.
 */
package com.yandex.passport.internal.ui.autologin;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.api.UserCredentials;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.livedata.LiveEvent;

public class AutoLoginRetryViewModel extends BaseViewModel {
    final MutableLiveData<Boolean> retryVisible = new MutableLiveData<>();
    final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    final UserCredentials credentials;
    final AccountCache reporter;
    final AuthRepository loginInteractor;
    final LiveEvent<Uid2> loginResult = new LiveEvent<>();

    AutoLoginRetryViewModel(AuthRepository authRepository, UserCredentials userCredentials, boolean isErrorTemporary, AccountCache accountCache) {
        this.loginInteractor = authRepository;
        this.credentials = userCredentials;
        this.reporter = accountCache;
        this.loading.setValue(Boolean.FALSE);
        // The error kind from the intent seeds retryVisible, so the activity's first render
        // matches it.
        this.retryVisible.setValue(Boolean.valueOf(isErrorTemporary));
    }
}
