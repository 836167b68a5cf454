/*
 * Immutable SplashConfig assembled through the nested Builder. The Builder's setters collect three
 * ints and build() passes them to the private constructor. The config returns them through the
 * SplashConfig getters: splash count as the first duration, mode as the second and variant as the
 * legacy duration.
 */
package ru.yandex.yandexbus.inhouse.searchlib;

import android.support.annotation.IntRange;

import ru.yandex.searchlib.SplashConfig;

public class TransportSplashConfig implements SplashConfig
{
    @IntRange(from = 0)
    private final int splashCount;
    private final int mode;
    private final int variant;

    private TransportSplashConfig(@IntRange(from = 0) final int splashCount,
                                  final int mode, int variant)
    {
        this.splashCount = splashCount;
        this.mode = mode;
        this.variant = variant;
    }

    @IntRange(from = 0)
    @Override
    public int getFirstDuration()
    {
        return splashCount;
    }

    @Override
    public int getSecondDuration()
    {
        return mode;
    }

    @Override
    public int getLegacyDuration()
    {
        return variant;
    }

    public static class Builder
    {
        @IntRange(from = 0)
        int splashCount;
        int mode;
        int variant;

        public Builder setSplashCount(@IntRange(from = 0) int splashCount)
        {
            this.splashCount = splashCount;
            return this;
        }

        public Builder setMode(int mode)
        {
            this.mode = mode;
            return this;
        }

        public Builder setVariant(int variant)
        {
            this.variant = variant;
            return this;
        }

        /**
         * A value that was never set stays at the int default of 0, so building from a fresh
         * Builder gives a config whose three getters all return 0.
         */
        public SplashConfig build()
        {
            SplashConfig splashConfig = new TransportSplashConfig(
                    splashCount, mode, variant
                    );


            return splashConfig;
        }
    }
}
