/*
 * Holds the events table name and its create statement.
 */
package unnamed;

public final class EventTableSchema {
    public static final String TABLE = "events";

    /**
     * IF NOT EXISTS lets the statement run on every open without failing once the table exists.
     * AUTOINCREMENT keeps _id values from being reused after deletes.
     */
    public static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_name INTEGER, event_value BLOB, location BLOB,"
            + " time INTEGER, module TEXT, upload_type INTEGER, network_type INTEGER, used INTEGER, from_id INTEGER,"
            + " session_id TEXT, version_code INTEGER, version_name TEXT, channel TEXT, strategy_id TEXT)";
}
