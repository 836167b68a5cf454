package com.yandex.mobile.ads;

import android.content.Context;

import com.yandex.mobile.ads.impl.ap;

/**
 * <p>The <code>VastVideoSize</code> class defines the size of a <a href="VastVideoView.html">VastVideoView</a> ad view.</p>
 *
 * <p>The size is specified in device-independent pixels (dp), which is a concept for unifying the size between devices with different resolutions (dpi)
 * (see the <a href="https://developer.android.com/guide/practices/screens_support.html">detailed information here</a>).</p>
 */
public final class VastVideoSize extends b {

    /**
     * The id is fixed so that serialized sizes stay compatible across builds.
     */
    private static final long serialVersionUID = -2061884997049823456L;

    /**
     * <p>Width value that makes the <a href="VastVideoView.html">VastVideoView</a> ad view span the full width.</p>
     * <p>This is an alternative to a width in dp.</p>
     */
    public static final int FULL_WIDTH = -1;

    /**
     * <p>Height value that makes the <a href="VastVideoView.html">VastVideoView</a> ad view span the full height.</p>
     * <p>This is an alternative to a height in dp.</p>
     */
    public static final int FULL_HEIGHT = -2;

    /**
     * <p>Width and height of the view that covers the screen of the device.</p>
     */
    public static final VastVideoSize FULL_SCREEN = new VastVideoSize(VastVideoSize.FULL_WIDTH, VastVideoSize.FULL_HEIGHT);

    /**
     * <p>Creates a new instance of <code>VastVideoSize</code> using the specified width and height, in
     * device-independent pixels (dp).</p>
     *
     * <p>Set width to <a href="#FULL_WIDTH">FULL_WIDTH</a> to span the full width.
     * Set the height to <a href="#FULL_HEIGHT">FULL_HEIGHT</a> to span the full height.</p>
     *
     * @param width The width of the view.
     * @param height The height of the view.
     */
    public VastVideoSize(final int width, final int height) {
        // Every VastVideoSize is built with the FIXED kind; width and height are passed on
        // unchanged, including the negative full-size markers.
        super(width, height, ap.a.FIXED);
    }

    /**
     * Returns the height of the ad in dp
     *
     * @return The height of the ad in dp
     */
    @Override
    public final int getHeight() {
        return super.getHeight();
    }

    /**
     * Returns the height of the ad in pixels
     *
     * @param context The context that will be used to get the screen density
     *
     * @return The height of the ad in pixels
     */
    @Override
    public final int getHeightInPixels(final Context context) {
        return super.getHeightInPixels(context);
    }

    /**
     * Returns the width of the ad in dp
     *
     * @return The width of the ad in dp
     */
    @Override
    public final int getWidth() {
        return super.getWidth();
    }

    /**
     * Returns the width of the ad in pixels
     *
     * @param context The context that will be used to get the screen density
     *
     * @return The width of the ad in pixels
     */
    @Override
    public final int getWidthInPixels(final Context context) {
        return super.getWidthInPixels(context);
    }

    /**
     * This context overload and the one below only delegate to the parent class b.
     */
    @Override
    public final int getHeight(final Context context) {
        return super.getHeight(context);
    }

    @Override
    public final int getWidth(final Context context) {
        return super.getWidth(context);
    }
}
