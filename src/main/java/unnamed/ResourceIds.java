package unnamed;

public final class ResourceIds {
    public static final class CrashIds {
        public static final int crash_button_hide = 2131558501;
        public static final int cr_btn_cancel = 2131558488;
        public static final int cr_btn_upload = 2131558492;
        public static final int cr_first_title = 2131558495;
        public static final int cr_btn_detail = 2131558489;
        public static final int cr_first_content = 2131558494;
        public static final int cr_upload_description = 2131558497;
        public static final int cr_btn_start = 2131558491;
        public static final int cr_upload_error = 2131558498;
        public static final int cr_btn_nostart = 2131558490;
        public static final int cr_btn_upload_new = 2131558493;
        public static final int cr_title = 2131558496;
        public static final int cr_upload_ok = 2131558499;
        public static final int cr_upload_progress = 2131558500;
        public static final int status_bar_notification_info_overflow = 2131558586;
    }

    public static final class LayoutIds {
        public static final int layout_fragment_privacy = 2131492969;
        public static final int notification_action_tombstone = 2131492992;
        public static final int notification_action = 2131492991;
        public static final int notification_template_custom_big = 2131493000;
        public static final int notification_template_icon_group = 2131493001;
        public static final int notification_template_part_chronometer = 2131493005;
        public static final int notification_template_part_time = 2131493006;
    }

    public static final class ViewIds {
        public static final int cr_text_view_content = 2131296357;
        public static final int cr_text_view_title = 2131296358;

        public static final int title = 2131296731;
        public static final int text2 = 2131296721;
        public static final int icon_group = 2131296414;
        public static final int action_text = 2131296291;
        public static final int line1 = 2131296444;
        public static final int line3 = 2131296445;
        public static final int text = 2131296720;
        public static final int time = 2131296730;
        public static final int right_side = 2131296642;
        public static final int info = 2131296420;
        public static final int icon = 2131296413;
        public static final int chronometer = 2131296333;
        public static final int async = 2131296311;
        public static final int blocking = 2131296319;
        public static final int forever = 2131296404;
        public static final int normal = 2131296582;
        public static final int notification_main_column_container = 2131296585;
        public static final int notification_main_column = 2131296584;
        public static final int right_icon = 2131296641;
        public static final int notification_background = 2131296583;
        public static final int actions = 2131296292;
        public static final int action_container = 2131296282;
        public static final int action_divider = 2131296284;
        public static final int action_image = 2131296285;
        public static final int italic = 2131296421;
    }
}
