package com.dorvavik.reader.app;

import com.zhufeng.reader.R;

public final class ReaderResources {
    public static final class id {
        public static final int ads_summary = R.id.ads_summary;
        public static final int ads_titile = R.id.ads_titile;
        public static final int native_ad_container = R.id.native_ad_container;
    }
}
