/*
 * Lists the four outcomes a request result can report.
 */
package com.yandex.common.ads;

enum RequestStatus {
    Dropped,
    Shifted,
    Processing,
    Processed,
    ;
}
