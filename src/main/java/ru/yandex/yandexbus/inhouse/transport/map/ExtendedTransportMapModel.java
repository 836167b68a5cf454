/*
 * Pairs a transport model with an azimuth and caches the model's transport id. Equality and
 * hashing use that id alone. Two instances for the same vehicle with different azimuths or model
 * contents are therefore equal, and one replaces the other as a set element or map key.
 */
package ru.yandex.yandexbus.inhouse.transport.map;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.transport.TransportModel;

public class ExtendedTransportMapModel {
    @NonNull
    public final TransportModel transportModel;

    @NonNull
    public final String transportId;

    public final double azimuth;

    public ExtendedTransportMapModel(@NonNull final TransportModel transportModel,
                                     final double azimuth) {
        this.transportModel = transportModel;
        this.transportId = transportModel.getTransportId();
        this.azimuth = azimuth;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ExtendedTransportMapModel that = (ExtendedTransportMapModel) o;
        return transportId.equals(that.transportId);
    }

    @Override
    public int hashCode() {
        return transportId.hashCode();
    }
}
