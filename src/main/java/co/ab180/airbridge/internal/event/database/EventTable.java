/*
 * Holds the table and column names for stored "event" rows. The private constructor leaves
 * INSTANCE as the only object, and BaseColumns adds its _ID and _COUNT names.
 */
package co.ab180.airbridge.internal.event.database;

import android.provider.BaseColumns;

public final class EventTable implements BaseColumns {

    private EventTable() {
    }

    public static final String TABLE_NAME = "event";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_CREATED_AT = "created_at";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_BODY = "body";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_SIGNATURE = "signature";
    public static final EventTable INSTANCE = new EventTable();

}
