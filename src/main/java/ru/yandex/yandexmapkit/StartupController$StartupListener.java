/*
 * Callback that receives the parsed startup data after StartupController applies it.
 */
package ru.yandex.yandexmapkit;


public interface StartupController$StartupListener
{

    public abstract void onStartup(StartupData startupdata);
}
