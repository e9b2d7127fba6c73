package com.dorvavik.reader.app;

import com.zhufeng.reader.R;

public final class AppRes {
    public static final class Id {
        public static final int book_flow_flex_box = R.id.book_flow_flex_box;
        public static final int free_float_view = R.id.free_float_view;
        public static final int iv_read_cover = R.id.iv_read_cover;
        public static final int line_read = R.id.line_read;
        public static final int ll_flow_flex_box = R.id.ll_flow_flex_box;
        public static final int ll_read_left_menu = R.id.ll_read_left_menu;
        public static final int read_abl_top_menu = R.id.read_abl_top_menu;
        public static final int read_dl_slide = R.id.read_dl_slide;
        public static final int read_guide_view = R.id.read_guide_view;
        public static final int read_iv_category = R.id.read_iv_category;
        public static final int read_ll_bottom_menu = R.id.read_ll_bottom_menu;
        public static final int read_pv_page = R.id.read_pv_page;
        public static final int read_sb_chapter_progress = R.id.read_sb_chapter_progress;
        public static final int read_tv_category = R.id.read_tv_category;
        public static final int read_tv_next_chapter = R.id.read_tv_next_chapter;
        public static final int read_tv_night_mode = R.id.read_tv_night_mode;
        public static final int read_tv_page_progress = R.id.read_tv_page_progress;
        public static final int read_tv_page_tip = R.id.read_tv_page_tip;
        public static final int read_tv_pre_chapter = R.id.read_tv_pre_chapter;
        public static final int read_tv_setting = R.id.read_tv_setting;
        public static final int rl_read_left_menu_bottom = R.id.rl_read_left_menu_bottom;
        public static final int rl_read_left_menu_top = R.id.rl_read_left_menu_top;
        public static final int rl_read_root = R.id.rl_read_root;
        public static final int rl_read_tip_progress = R.id.rl_read_tip_progress;
        public static final int tv_flow_text = R.id.tv_flow_text;
        public static final int tv_read_add_shelf = R.id.tv_read_add_shelf;
        public static final int tv_read_author = R.id.tv_read_author;
        public static final int tv_read_chapter = R.id.tv_read_chapter;
        public static final int tv_read_sort = R.id.tv_read_sort;
        public static final int tv_read_sort_icon = R.id.tv_read_sort_icon;
        public static final int tv_read_state = R.id.tv_read_state;
        public static final int tv_read_title = R.id.tv_read_title;
        public static final int tv_read_top_title = R.id.tv_read_top_title;
    }
}
