/*
 * Dagger factory that looks up the system ClipboardManager from the application of the module
 * through the ContextKt extension, using the application as a Context.
 */
package ru.yandex.yandexbus.inhouse.di;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.extensions.ContextKt;

public final class ApplicationModule_ClipboardManagerFactory implements Factory {
    private final ApplicationModule module;

    private ApplicationModule_ClipboardManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // A null clipboard manager fails here with a NullPointerException carrying the message, so
        // it never reaches injected code.
        return (ClipboardManager) Preconditions.checkNotNull(ContextKt.clipboardManager((Context) this.module.app), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_ClipboardManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ClipboardManagerFactory(module);
    }
}
