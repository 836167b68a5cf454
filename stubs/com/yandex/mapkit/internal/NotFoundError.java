// Stand-in of the map SDK (MapKit): the error of a request for something that the data doesn't hold.
package com.yandex.mapkit.internal;

import com.yandex.runtime.internal.ErrorBinding;

public class NotFoundError extends ErrorBinding {
    public NotFoundError() { super(null); }
}
