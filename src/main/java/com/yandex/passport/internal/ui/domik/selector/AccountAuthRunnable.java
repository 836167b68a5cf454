/*
 * Task that obtains a token for a chosen account and reports the outcome through the selector view
 * model's live data. It uses the view model's token provider and account credentials, then posts
 * to exactly one channel: the login result, the account flagged for removal, or an error message
 * code. After any of these outcomes it clears the loading flag.
 */
package com.yandex.passport.internal.ui.domik.selector;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.ClientCredentials;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;

import org.json.JSONException;

import java.io.IOException;

final class AccountAuthRunnable implements Runnable {

    private final AccountSelectorViewModel viewModel;
    private final MasterAccount account;
    private final ClientCredentials authParams;

    private AccountAuthRunnable(@NonNull AccountSelectorViewModel viewModel,
                                @NonNull MasterAccount account,
                                @NonNull ClientCredentials authParams) {
        this.viewModel = viewModel;
        this.account = account;
        this.authParams = authParams;
    }

    public static Runnable create(@NonNull AccountSelectorViewModel viewModel,
                                  @NonNull MasterAccount account,
                                  @NonNull ClientCredentials authParams) {
        // Returned as a plain Runnable so it can be wrapped by Requests.fromRunnable.
        return new AccountAuthRunnable(viewModel, account, authParams);
    }

    @Override
    public void run() {
        try {
            Token2 token2 =
                    viewModel.authorizer.getToken(account, authParams, viewModel.accountsProvider);

            viewModel.loginResult2.postValue(new AuthRepository.LoginResult(account, token2));
        } catch (MissingValueException e) {
            // A MissingValueException means the stored account cannot yield a token. Instead of
            // showing an error, the account is posted so the screen can offer to remove it.
            viewModel.accountForRemoval.postValue(account);
        } catch (IOException | JSONException | ServerResponseException e) {
            // Network, JSON and server failures are converted to a user-facing error code.
            viewModel.messageEvents.postValue(viewModel.errorHandler.exceptionToErrorCode(e));
        }

        // Reached after success or after any caught exception. An unchecked exception from
        // getToken skips this line and leaves loading set.
        viewModel.loading.postValue(Boolean.FALSE);
    }
}
