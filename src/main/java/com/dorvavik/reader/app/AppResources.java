package com.dorvavik.reader.app;

import com.zhufeng.reader.R;

public final class AppResources {
    public static final class id {
        public static final int fl_top_root = R.id.fl_top_root;
        public static final int iv_free_icon = R.id.iv_free_icon;
        public static final int read_free_process = R.id.read_free_process;
        public static final int tv_read_count_down = R.id.tv_read_count_down;
    }
}
