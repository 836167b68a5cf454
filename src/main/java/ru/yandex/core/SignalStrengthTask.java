/*
 * Reads the listener's static last strength and its known flag when run, not when created, and
 * sends both with the request's native handle.
 */
package ru.yandex.core;

/**
 * Answers a signal strength request with the last strength the listener saw, unless cancelled.
 */
class SignalStrengthTask implements Runnable {
    private final SignalStrengthRequest request;

    SignalStrengthTask(SignalStrengthRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // A cancelled request gets no answer at all.
        if (!request.cancelled) {
            SignalStrengthRequest.signal(request.nativeHandle, SignalStrengthRequest.lastSignalStrengthKnown,
                    SignalStrengthRequest.lastSignalStrength);
        }
    }
}
