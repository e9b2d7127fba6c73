package unnamed;

import com.dorvavik.reader.provider.model.bean.BookTagBean;

import java.util.List;

public final class TagListType extends vi<List<? extends BookTagBean>> {
    TagListType() {
    }
}
