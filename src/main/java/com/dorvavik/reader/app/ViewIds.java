package com.dorvavik.reader.app;

import com.zhufeng.reader.R;

public final class ViewIds {
    public static final class Id {
        public static final int mIvReadHistory = R.id.mIvReadHistory;
        public static final int mLlMiddleView = R.id.mLlMiddleView;
        public static final int mRecommendBook = R.id.mRecommendBook;
        public static final int mRlTopViewEdit = R.id.mRlTopViewEdit;
        public static final int mRlTopViewNormal = R.id.mRlTopViewNormal;
        public static final int mRvContent = R.id.mRvContent;
        public static final int mTvDelete = R.id.mTvDelete;
        public static final int mTvEdit = R.id.mTvEdit;
        public static final int mTvExit = R.id.mTvExit;
        public static final int mTvSwitchAll = R.id.mTvSwitchAll;
    }
}
