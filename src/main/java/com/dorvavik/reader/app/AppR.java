package com.dorvavik.reader.app;

import com.zhufeng.reader.R;

public final class AppR {
    public static final class id {
        public static final int radio_group = R.id.radio_group;
        public static final int read_overlay = R.id.read_overlay;
        public static final int tab_vp = R.id.tab_vp;
    }
}
