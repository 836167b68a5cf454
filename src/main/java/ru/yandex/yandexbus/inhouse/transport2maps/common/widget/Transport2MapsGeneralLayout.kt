/*
 * A reusable block with an optional image, a title, a description and up to two buttons, all
 * filled from one Parcelable State. setState maps the block's Style to a background, a text color
 * and matching button styles. It loads the image either from a drawable resource or through Glide
 * from a URI string. It hides the secondary button when that button's text is null or empty. Click
 * listeners are set separately and setState never touches them, so they stay in place across state
 * changes. State and ImageSource are Parcelable via @Parcelize, so a state can be stored in a
 * Bundle and applied again later.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.common.widget

import android.content.Context
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.parcel.Parcelize
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.view.glide.GlideApp

class Transport2MapsGeneralLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kept nullable, and every use goes through ?., so an inflated layout without R.id.image still
     * works. The other views are required and fail with !! during construction.
     */
    private val image: ImageView?
    private val title: TextView
    private val description: TextView
    private val primaryButton: Transport2MapsGeneralButton
    private val secondaryButton: Transport2MapsGeneralButton

    init {
        // Inflates with this as the parent, so the layout's views become direct children of this
        // ConstraintLayout.
        View.inflate(context, R.layout.transport2maps_general_layout, this)

        image = findViewById(R.id.image)
        title = findViewById<TextView>(R.id.title)!!
        description = findViewById<TextView>(R.id.description)!!
        // Needed so that link spans in the description text respond to taps.
        description.movementMethod = LinkMovementMethod.getInstance()
        primaryButton = findViewById<Transport2MapsGeneralButton>(R.id.primary_button)!!
        secondaryButton = findViewById<Transport2MapsGeneralButton>(R.id.secondary_button)!!
    }

    fun setState(state: State) {
        val style = state.style
        val imageSource = state.imageSource
        val title = state.title
        val description = state.description
        val primaryButtonText = state.primaryButtonText
        val secondaryButton = state.secondaryButton
        // One text color is shared by the title and the description.
        val textColor = context.getColorCompat(Transport2MapsGeneralLayoutKt.textColorRes(style))
        setBackgroundResource(Transport2MapsGeneralLayoutKt.backgroundColorRes(style))

        // Without an image view, the image source is ignored.
        image?.let { loadImageSource(it, imageSource) }

        // The local vals above shadow the fields, so the fields are reached through
        // this@Transport2MapsGeneralLayout.
        this@Transport2MapsGeneralLayout.title.setTextColor(textColor)
        this@Transport2MapsGeneralLayout.title.text = title

        this@Transport2MapsGeneralLayout.description.setTextColor(textColor)
        this@Transport2MapsGeneralLayout.description.text = description

        this@Transport2MapsGeneralLayout.primaryButton.text = primaryButtonText
        // BLOCKED keeps the ordinary primary style; only the secondary button gets a blocked look.
        val primaryStyle = when (style) {
            Style.DEFAULT -> Transport2MapsGeneralButton.Style.PRIMARY
            Style.BLUE -> Transport2MapsGeneralButton.Style.PRIMARY_BLUE
            Style.BLOCKED -> Transport2MapsGeneralButton.Style.PRIMARY
        }
        this@Transport2MapsGeneralLayout.primaryButton.setStyle(primaryStyle)

        // Both null and an empty string count as no secondary button.
        val hasSecondaryButton = secondaryButton.isNullOrEmpty().not()
        if (hasSecondaryButton) {
            this@Transport2MapsGeneralLayout.secondaryButton.visibility = View.VISIBLE
            this@Transport2MapsGeneralLayout.secondaryButton.text = secondaryButton
            val secondaryStyle = when (style) {
                Style.DEFAULT -> Transport2MapsGeneralButton.Style.SECONDARY
                Style.BLUE -> Transport2MapsGeneralButton.Style.SECONDARY_BLUE
                Style.BLOCKED -> Transport2MapsGeneralButton.Style.SECONDARY_BLOCKED
            }
            this@Transport2MapsGeneralLayout.secondaryButton.setStyle(secondaryStyle)
        } else {
            // GONE also removes the button's space, so the layout closes up around it.
            this@Transport2MapsGeneralLayout.secondaryButton.visibility = View.GONE
        }
    }

    /**
     * Passing null removes the current listener.
     */
    fun setPrimaryButtonClickListener(listener: View.OnClickListener?) {
        primaryButton.setOnClickListener(listener)
    }

    fun setSecondaryButtonClickListener(listener: View.OnClickListener?) {
        secondaryButton.setOnClickListener(listener)
    }

    /**
     * Does nothing when the layout has no image view.
     */
    fun setImageClickListener(listener: View.OnClickListener?) {
        image?.setOnClickListener(listener)
    }

    private fun loadImageSource(image: ImageView, source: ImageSource) {
        when (source) {
            is ImageSource.AndroidResource -> loadAndroidResource(image, source)
            is ImageSource.Uri -> loadUriImage(image, source)
        }
    }

    private fun loadAndroidResource(image: ImageView, source: ImageSource.AndroidResource) {
        image.setImageResource(source.resourceId)
    }

    private fun loadUriImage(image: ImageView, source: ImageSource.Uri) {
        // Glide ties the request to the view, and a later load into the same view replaces the
        // earlier request. This matters when setState is called repeatedly.
        GlideApp.with(image).load(source.value).into(image)
    }

    /**
     * Where the image comes from: a URI string loaded by Glide, or a drawable resource set
     * directly.
     */
    sealed class ImageSource : Parcelable {

        @Parcelize
        class Uri(
            internal val value: String
        ) : ImageSource()

        @Parcelize
        class AndroidResource(
            @DrawableRes
            internal val resourceId: Int
        ) : ImageSource()

    }

    /**
     * Everything setState needs to fill the block; a null or empty secondaryButton means that
     * button is hidden.
     */
    @Parcelize
    class State(
        internal val style: Style,
        internal val imageSource: ImageSource,
        internal val title: CharSequence,
        internal val description: CharSequence,
        internal val primaryButtonText: CharSequence,
        internal val secondaryButton: CharSequence?
    ) : Parcelable

    /**
     * Picks the colors for the whole block and, through setState, the styles of both buttons.
     */
    enum class Style {
        DEFAULT,
        BLUE,
        BLOCKED
    }

}
