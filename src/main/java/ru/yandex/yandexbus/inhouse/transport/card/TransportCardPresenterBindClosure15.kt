package ru.yandex.yandexbus.inhouse.transport.card

import com.yandex.mapkit.geometry.PolylinePosition
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to the view's showThreadStagePolylines; the view passed in is the receiver, and
 * the metadata records the erased List signature.
 */
internal final class TransportCardPresenterBindClosure15(view: TransportCardContract.View) : FunctionReference(1, view), Function1<List<PolylinePosition>, Unit> {

    override fun invoke(p1: List<PolylinePosition>): Unit = (receiver as TransportCardContract.View).showThreadStagePolylines(p1)

    override fun getName(): String = "showThreadStagePolylines"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TransportCardContract.View::class.java)

    override fun getSignature(): String = "showThreadStagePolylines(Ljava/util/List;)V"

}
