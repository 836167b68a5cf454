/*
 * Inflates a timer layout into itself and keeps references to its title, description, primary,
 * secondary and close controls, plus a blue color resolved once. Callers attach click handlers
 * through the setter methods, which forward straight to the inner views. The title-text closure
 * reads the color and the companion's annotation to tint the days-remaining part of the title.
 * State wraps a single Int as a Parcelable.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.common.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Annotation
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import ru.yandex.yandexbus.R

class Transport2MapsTimerLayout @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    val title: TextView
    private val description: TextView
    private val primaryButton: Transport2MapsGeneralButton
    private val secondaryButton: TextView
    private val closeButton: View
    internal val color: Int

    init {
        // Inflation must come before the lookups below; with this layout as root, the children
        // attach directly to it, so findViewById finds them.
        View.inflate(context, R.layout.transport2maps_timer_layout, this)
        // Each `!!` throws at construction if the inflated layout lacks that id.
        title = findViewById<TextView>(R.id.title)!!
        description = findViewById<TextView>(R.id.description)!!
        primaryButton = findViewById<Transport2MapsGeneralButton>(R.id.primary_button)!!
        secondaryButton = findViewById<TextView>(R.id.secondary_button)!!
        closeButton = findViewById<View>(R.id.close)!!
        // The null theme argument resolves the color from resources without theme attributes.
        color = ResourcesCompat.getColor(resources, R.color.ui_blue, null)
    }

    fun setPrimaryButtonClickListener(listener: View.OnClickListener?) {
        primaryButton.setOnClickListener(listener)
    }

    fun setSecondaryButtonClickListener(listener: View.OnClickListener?) {
        secondaryButton.setOnClickListener(listener)
    }

    fun setCloseButtonClickListener(listener: View.OnClickListener?) {
        closeButton.setOnClickListener(listener)
    }

    var linkClickListener: ((link: String) -> Unit)? = null

    /**
     * Parcels exactly one int; createFromParcel reads it back in the same order.
     */
    class State(val value: Int) : Parcelable {

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value)
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel) = State(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<State?>(size)
        }
    }

    companion object {
        /**
         * Matched against annotations in title strings: key "color", value "days_remaining".
         */
        internal val daysRemainingAnnotation = Annotation("color", "days_remaining")
    }
}
