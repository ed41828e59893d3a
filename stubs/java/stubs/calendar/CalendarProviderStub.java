// Stand-in for the Android calendar provider (authority com.android.calendar) for tests under
// Robolectric: not the real provider. Calendars, events and reminders are kept in an in-memory
// SQLite database; register it with Robolectric.setupContentProvider(CalendarProviderStub.class, "com.android.calendar").
package stubs.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class CalendarProviderStub extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, calendar_displayName TEXT,"
                + " account_name TEXT, account_type TEXT, calendar_access_level INTEGER, isPrimary INTEGER, visible INTEGER)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT,"
                + " description TEXT, dtstart INTEGER, dtend INTEGER, eventTimezone TEXT)");
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, minutes INTEGER, method INTEGER)");
        return true;
    }

    /**
     * Only the first path segment picks the table, so an appended id (events/5) is ignored and
     * every row the selection matches is affected; the Android provider limits such calls to that
     * row.
     */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        // A sync adapter deleting calendars names its account in the query.
        String account = uri.getQueryParameter("account_name");
        if (selection == null && account != null && table.equals("calendars")) {
            return db.delete(table, "account_name = ? AND account_type = ?",
                    new String[]{account, uri.getQueryParameter("account_type")});
        }
        return db.delete(table, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Null here; the Android provider returns MIME types.
        return null;
    }
}
