/*
 * Callback receiving either an acquired payment token or a cancellation.
 */
package com.yandex.auth.payment;

public interface PaymentTokenListener {
    void paymentTokenCancelled();
    void paymentTokenAcquired(String paymentToken);
}
