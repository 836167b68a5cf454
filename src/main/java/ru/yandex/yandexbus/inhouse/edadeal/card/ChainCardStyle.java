/*
 * Maps each supported retail chain to the resources that style its card: a logo drawable plus a
 * primary and a secondary color. Each of the five constants passes three resource ids to the
 * constructor, which keeps them in final fields read through plain getters, so a chain's style is
 * fixed at build time and the set of styles is fixed too.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import ru.yandex.yandexbus.R;

public enum ChainCardStyle {
    
    MAGNOLIA(
            R.drawable.edadeal_card_magnolia_logo,
            R.color.edadeal_magnolia_primary,
            R.color.edadeal_magnolia_secondary),
    PYATEROCHKA(
            R.drawable.edadeal_card_pyaterochka_logo,
            R.color.edadeal_pyaterochka_primary,
            R.color.edadeal_pyaterochka_secondary),
    MAGNIT(
            R.drawable.edadeal_card_magnit_logo,
            R.color.edadeal_magnit_primary,
            R.color.edadeal_magnit_secondary),
    DIKSI(
            R.drawable.edadeal_card_diksi_logo,
            R.color.edadeal_dixi_primary,
            R.color.edadeal_dixi_secondary),
    PEREKRESTOK(
            R.drawable.edadeal_card_perekrestok_logo,
            R.color.edadeal_perekrestok_primary,
            R.color.edadeal_perekrestok_secondary);
    
    /**
     * The resource annotations let lint check that these ids reach only drawable or color APIs.
     */
    @DrawableRes
    private final int iconResourceId;
    @ColorRes
    private final int primaryColorResourceId;
    @ColorRes
    private final int secondaryColorResourceId;
    
    /**
     * Argument order is icon, primary, secondary; swapping the two color ids still compiles
     * because all three are plain ints with the same color annotation.
     */
    ChainCardStyle(@DrawableRes int iconResourceId, @ColorRes int primaryColorResourceId,
                   @ColorRes int secondaryColorResourceId) {
        this.iconResourceId = iconResourceId;
        this.primaryColorResourceId = primaryColorResourceId;
        this.secondaryColorResourceId = secondaryColorResourceId;
    }
    
    /**
     * Returned ids are resource references, not colors or bitmaps, so callers must resolve them
     * through a Context.
     */
    @DrawableRes
    public int getIconResourceId() {
        return iconResourceId;
    }
    
    @ColorRes
    public int getPrimaryColorResourceId() {
        return primaryColorResourceId;
    }
    
    @ColorRes
    public int getSecondaryColorResourceId() {
        return secondaryColorResourceId;
    }
}
