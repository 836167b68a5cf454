/*
 * Marks the departure or destination point of a route, with value equality so that equal addresses
 * can be matched across updates.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.extensions.mapkit.dataHashCode
import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo

class AddressElement(
        val position: Point,
        val type: AddressType
) : RouteElement() {

    enum class AddressType {
        DEPARTURE,
        DESTINATION
    }

    /**
     * Points are compared by value through equalsTo, not by reference.
     */
    override fun equals(other: Any?): Boolean =
            other is AddressElement && position.equalsTo(other.position) && type == other.type

    /**
     * Built from the same position data and type that equals compares, so equal elements always
     * hash alike.
     */
    override fun hashCode(): Int {
        var hash = position.dataHashCode()
        hash += type.hashCode() * 31
        return hash
    }

    override fun toString(): String {
        return "AddressElement(position=$position, type=$type)"
    }

}
