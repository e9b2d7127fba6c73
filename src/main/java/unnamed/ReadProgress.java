package unnamed;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReadProgress {
    public static final Companion Companion = new Companion(null);
    private int chapterIndex;
    private String chapterId;
    private int offset;
    private String title;

    public ReadProgress(int i, String str, int i2, String str2) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        this.chapterIndex = i;
        this.chapterId = str;
        this.offset = i2;
        this.title = str2;
    }

    public final int getChapterIndex() {
        return this.chapterIndex;
    }

    public final String getChapterId() {
        return this.chapterId;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ReadProgress)) {
                return false;
            }
            ReadProgress readProgress = (ReadProgress) obj;
            if (!(this.chapterIndex == readProgress.chapterIndex) || !Intrinsics.areEqual(this.chapterId, readProgress.chapterId) || !(this.offset == readProgress.offset) || !Intrinsics.areEqual(this.title, readProgress.title)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.chapterIndex * 31;
        String str = this.chapterId;
        int hashCode = str != null ? str.hashCode() : 0;
        int i2 = (((i + hashCode) * 31) + this.offset) * 31;
        String str2 = this.title;
        return i2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.chapterIndex + StringDecoder.decode("") + this.chapterId
                + StringDecoder.decode("") + this.offset + StringDecoder.decode("") + this.title + StringDecoder.decode("");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
