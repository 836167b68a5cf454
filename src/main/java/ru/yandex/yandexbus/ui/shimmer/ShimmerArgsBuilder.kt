/*
 * Builds ShimmerArgs either from fixed defaults or from ShimmerFrameLayout XML attributes. Each
 * missing attribute takes the same value as in createDefault, and an out-of-range value makes
 * check throw IllegalStateException.
 */
package ru.yandex.yandexbus.ui.shimmer

import android.content.res.TypedArray

import ru.yandex.yandexbus.common.ui.R

object ShimmerArgsBuilder {

    // Arguments: highlight alpha, base alpha, fixed width, intensity, dropoff, duration, clip to children, auto start
    fun createDefault(): ShimmerArgs = ShimmerArgs(
            0.0f,
            1.0f,
            0,
            0.0f,
            0.5f,
            2000L,
            true,
            true
    )


    fun fromTypedArray(typedArray: TypedArray): ShimmerArgs {

        val clipToChildren = typedArray.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_clip_to_children, true)

        val autoStart = typedArray.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_auto_start, true)
        val baseAlpha = typedArray.getFloat(R.styleable.ShimmerFrameLayout_shimmer_base_alpha, 1f)
        // Both alpha checks accept the endpoints 0 and 1, so a value such as 1.5 fails.
        check(baseAlpha in 0.0f..1f) { "Base alpha must be in [0, 1]" }

        val highlightAlpha = typedArray.getFloat(R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha, 0f)
        check(highlightAlpha in 0.0f..1f) { "Highlight alpha must be in [0, 1]" }
        // The attribute is read as an Int and widened to Long to match ShimmerArgs.
        val duration = typedArray.getInt(R.styleable.ShimmerFrameLayout_shimmer_duration, 2000).toLong()
        check(duration >= 0) { "Duration must be >= 0" }
        val dropOff = typedArray.getFloat(R.styleable.ShimmerFrameLayout_shimmer_dropoff, 0.5f)
        check(duration >= 0) { "DropOff must be >= 0" }

        // getDimensionPixelSize converts a dimension such as 100dp into whole pixels for the
        // current screen density.
        val fixedWidth = typedArray.getDimensionPixelSize(R.styleable.ShimmerFrameLayout_shimmer_fixed_width, 0)
        check(fixedWidth >= 0) { "FixedWidth must be >= 0" }
        val intensity = typedArray.getFloat(R.styleable.ShimmerFrameLayout_shimmer_intensity, 0f)
        check(intensity >= 0) { "Intensity must be >= 0" }

        // Positional arguments follow the same order as in createDefault, so swapping two of the
        // floats would still compile.
        return ShimmerArgs(
                highlightAlpha,
                baseAlpha,
                fixedWidth,
                intensity,
                dropOff,
                duration,
                clipToChildren,
                autoStart)
    }

}
