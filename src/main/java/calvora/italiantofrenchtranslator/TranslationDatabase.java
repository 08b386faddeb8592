/*
 * Stores translations in one SQLite table and reads them back as lists of HistoryEntry. Every
 * insert, delete and query goes through the database field, which only open() sets, so open() has
 * to come before any of them. addHistory is addFavorite with the flag fixed to "0". getHistory and
 * getFavorites are read with "0" and "1".
 */
package calvora.italiantofrenchtranslator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.translate.HistoryEntry;

/**
 * One table, "translator", holds history rows (favourite "0") and favourites (favourite "1").
 * Callers call open() first; they close `database` or run their own statements on it.
 */
public class TranslationDatabase extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public TranslationDatabase(Context context) {
        // This is version 1 of translator.db. onCreate builds the table the first time the file is
        // opened.
        super(context, "translator.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids growing and never reuses them, so ordering by id DESC puts the
        // newest row first.
        db.execSQL("CREATE TABLE translator (id INTEGER PRIMARY KEY AUTOINCREMENT, input TEXT, output TEXT, lan1 TEXT, lan2 TEXT, favourite TEXT)");
    }

    // Only version 1 exists.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Reopens the database after a caller has closed it.
    public void open() {
        database = getWritableDatabase();
    }

    public void addHistory(String input, String output, String lan1, String lan2) {
        addFavorite(input, output, lan1, lan2, "0");
    }

    public void addFavorite(String input, String output, String lan1, String lan2, String flag) {
        ContentValues values = new ContentValues();
        values.put("input", input);
        values.put("output", output);
        values.put("lan1", lan1);
        values.put("lan2", lan2);
        // The flag is stored as given. getHistory and getFavorites only return rows whose flag is
        // exactly "0" or "1".
        values.put("favourite", flag);
        database.insert("translator", null, values);
    }

    public void delete(int id) {
        // The id is the primary key, so this removes at most one row. An unknown id removes
        // nothing.
        database.delete("translator", "id = ?", new String[]{String.valueOf(id)});
    }

    public ArrayList<HistoryEntry> getHistory() {
        return read("0");
    }

    public ArrayList<HistoryEntry> getFavorites() {
        return read("1");
    }

    // Rows with the given flag, newest first.
    public ArrayList<HistoryEntry> read(String flag) {
        ArrayList<HistoryEntry> items = new ArrayList<>();
        // The columns are listed in the order of the HistoryEntry constructor, so cursor indexes 0
        // to 5 below line up with its parameters. Each row's id comes back as a String.
        Cursor c = database.query("translator", new String[]{"id", "input", "output", "lan1", "lan2", "favourite"},
                "favourite = ?", new String[]{flag}, null, null, "id DESC");
        while (c.moveToNext()) {
            items.add(new HistoryEntry(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
        }
        // Only the cursor is closed here. Closing the database is left to the caller.
        c.close();
        return items;
    }
}
