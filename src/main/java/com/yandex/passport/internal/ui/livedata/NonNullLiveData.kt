package com.yandex.passport.internal.ui.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NonNullLiveData<T : Any> : MutableLiveData<T>() {

    /**
     * Adds the given observer to the observers list within the lifecycle.
     * Observer will not be called if value is null.
     */
    fun observeNonNull(owner: LifecycleOwner, observer: EventObserver<T>) {
        super.observe(owner, Observer<T> { value ->
            if (value != null) {
                // LiveData can still deliver null through the base setter, so this check keeps the
                // observer from ever seeing null.
                observer.onChanged(value)
            }
        })
    }

    companion object {
        @JvmStatic
        fun <T : Any> create() = NonNullLiveData<T>()

        @JvmStatic
        fun <T : Any> createWithValue(value: T) = NonNullLiveData<T>().apply {
            // Seeding a value here means observers get it right away on subscribe instead of
            // waiting for the first change.
            this.value = value
        }
    }
}
