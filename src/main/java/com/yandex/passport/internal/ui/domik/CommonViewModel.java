/*
 * Shared by the sign-in activity and its screens through the activity's view model store: screens
 * post here and the activity observes, so the streams outlive any one screen. errorMessage is a
 * plain MutableLiveData, so it keeps its last value and hands it to any observer that attaches
 * later.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.ErrorTranslator;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierSmartLockFragment;
import com.yandex.passport.internal.ui.domik.listeners.BasePhoneRegistrationFragment;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment;
import com.yandex.passport.internal.ui.livedata.LiveEvent;

/**
 * The sign-in activity's view model that its screens share: the screen to show next, the flow's
 * result, the error message to show, the Smart Lock exchanges, and an error that no screen handled,
 * kept for the next screen that starts to show.
 */
public class CommonViewModel extends ViewModel {
    public final LiveEvent<ErrorTranslator> showFragmentEvent = new LiveEvent<>();
    public final LiveEvent<DomikResult2> resultEvent = new LiveEvent<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final LiveEvent<Boolean> requestSmartLockEvent = new LiveEvent<>();
    public final LiveEvent<IdentifierSmartLockFragment.SmartLockResult> smartLockResultEvent = new LiveEvent<>();
    public final LiveEvent<DomikResult2> saveToSmartLockEvent = new LiveEvent<>();
    public final LiveEvent<DomikResult2> smartLockSaveDoneEvent = new LiveEvent<>();
    public ErrorCode pendingError;

    public void onError(ErrorCode errorCode) {
        // Only stores the code and posts nothing. The next screen that starts reads it from
        // pendingError.
        pendingError = errorCode;
    }

    public void showFragment(DomikRouterFactory track, boolean addToBackStack) {
        // postValue lets this be called off the main thread. The PhoneNumberFragment for the given
        // track is made only when the supplier runs.
        showFragmentEvent.postValue(new ErrorTranslator(() -> PhoneNumberFragment.newInstance(track),
                BasePhoneRegistrationFragment.TAG2, addToBackStack));
    }
}
