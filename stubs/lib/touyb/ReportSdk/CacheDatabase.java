// Stand-in for the outside device-report SDK's cache database (touyb.ReportSdk), which no registry serves:
// only the query result that the report tasks read, the cached messages grouped by their business type.
package touyb.ReportSdk;

import android.util.SparseArray;

import java.util.ArrayList;

public final class CacheDatabase {
    private CacheDatabase() {
    }

    public static final class QueryResult {
        private final SparseArray<ArrayList<?>> itemLists;

        public QueryResult(SparseArray<ArrayList<?>> itemLists) {
            this.itemLists = itemLists;
        }

        public SparseArray<ArrayList<?>> getItemLists() {
            return this.itemLists;
        }
    }
}
