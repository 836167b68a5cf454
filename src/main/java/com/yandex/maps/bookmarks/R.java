package com.yandex.maps.bookmarks;

/** Attribute resources of PlatformView. */
public final class R {

    private R() {}

    public static final class attr {
        private attr() {}

        /** Indicates a subview that should be moved by touch. */
        public static final int movable = 2130969029;

        /** Indicates a group of subviews which should not handle touch events. */
        public static final int noninteractive = 2130969048;
    }

    public static final class styleable {
        private styleable() {}

        /**
         * Attributes of PlatformView.
         */
        public static final int[] PlatformView = new int[] {
                2130969029, 2130969048, 2130969147, 2130969368
        };
        /**
         * <p>This symbol is the offset where the {@link attr#movable attr.movable}
         * attribute's value can be found in the {@link #PlatformView} array.
         */
        public static final int PlatformView_movable = 0;
        /**
         * <p>This symbol is the offset where the
         * {@link attr#noninteractive attr.noninteractive}
         * attribute's value can be found in the {@link #PlatformView} array.
         */
        public static final int PlatformView_noninteractive = 1;
        /**
         * <p>This symbol is the offset where the renderDebug
         * attribute's value can be found in the {@link #PlatformView} array.
         */
        public static final int PlatformView_renderDebug = 2;
        /**
         * <p>This symbol is the offset where the vulkanEnabled
         * attribute's value can be found in the {@link #PlatformView} array.
         */
        public static final int PlatformView_vulkanEnabled = 3;
        
    }
}
