/*
 * Lists the store chains the app recognises. Each constant links an external chain id string to a
 * map pin style and a card style. EdadealUtils.findChain resolves a constant by matching chainId,
 * so adding a chain needs one new constant with all three values.
 */
package ru.yandex.yandexbus.inhouse.edadeal;

import ru.yandex.yandexbus.inhouse.edadeal.card.ChainCardStyle;

public enum EdadealChain {

    PYATEROCHKA(
            "6003206",
            EdadealPoiStyle.PYATEROCHKA,
            ChainCardStyle.PYATEROCHKA),

    DIKSI(
            "6003375",
            EdadealPoiStyle.DIKSI,
            ChainCardStyle.DIKSI),

    MAGNIT(
            "35471869327",
            EdadealPoiStyle.MAGNIT,
            ChainCardStyle.MAGNIT),

    MAGNOLIYA(
            "6002089",
            EdadealPoiStyle.MAGNOLIA,
            ChainCardStyle.MAGNOLIA),

    PERECRYOSTOK(
            "6002404",
            EdadealPoiStyle.PEREKRESTOK,
            ChainCardStyle.PEREKRESTOK);

    /**
     * Matched with equals in findChain, which returns the first declared constant with an equal
     * id; ids should stay unique.
     */
    public final String chainId;
    public final EdadealPoiStyle poiStyle;
    public final ChainCardStyle cardStyle;

    EdadealChain(String chainId,
                 EdadealPoiStyle poiStyle,
                 ChainCardStyle cardStyle) {
        this.chainId = chainId;
        this.poiStyle = poiStyle;
        this.cardStyle = cardStyle;
    }
}
