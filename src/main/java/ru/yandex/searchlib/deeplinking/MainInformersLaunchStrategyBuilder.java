/*
 * Declares how the traffic, stocks and weather informers add their fallback steps to a caller's
 * LaunchStrategy; implementations only append steps, and the caller launches the strategy.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.common.clid.AppEntryPoint;

public interface MainInformersLaunchStrategyBuilder {
    void addTrafficStrategy(@NonNull Context context, @NonNull LaunchStrategy strategy, @Nullable String url);
    /**
     * In the default implementation, entryPoint and overrideClid go to the searchapp step placed
     * before the web fallbacks.
     */
    void addStocksStrategy(@NonNull Context context, @NonNull LaunchStrategy strategy, @Nullable String currency, @Nullable String url, @NonNull AppEntryPoint entryPoint, @Nullable String overrideClid);
    void addWeatherStrategy(@NonNull Context context, @NonNull LaunchStrategy strategy, @Nullable String url, @Nullable String regionId, @NonNull AppEntryPoint entryPoint, @Nullable String overrideClid);
}
