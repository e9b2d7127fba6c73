/*
 * Zero-argument Kotlin function whose invoke builds a new BookApi; its single INSTANCE initializes
 * BookApi's lazy singleton.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BookApiFactory extends Lambda implements Function0 {
    public static final BookApiFactory INSTANCE;
    
    public final BookApi createInstance() {
        return new BookApi(null);
    }
    
    @Override
    public Object invoke() {
        return this.createInstance();
    }
    
    BookApiFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
    
    static {
        INSTANCE = new BookApiFactory();
    }
}
