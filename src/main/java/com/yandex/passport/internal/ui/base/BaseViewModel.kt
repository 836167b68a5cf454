package com.yandex.passport.internal.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.viewmodel.Interaction
import com.yandex.passport.internal.async.Canceller
import com.yandex.passport.internal.async.CancellerGroup
import com.yandex.passport.internal.async.LoadingCancellerGroup
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.livedata.LiveEvent
import com.yandex.passport.internal.ui.livedata.NonNullLiveData

/**
 * Base class for View Model, this class is informed when the association is
 * permanently terminated so it can cancel all awaiting tasks.
 */
open class BaseViewModel : ViewModel() {

    @JvmField val messageEvents: LiveEvent<ErrorCode> = LiveEvent()
    /**
     * Starts as false so a loading observer always receives a definite state on subscribe.
     */
    @JvmField val loading = NonNullLiveData.createWithValue(false)

    private val cancellers = CancellerGroup()
    private val loadingCancellers = LoadingCancellerGroup()
    private val interactions = mutableListOf<Interaction>()

    open fun saveState(outState: Bundle) {
    }

    open fun restoreState(savedInstanceState: Bundle?) {
    }

    fun trackCanceller(canceller: Canceller) {
        cancellers.add(canceller)
    }

    fun trackLoadingCanceller(canceller: Canceller) {
        loadingCancellers.add(canceller)
    }

    /**
     * Returns the same interaction so it can be bound and assigned in one expression.
     */
    fun <T: Interaction> registerInteraction(interaction: T) : T {
        interactions.add(interaction)
        // observeForever has no lifecycle owner, so these forwarding observers stay attached for
        // the interaction's whole lifetime.
        interaction.getErrors().observeForever { messageEvents.value = it }
        interaction.getLoading().observeForever { loading.value = it }
        return interaction
    }

    override fun onCleared() {
        super.onCleared()
        // Plain cancellers and each bound interaction's cancellers are cancelled when the model is
        // cleared; loadingCancellers is cancelled here as well.
        cancellers.cancel()
        loadingCancellers.cancel()
        for(i in interactions) {
            i.actionDispatcher.cancel()
        }
    }
}
