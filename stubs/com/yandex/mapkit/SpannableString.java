// Stand-in of the map SDK (MapKit): a text with marked parts (the part of a title that matched a query).
package com.yandex.mapkit;

import java.util.List;

public class SpannableString {
    private final String text;
    private final List<Span> spans;

    public SpannableString(String text, List<Span> spans) { this.text = text; this.spans = spans; }
    public String getText() { return text; }
    public List<Span> getSpans() { return spans; }

    public static class Span {
        private final int begin, end;

        public Span(int begin, int end) { this.begin = begin; this.end = end; }
        public int getBegin() { return begin; }
        public int getEnd() { return end; }
    }
}
