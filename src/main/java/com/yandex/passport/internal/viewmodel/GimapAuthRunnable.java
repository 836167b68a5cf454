/*
 * Runs one mail sign-in attempt for a GimapTrack and reports the outcome through the view model's
 * listener and live data. If the email's domain maps to a known MailProvider, it reports success
 * with that provider without fetching an account. Otherwise it asks the listener to fetch the
 * account and hands the account back through onAccountReady. Failures are sorted by exception type
 * into listener callbacks and an ErrorCode posted to errors.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.social.gimap.GimapError;
import com.yandex.passport.internal.ui.social.gimap.GimapTrack;
import com.yandex.passport.internal.ui.social.gimap.MailProvider;
import com.yandex.passport.internal.ui.social.gimap.ServerSettingsException;
import com.yandex.passport.internal.util.BundleHelper;

import java.io.IOException;

final class GimapAuthRunnable implements Runnable {
    private final GimapAuthViewModel viewModel;
    private final GimapTrack track;

    private GimapAuthRunnable(GimapAuthViewModel viewModel, GimapTrack track) {
        this.viewModel = viewModel;
        this.track = track;
    }

    public static Runnable create(GimapAuthViewModel viewModel, GimapTrack track) {
        return new GimapAuthRunnable(viewModel, track);
    }

    @Override
    public void run() {
        try {
            // The domain is taken from track.email. A non-null provider means the address belongs
            // to a recognized mail provider.
            MailProvider mailProvider = MailProvider.fromDomain(GimapTrack.Companion.extractDomain(track.email));
            if (mailProvider != null) {
                viewModel.listener.onSuccess(
                        BundleHelper.requireNonNull(track.email),
                        mailProvider
                );
                return;
            }

            MasterAccount masterAccount = viewModel.listener.fetchAccount(track);
            viewModel.listener.onAccountReady(masterAccount, track);
        } catch (ServerSettingsException e) {
            // The exception can still name a provider, and that case is treated as success, just
            // like the domain match above.
            if (e.provider != null) {
                viewModel.listener.onSuccess(
                        BundleHelper.requireNonNull(track.email),
                        e.provider
                );
                return;
            }

            // Settings, when present, are reported, and handling then continues instead of
            // returning.
            if (e.settings != null) {
                viewModel.listener.onAuthError(e.settings);
            }

            GimapError error = GimapError.fromErrorMessage(e.getMessage());
            // SMTP_INCOMPLETE_PARAMS gets no listener call, and a message that matches no
            // GimapError is reported as unknown. In every case the message is still posted to
            // errors.
            if (error != GimapError.SMTP_INCOMPLETE_PARAMS) {
                if (error != null) {
                    viewModel.listener.onKnownError(error);
                } else {
                    viewModel.listener.onUnknownError(e);
                }
            }

            viewModel.errors.postValue(new ErrorCode(e.getMessage(), e));
        } catch (IOException e) {
            viewModel.listener.onUnknownError(e);
            // Network failures post a fixed message instead of the exception's own.
            viewModel.errors.postValue(new ErrorCode("network error", e));
        } catch (Throwable e) {
            viewModel.listener.onUnknownError(e);
            viewModel.errors.postValue(new ErrorCode(GimapError.UNKNOWN_ERROR.errorMessage, e));
        }

        viewModel.loading.postValue(false);
    }
}
