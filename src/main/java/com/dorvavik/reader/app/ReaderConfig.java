/*
 * Configuration that App passes to Sdk.init. It supplies a DownloadHelper as the store, the same
 * drawable used in the SDK core config, and a null name.
 */
package com.dorvavik.reader.app;

import com.zhufeng.reader.R;

import unnamed.AdConfig;
import unnamed.CacheTaskHub;
import unnamed.DownloadHelper;

/**
 * App-specific settings passed to the SDK.
 */
public final class ReaderConfig extends AdConfig {
    ReaderConfig() {}

    @Override
    protected CacheTaskHub createStore() {
        return new DownloadHelper();
    }

    @Override
    public int getTypeId() {
        return R.drawable.i9;
    }

    @Override
    public String getName() {
        return null;
    }
}
