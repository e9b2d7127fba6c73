/*
 * Wraps one PageStyle so that holders compare and hash by the wrapped value rather than by
 * identity.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
* Description 容器
**/
public final class ItemHolder {
    private defPackage.PageStyle item;

    public ItemHolder(defPackage.PageStyle pageStyle) {
        Intrinsics.checkParameterIsNotNull(pageStyle, StringDecoder.decode(""));
        this.item = pageStyle;
    }
    
    public final  defPackage.PageStyle  getItem() {
        return item;
    }
    
    @Override
    public boolean equals(Object object) {
        // Holders are equal when they are the same object or wrap items that Intrinsics.areEqual,
        // a null-safe comparison, finds equal.
        if (this != object) {
            if (object  instanceof ItemHolder) {
                ItemHolder other = (ItemHolder) object;
                if (Intrinsics.areEqual(item, other.item)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
         // Hashing the item keeps equal holders at equal hashes; the null branch maps to 0, though
         // the constructor rejects null.
         defPackage.PageStyle  pageStyle = item;
        return pageStyle != null ? pageStyle.hashCode() : 0;
    }
    
    @Override
    public String toString() {
        return StringDecoder.decode("") + item + StringDecoder.decode("");
    }
}
