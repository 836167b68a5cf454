/*
 * Connects the blocked screen's layout to its contract by turning layout clicks into Rx streams
 * and drawing the state into the layout. Each button or image stream puts one listener on the
 * layout and removes it when cancelled. The feedback stream is fed by a clickable link in the
 * description text. That link exists only after render has built the text, so feedback clicks
 * cannot arrive before the first render.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.blocked

import android.text.Annotation
import android.text.Spanned
import android.view.View
import androidx.core.content.res.ResourcesCompat
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.CustomTypefaceSpan
import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsGeneralLayout
import ru.yandex.yandexbus.inhouse.utils.ClickableSpan
import ru.yandex.yandexbus.inhouse.utils.matchesAnnotation
import ru.yandex.yandexbus.inhouse.utils.replaceAnnotations
import rx.Emitter
import rx.Observable
import rx.subjects.PublishSubject

class BlockedView(private val root: Transport2MapsGeneralLayout) : BlockedContract.View {

    /**
     * Resolved once at construction with no theme, so later theme changes do not recolor links.
     */
    private val linkColor = ResourcesCompat.getColor(root.resources, R.color.ui_blue, null)

    /**
     * Thanks to share(), the first subscriber installs the listener and the last unsubscribe
     * clears it. The layout holds one listener per control, so subscribing to a second Observable
     * from another call replaces the first one's listener. LATEST keeps only the newest click
     * while a consumer is slow.
     */
    override fun goToMapsClicks(): Observable<Unit> {
        return Observable.create<Unit>({ emitter ->
            root.setPrimaryButtonClickListener(View.OnClickListener { emitter.onNext(Unit) })
            emitter.setCancellation { root.setPrimaryButtonClickListener(null) }
        }, Emitter.BackpressureMode.LATEST).share()
    }

    override fun howToInstallClicks(): Observable<Unit> {
        return Observable.create<Unit>({ emitter ->
            root.setSecondaryButtonClickListener(View.OnClickListener { emitter.onNext(Unit) })
            emitter.setCancellation { root.setSecondaryButtonClickListener(null) }
        }, Emitter.BackpressureMode.LATEST).share()
    }

    override fun openMapsClicks(): Observable<Unit> {
        return Observable.create<Unit>({ emitter ->
            root.setImageClickListener(View.OnClickListener { emitter.onNext(Unit) })
            emitter.setCancellation { root.setImageClickListener(null) }
        }, Emitter.BackpressureMode.LATEST).share()
    }

    private val contactDevLinkSubject = PublishSubject.create<Unit>()
    /**
     * Only the annotation whose value equals the contacts annotation's value emits; any other link
     * value is ignored.
     */
    private val linkListener: (String) -> Unit = { link ->
        if (link == contactsLinkAnnotation.value) {
            contactDevLinkSubject.onNext(Unit)
        }
    }

    /**
     * Every call returns the same subject, so clicks made while nothing is subscribed are lost.
     */
    override fun feedbackClicks(): Observable<Unit> {
        return contactDevLinkSubject
    }

    override fun render(state: BlockedContract.State) {
        val resources = root.resources

        // Annotations in the string resource that match the contacts annotation get a blue
        // clickable span plus a medium typeface. All others get an empty span list.
        val description = (resources.getText(R.string.transport2maps_blocked_description) as Spanned)
                .replaceAnnotations {
                    if (it.matchesAnnotation(contactsLinkAnnotation)) {
                        listOf(
                                ClickableSpan(it.value, ClickableSpan.Options(linkColor), linkListener),
                                CustomTypefaceSpan.createMedium(root.context)
                        )
                    } else {
                        emptyList()
                    }
                }

        root.setState(
                Transport2MapsGeneralLayout.State(
                        Transport2MapsGeneralLayout.Style.BLOCKED,
                        Transport2MapsGeneralLayout.ImageSource.AndroidResource(R.drawable.transport2maps_banner),
                        resources.getString(R.string.transport2maps_blocked_title),
                        description,
                        resources.getString(R.string.transport2maps_button_go2maps),
                        if (state.mapsInstalled) {
                            null
                        } else {
                            resources.getString(R.string.transport2maps_blocked_button_how_to_install)
                        }
                )
        )
    }

    companion object {
        /**
         * Matches a string-resource annotation written with key link and value contacts.
         */
        private val contactsLinkAnnotation = Annotation("link", "contacts")
    }
}
