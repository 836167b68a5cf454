/*
 * Holds a generic one-argument callback interface.
 */
package com.yandex.common.util;

public class Callbacks {

    public static interface ICallback1<Arg0> {

        void call(Arg0 arg0);
    }

}
