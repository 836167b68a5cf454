package ru.yandex.core;

/**
 * Beta build report. KDActivity builds the report's values (activity, beta name, branch, build
 * number) but creates the reporter without them, so there is nothing to send.
 */
class BetaInfoReporter {
}
