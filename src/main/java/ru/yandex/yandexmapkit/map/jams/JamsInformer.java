/*
 * Turns a jams score into a lamp code; example: score 3 gives 3, score 5 gives 2, score 7 gives 1,
 * score 11 or -1 gives 0.
 */
package ru.yandex.yandexmapkit.map.jams;

/**
 * The jams score of the map's region, 0 (free roads) to 10, and the lamp it lights on the jams
 * button: 3 green up to 3, 2 yellow up to 6, 1 red above (0 grey for a score out of range).
 */
public class JamsInformer {
    public final int level;
    public final int color;

    public JamsInformer(int level) {
        this.level = level;
        if (level < 0 || level > 10) {
            color = 0;
        } else if (level <= 3) {
            color = 3;
        } else if (level <= 6) {
            color = 2;
        } else {
            color = 1;
        }
    }
}
