package com.yandex.mapkit.layers;

/**
 * Interface for listening to taps on custom map layer.
 */
public interface TapListener {
    /**
     * onLayerTap
     *
     * @param layerId ID of layer
     * @param objectId ID of object
     * @param params parameters received from server
     */
    void onLayerTap(
        String layerId,
        String objectId,
        Params params);

}
