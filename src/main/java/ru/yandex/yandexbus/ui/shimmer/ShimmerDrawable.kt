/*
 * Draws a horizontal linear-gradient highlight that sweeps across its bounds. updateShader builds
 * the gradient from args when the bounds change, and draw shifts it by the animator's fraction.
 * The update listener, once added to the animator, redraws on each frame. args and animator start
 * as null and must be set from outside.
 */
package ru.yandex.yandexbus.ui.shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

class ShimmerDrawable : Drawable() {

    var animator: ValueAnimator? = null

    val paint = Paint()
    private val bounds = Rect()
    private val gradientMatrix: Matrix = Matrix()

    var args: ShimmerArgs? = null

    val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener { invalidateSelf() }

    init {
        paint.isAntiAlias = true
    }

    val isAnimating
        get() = animator?.isStarted ?: false

    fun startAnimation() {
        // Without a callback, invalidateSelf reaches no view; an animator that is already started
        // is not restarted.
        if (args?.autoStart == true && !isAnimating && callback != null) {
            animator?.start()
        }
    }

    override fun onBoundsChange(newBounds: Rect) {
        super.onBoundsChange(newBounds)
        bounds.set(0, 0, newBounds.width(), newBounds.height())
        updateShader()
        startAnimation()
    }

    override fun draw(canvas: Canvas) {

        // There is no shader while args were unset or the bounds were empty during updateShader,
        // so nothing is drawn.
        val shader = paint.shader ?: return

        val width = bounds.width()
        val dx: Float = animator?.animatedFraction ?: 0f

        // Set the gradient's translation. The new gradient will be drawn using this transform.
        gradientMatrix.reset()
        // Fraction 0 puts the gradient at -width and fraction 1 at +width, e.g. with width 100 it
        // moves from -100 to 100, entering from the left and leaving to the right.
        gradientMatrix.postTranslate(dx * (width * 2) - width, 0.0f)
        shader.setLocalMatrix(gradientMatrix)
        canvas.drawRect(bounds, paint)
    }

    fun updateShader() {
        val bounds = getBounds()
        val args = this.args ?: return
        val width = bounds.width()
        if (bounds.isEmpty) {
            return
        }
        val w = args.resolveWidth(width).toFloat()
        paint.shader = LinearGradient(
                0f,
                0f,
                w,
                0f,
                args.gradientColors,
                args.gradientStops,
                Shader.TileMode.CLAMP)
    }

    override fun setAlpha(alpha: Int) {
        // No Alpha support
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // No color filter support
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

}
