package com.yandex.passport.internal.ui.social.authenticators

import android.content.Intent
import android.os.Bundle
import com.yandex.passport.internal.analytics.AccountCache
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.DomikSession
import com.yandex.passport.internal.ui.DomikErrors
import com.yandex.passport.internal.ui.base.ActivityLauncher
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.livedata.LiveEvent
import com.yandex.passport.internal.ui.livedata.NonNullLiveData

/**
 * Абстрактный вью-модел для авторизации через социальные сети
 */
internal abstract class SocialViewModel(
    /**
     * Параметры входа
     */
    val loginProperties: DomikSession,
    /**
     * Конфигурация для процесса авторизации
     */
    val configuration: SocialConfiguration,
    /**
     * Отправитель событий аналитики
     */
    protected val eventReporter: AccountCache,
    savedInstanceState: Bundle?,
    /**
     * Признак, переданный наследником при создании
     */
    protected val isAuthenticating: Boolean
) : BaseViewModel() {

    /**
     * Событие успешной авторизавции
     */
    @JvmField val authResult = NonNullLiveData<MasterAccount>()

    /**
     * Событие завершения
     */
    val closeEvent = NonNullLiveData<Boolean>()

    /**
     * Событие запуска нового ActivityForResult
     */
    val activityInfoEvent = LiveEvent<ActivityLauncher>()

    /**
     * Событие изменения видимости окна прогресса
     */
    val progressVisibility = LiveEvent<Boolean>()

    private val errorMapper = DomikErrors()

    /**
     * Subclasses are only partly constructed here: onInitialize runs before their own property
     * initializers, so an override must not rely on subclass fields being set yet.
     */
    init {
        // состояние не восстанавливается, можно начать работу
        if (savedInstanceState == null) {
            // Skipped when savedInstanceState is non-null, so a restored view model does not start
            // the flow a second time.
            onInitialize()
        }
    }

    /**
     * Empty by default; a subclass that starts authentication overrides it.
     */
    protected open fun onInitialize() {}

    /**
     * Завершение процесса авторизации
     */
    protected open fun finish() {
        // postValue lets finish be called from a background thread; observers see the value on the
        // main thread.
        closeEvent.postValue(true)
    }

    /**
     * Обработка ошибки: передает сообщение об ошибке
     */
    protected open fun handleError(throwable: Throwable) {
        // Errors go through the shared messageEvents stream of BaseViewModel, not a dedicated
        // event.
        messageEvents.postValue(errorMapper.exceptionToErrorCode(throwable))
    }

    /**
     * Передает данные для запуска активити
     */
    protected open fun postActivityInfo(showActivityInfo: ActivityLauncher) {
        // Posted as a LiveEvent, not NonNullLiveData, so the launch request is not replayed to a
        // new observer.
        activityInfoEvent.postValue(showActivityInfo)
    }

    /**
     * Обработка ответных данных из activityForResult
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    companion object
}
