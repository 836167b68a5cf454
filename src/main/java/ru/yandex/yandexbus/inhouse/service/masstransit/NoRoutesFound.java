/*
 * Unchecked exception for a route request that found no routes; it always carries the same fixed
 * message.
 */
package ru.yandex.yandexbus.inhouse.service.masstransit;

public class NoRoutesFound extends RuntimeException {

    public NoRoutesFound() {
        super("No routes found with requested parameter");
    }

}
