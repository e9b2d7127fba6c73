package com.dorvavik.reader.app;

import com.zhufeng.reader.R;

public final class Ids {
    public static final class Views {
        public static final int mBtnSubmit = R.id.mBtnSubmit;
        public static final int mEtFeedbackContact = R.id.mEtFeedbackContact;
        public static final int mEtFeedbackContent = R.id.mEtFeedbackContent;
        public static final int mIvBack = R.id.mIvBack;
        public static final int mLoadingView = R.id.mLoadingView;
        public static final int mProgressBar = R.id.mProgressBar;
        public static final int mTvContactDesc = R.id.mTvContactDesc;
        public static final int mTvPageTitle = R.id.mTvPageTitle;
        public static final int mWebView = R.id.mWebView;
    }
}
