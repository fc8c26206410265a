package com.renrilix.xxdialog;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int dialog_in_bottom = 2130771996;
        public static final int dialog_in_left = 2130771997;
        public static final int dialog_in_right = 2130771998;
        public static final int dialog_in_top = 2130771999;
        public static final int dialog_out_bottom = 2130772000;
        public static final int dialog_out_left = 2130772001;
        public static final int dialog_out_right = 2130772002;
        public static final int dialog_out_top = 2130772003;
        public static final int scale_dialog_in_anim = 2130772025;
        public static final int scale_dialog_out_anim = 2130772026;
        public static final int slide_in = 2130772027;
        public static final int slide_out = 2130772028;

        private anim() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099700;
        public static final int colorPrimary = 2131099701;
        public static final int colorPrimaryDark = 2131099702;
        public static final int no_color = 2131099894;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165263;
        public static final int activity_vertical_margin = 2131165264;

        private dimen() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623941;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820586;

        private string() {
        }
    }

    public static final class style {
        public static final int Dialog_Fullscreen = 2131886314;
        public static final int dialog = 2131886806;
        public static final int dialog_scale_animstyle = 2131886807;
        public static final int window_bottom_in_bottom_out = 2131886823;
        public static final int window_left_in_left_out = 2131886824;
        public static final int window_left_in_right_out = 2131886825;
        public static final int window_right_in_left_out = 2131886826;
        public static final int window_right_in_right_out = 2131886827;
        public static final int window_top_in_top_out = 2131886828;

        private style() {
        }
    }
}
