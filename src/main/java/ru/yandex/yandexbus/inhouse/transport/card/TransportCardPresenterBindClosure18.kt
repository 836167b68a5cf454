package ru.yandex.yandexbus.inhouse.transport.card

import com.yandex.mapkit.geometry.PolylinePosition
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import rx.subjects.BehaviorSubject

/**
 * Bound reference to the subject's onNext, so each list emitted is pushed into the
 * BehaviorSubject; the signature names Object because generics are erased on the JVM.
 */
internal final class TransportCardPresenterBindClosure18(subject: BehaviorSubject<List<PolylinePosition>>) : FunctionReference(1, subject), Function1<List<PolylinePosition>, Unit> {

    override fun invoke(p1: List<PolylinePosition>): Unit = (receiver as BehaviorSubject<List<PolylinePosition>>).onNext(p1)

    override fun getName(): String = "onNext"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BehaviorSubject::class.java)

    override fun getSignature(): String = "onNext(Ljava/lang/Object;)V"

}
