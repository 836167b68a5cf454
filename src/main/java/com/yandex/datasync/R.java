package com.yandex.datasync;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int movable = 2130969029;
        public static final int noninteractive = 2130969048;
        public static final int renderDebug = 2130969147;
        public static final int vulkanEnabled = 2130969368;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] PlatformView = {com.yandex.datasync.R.attr.movable, com.yandex.datasync.R.attr.noninteractive, com.yandex.datasync.R.attr.renderDebug, com.yandex.datasync.R.attr.vulkanEnabled};
        public static final int PlatformView_movable = 0;
        public static final int PlatformView_noninteractive = 1;
        public static final int PlatformView_renderDebug = 2;
        public static final int PlatformView_vulkanEnabled = 3;

        private styleable() {
        }
    }
}
