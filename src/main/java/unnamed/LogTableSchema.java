/*
 * Names the logs table and the SQL that creates it; IF NOT EXISTS lets it run again safely.
 */
package unnamed;

public final class LogTableSchema {
    public static final String TABLE = "logs";

    public static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data BLOB, module TEXT, send_count INTEGER, time INTEGER)";
}
