package ru.yandex.yandexbus.inhouse.view.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.Callback
import ru.yandex.yandexbus.inhouse.extensions.zipToList
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.StyledImageProvider
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions
import rx.Single
import rx.functions.Action1
import timber.log.Timber

class GlideIconManager(context: Context) {

    companion object {

        @JvmStatic
        fun clearIcons(placemark: Placemark<PlacemarkExtras>) {
            // Dropping tracked targets first stops any in-flight load from showing icons after
            // clearing.
            placemark.userData.glideTargets.clear()
            placemark.setVisible(false)
            placemark.clearIcons()
        }
    }

    private object EmptyCallback : Callback {
        override fun onTaskFinished() {}
    }

    private object ErrorLogger : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    private val appContext = context.applicationContext
    private val glide = Glide.with(appContext)
    private val callback = EmptyCallback

    fun setIcon(placemark: Placemark<PlacemarkExtras>, iconDesc: GlideIconDesc, animation: Animation? = null) {
        loadAndSetIcons(placemark, listOf(iconDesc), animation)
    }

    fun setIcons(placemark: Placemark<PlacemarkExtras>, iconDescs: List<GlideIconDesc>, animation: Animation? = null) {
        loadAndSetIcons(placemark, iconDescs, animation)
    }

    private fun loadAndSetIcons(placemark: Placemark<PlacemarkExtras>, iconDescs: List<GlideIconDesc>, animation: Animation?) {
        // The targets holder and placemark are not synchronised, so every call must come from the
        // main thread.
        Preconditions.checkMainThread()
        val targetsHolder = placemark.userData.glideTargets
        when {
            // An empty list clears icons instead of zipping nothing, which would never emit.
            iconDescs.isEmpty() -> clearIcons(placemark)
            else -> {
                val targets = mutableListOf<RxBitmapTarget>()
                // The list is filled as each load starts and later serves as the identity token
                // checked in showIcons.
                loadBitmapsWithTargets(targetsHolder, iconDescs, targets)
                        .subscribe(
                                { images ->
                                    showIcons(placemark, targets, animation, images)
                                },
                                ErrorLogger
                        )
            }
        }
    }

    fun loadBitmaps(targetsHolder: GlideTargetsHolder, iconDescs: List<GlideIconDesc>): Single<List<StyledImageProvider>> {
        val targets = mutableListOf<RxBitmapTarget>()
        return loadBitmapsWithTargets(targetsHolder, iconDescs, targets)
                .doOnSuccess { targetsHolder.onLoadFinished(targets) }
    }

    /**
     * One Single per descriptor; zipToList keeps input order, so icons line up with iconDescs.
     */
    fun loadBitmapsWithTargets(targetsHolder: GlideTargetsHolder, iconDescs: List<GlideIconDesc>, targets: MutableList<RxBitmapTarget>): Single<List<StyledImageProvider>> =
            iconDescs
                    .map { desc ->
                        Single.create<StyledImageProvider> { subscriber ->
                            RxBitmapTarget(subscriber, desc).also { target ->
                                targets.add(target)
                                // A fixed signature shared by every request here; changing it
                                // makes earlier cached bitmaps unused.
                                var options = RequestOptions.signatureOf(ObjectKey("18889"))
                                val builder = Glide.with(appContext)
                                        .asBitmap()
                                        .load(desc.resource)
                                // MultiTransformation is only built when there is at least one
                                // transformation.
                                if (desc.transformations.isNotEmpty()) {
                                    val multi = MultiTransformation(desc.transformations)
                                    options = options.transform(multi)
                                }
                                desc.size?.let {
                                    options = options.override(it.width, it.height)
                                }
                                builder.apply(options)
                                        .into(target)
                            }
                        }
                    }
                    .zipToList()
                    .doOnSubscribe {
                        // Registered on subscribe, so a newer request replaces the pending list
                        // and older results are dropped.
                        targetsHolder.setPendingTargets(targets)
                    }
                    .doOnError {
                        // Clears every started target when any load fails, so partial results are
                        // not kept.
                        targets.forEach { target ->
                            glide.clear(target)
                        }
                    }

    fun showIcons(placemark: Placemark<PlacemarkExtras>, targets: List<Target<*>>, animation: Animation?, icons: List<StyledImageProvider>, function: ((Placemark<PlacemarkExtras>) -> Unit)? = null) {
        val holder = placemark.userData.glideTargets
        // A stale result from a superseded request is ignored by identity comparison.
        if (!holder.isPending(targets)) {
            return
        }
        if (!placemark.isValid) {
            return
        }
        placemark.setIcons(icons, object : Callback {
            override fun onTaskFinished() {
                if (placemark.isValid) {
                    if (animation != null) {
                        // Hidden first so the animation starts from an invisible placemark.
                        placemark.setVisible(false)
                        placemark.showWithAnimation(animation, this@GlideIconManager.callback)
                    } else {
                        placemark.setVisible(true)
                    }
                    // Committed only after icons are set, so the previous targets, whose bitmaps
                    // were on screen, are cleared only now.
                    holder.onLoadFinished(targets)
                    function?.invoke(placemark)
                }
            }
        })
    }
}
