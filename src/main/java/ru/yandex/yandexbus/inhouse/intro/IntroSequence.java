/*
 * Wraps the ordered list of intro steps that IntroService runs one after another.
 */
package ru.yandex.yandexbus.inhouse.intro;

import java.util.List;

public class IntroSequence {

    final List<IntroStep> steps;

    IntroSequence(List<IntroStep> steps) {
        this.steps = steps;
    }
}
