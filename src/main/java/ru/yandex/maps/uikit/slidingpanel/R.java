package ru.yandex.maps.uikit.slidingpanel;

public final class R {
    private R() {
    }

    public  static  final class attr {
        private  attr() {
        }

        public static final  int ysp_animationDurationFactor = 2130969389;
        public static final  int ysp_outsideTouchable = 2130969390;
    }

    public  static  final class styleable {
        private  styleable() {
        }

        public static final  int[] SlidingPanel = {
                attr.ysp_animationDurationFactor,
                attr.ysp_outsideTouchable
        };

        public static final  int SlidingPanel_ysp_animationDurationFactor = 0;
        public static final  int SlidingPanel_ysp_outsideTouchable = 1;
    }

    public  static  final class id {

        private  id() {
        }

        public static final  int ysp_tag_view_height = 2131362778;
        public static final  int ysp_tag_view_layout_height = 2131362779;
    }
}
