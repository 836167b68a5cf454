package com.yandex.mapkit.guidance;

/**
 * Allows to implement custom speaker that must voice guides.
 */
public interface Speaker {
    /**
     * Speaks phrase.
     *
     * @param phrase The phrase to speak.
     */
    public void say(Phrase phrase);

    /**
     * Resets speaker.
     *
     * <p> All pending or playing phrases should be stopped.
     */
    public void reset();

    /**
     * Computes expected duration.
     *
     * @param phrase Phrase for which the duration should be computed.
     * @return Expected pronouncing duration.
     */
    public double duration(Phrase phrase);
}
