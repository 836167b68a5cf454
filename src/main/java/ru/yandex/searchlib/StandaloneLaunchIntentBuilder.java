/*
 * Adds nothing to BaseLaunchIntentBuilder; StandaloneLaunchIntentConfig creates one instance.
 */
package ru.yandex.searchlib;

final class StandaloneLaunchIntentBuilder extends BaseLaunchIntentBuilder {
}
