/*
 * A map control built by inflating a layout holding an image button and a foreground image view
 * into this frame. Construction inflates the layout, finds both children, and applies the styled
 * description and image attributes. Afterwards callers can swap the image, change its drawable
 * level, or attach a click listener, which goes to the inner button.
 */
package ru.yandex.yandexbus.inhouse.ui.main.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getDrawableCompat

class MapControlButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val foregroundImageView: ImageView
    private val button: ImageButton

    init {
        View.inflate(context, R.layout.map_control_button, this)
        foregroundImageView = findViewById<ImageView>(R.id.foreground_image)!!
        button = findViewById<ImageButton>(R.id.button)!!
        // The typed array is recycled once both attributes are read.
        context.obtainStyledAttributes(attrs, ru.yandex.yandexbus.inhouse.R.styleable.MapControlButton, defStyleAttr, 0).run {
            button.contentDescription = getString(ru.yandex.yandexbus.inhouse.R.styleable.MapControlButton_control_description)
            // A missing image attribute yields resource id 0, which is passed straight to
            // setForegroundImage.
            setForegroundImage(getResourceId(ru.yandex.yandexbus.inhouse.R.styleable.MapControlButton_control_image, 0))
            recycle()
        }
    }

    fun setForegroundImage(resId: Int) {
        foregroundImageView.setImageDrawable(context.getDrawableCompat(resId))
    }

    fun setForegroundImageLevel(level: Int) {
        // The level picks a state of a level-aware drawable such as a level list.
        foregroundImageView.setImageLevel(level)
    }

    // The listener goes to the inner button, which also carries the content description, so
    // callers can keep using the ordinary View API.
    final override fun setOnClickListener(listener: View.OnClickListener?) {
        button.setOnClickListener(listener)
    }
}
