package com.dorvavik.reader.app;

import com.zhufeng.reader.R;

public final class ResourceIds {
    public static final class id {
        public static final int mIvGenderFemale = R.id.mIvGenderFemale;
        public static final int mIvGenderMale = R.id.mIvGenderMale;
        public static final int mLlGenderFemale = R.id.mLlGenderFemale;
        public static final int mLlGenderMale = R.id.mLlGenderMale;
        public static final int mTvDoNext = R.id.mTvDoNext;
    }
}
