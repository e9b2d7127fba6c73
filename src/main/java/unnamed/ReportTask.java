/*
 * Holds the cached query result given at construction; the reference cannot be changed afterwards.
 */
package unnamed;

import touyb.ReportSdk.CacheDatabase;

public class ReportTask {
    private final CacheDatabase.QueryResult cachedConfig;

    public ReportTask(CacheDatabase.QueryResult cachedConfig) {
        this.cachedConfig = cachedConfig;
    }

    public CacheDatabase.QueryResult getCachedConfig() {
        return this.cachedConfig;
    }
}
