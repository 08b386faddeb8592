// Stand-in for Google datatransport's event store: events and their contexts in SQLite.
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import runtime.RequestKey;

/**
 * Contexts here are keyed by backend name alone, whereas datatransport's own store also keys them
 * by priority and extras.
 */
public class EventStore {

    public interface Listener {
        Object updateImpressions(Object value);
    }

    public final SQLiteDatabase database;

    public EventStore(Context context) {
        database = context.openOrCreateDatabase("datatransport_events.db", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS contexts (_id INTEGER PRIMARY KEY, backend_name TEXT UNIQUE)");
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER, payload TEXT)");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // The key's context row id, or null when it has none.
    public Long findContextId(SQLiteDatabase db, RequestKey key) {
        try (Cursor c = db.rawQuery("SELECT _id FROM contexts WHERE backend_name = ?", new String[]{key.backendName})) {
            return c.moveToNext() ? c.getLong(0) : null;
        }
    }

    public long addContext(RequestKey key) {
        Long id = findContextId(database, key);
        ContentValues values = new ContentValues();
        values.put("backend_name", key.backendName);
        return id != null ? id : database.insertOrThrow("contexts", null, values);
    }

    public long persist(RequestKey key, String payload) {
        ContentValues values = new ContentValues();
        values.put("context_id", addContext(key));
        values.put("payload", payload);
        return database.insertOrThrow("events", null, values);
    }

    // The key's event payloads, oldest first.
    public List<String> load(RequestKey key) {
        List<String> payloads = new ArrayList<>();
        try (Cursor c = database.rawQuery("SELECT payload FROM events WHERE context_id = (SELECT _id FROM contexts WHERE backend_name = ?) ORDER BY _id", new String[]{key.backendName})) {
            while (c.moveToNext()) {
                payloads.add(c.getString(0));
            }
        }
        return payloads;
    }
}
