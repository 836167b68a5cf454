package com.yandex.mapkit.suggest.internal;

import com.yandex.mapkit.suggest.HistoryManager;
import com.yandex.runtime.NativeObject;

/**
 * Every call goes to native code through nativeObject. The select methods deliver results to the
 * listener and return nothing.
 */
public class HistoryManagerBinding implements HistoryManager {
    private final NativeObject nativeObject;
    /**
     * The native handle is fixed here and never changes afterwards.
     */
    protected HistoryManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     *
     * Add result to history
     * @param result Something selected by user
     */
    @Override
    public native void add(String result);


    /**
     *
     * Clear history
     */
    @Override
    public native void clear();


    /**
     *
     * Get recent history items
     * @param limit Number of results
     * @param listener Called when results are ready
     */
    @Override
    public native void selectRecent(int limit, HistoryListener listener);


    /**
     *
     * Get matched history items
     * @param query Query
     * @param limit Number of results
     * @param listener Called when results are ready
     */
    @Override
    public native void selectMatched(String query, int limit, HistoryListener listener);


    /**
     *
     * Cancel active selectRecent and selectMatched methods
     */
    @Override
    public native void cancel();

}
