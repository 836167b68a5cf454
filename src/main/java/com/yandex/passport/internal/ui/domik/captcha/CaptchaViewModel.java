package com.yandex.passport.internal.ui.domik.captcha;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.Logger2;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.viewmodel.AccountLoginInteractor;
import com.yandex.passport.internal.network.api.ImageLoader;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.ErrorCode;

/**
 * Loads the captcha image and routes captcha processing outcomes into live data for the fragment.
 */
public class CaptchaViewModel extends BaseDomikViewModel {
    static final String TAG;
    final MutableLiveData<Bitmap> bitmap;
    public final MutableLiveData<String> captchaUrl;
    private final ImageLoader captchaLoader;
    final AccountLoginInteractor captchaProcessor;

    static {
        TAG = "CaptchaViewModel";
    }

    CaptchaViewModel(AuthRepository authRepository, AccountCache accountCache, ImageLoader imageLoader) {
        super(accountCache);
        this.bitmap = new MutableLiveData<>();
        this.captchaUrl = new MutableLiveData<>();
        this.captchaLoader = imageLoader;
        AccountLoginInteractor.AccountLoginListener callback = new AccountLoginInteractor.AccountLoginListener() {
            @Override
            public final void onLoggedIn(DomikResult result, MasterAccount account, Token2 token) {
                CaptchaViewModel.this.onAuthSuccess(result, account, token);
            }

            @Override
            public final void onConfirmationRequired(DomikResult result, String url, boolean reload) {
                // A reload already shows a captcha, so the error is posted only when a captcha
                // first becomes required.
                if (!reload) {
                    CaptchaViewModel.this.errorCodeData.postValue(new ErrorCode("captcha.required", (byte) 0));
                }

                // The url is posted in both cases; the fragment's observer then loads the new
                // image.
                CaptchaViewModel.this.captchaUrl.postValue(url);
            }

            @Override
            public final void onLoginRequired(DomikResult result) {
                CaptchaViewModel.this.resultData.postValue(CaptchaViewModel.createResult(result));
            }

            @Override
            public final void onError(DomikResult result, ErrorCode errorCode) {
                CaptchaViewModel.this.errorCodeData.postValue(errorCode);
                // The error is also reported to the account cache, besides being shown.
                accountCache.reportError(errorCode);
            }
        };
        this.captchaProcessor = this.registerInteraction(new AccountLoginInteractor(authRepository, this.errors, callback));
    }

    public final void loadCaptcha(String url) {
        this.showProgressData.postValue(Boolean.valueOf(true));
        // Progress stays shown until one of the two consumers runs; both clear it, and both run on
        // the main thread.
        this.addSubscription(this.captchaLoader.load(url).observeOnMainThread().subscribe(BitmapConsumer.create(this), ErrorConsumer.create(this)));
    }

    static void onCaptchaLoaded(CaptchaViewModel model, Bitmap bitmap) {
        // setValue is allowed here because the subscription observes on the main thread.
        model.bitmap.setValue(bitmap);
        model.showProgressData.postValue(Boolean.FALSE);
    }

    static void onCaptchaLoadFailed(CaptchaViewModel model, Throwable error) {
        Logger2.error(TAG, "Error download captcha", error);
        // Maps the failure to an error code for the fragment, while the raw throwable goes to the
        // log.
        model.errorCodeData.setValue(model.errors.exceptionToErrorCode(error));
        model.showProgressData.postValue(Boolean.FALSE);
    }
}
