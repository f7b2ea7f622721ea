/*
 * A ContentProvider that keeps video rows in an in-memory SQLite table whose columns are the media
 * store's video fields. query passes the projection, selection, arguments and sort order straight
 * to SQLite. insert returns the given URI with the new row id appended. The URI is otherwise
 * ignored, so every path reaches the one table. getType, delete and update do nothing.
 */
package com.allaro.runningstatus.AD_video_player;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The media store's video table for the tests (Robolectric has no media provider): it keeps the
 * rows a test inserts and answers the screens' own queries on them.
 */
public class MediaStoreVideos extends ContentProvider {

    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each provider instance starts with an empty
        // table.
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, _display_name TEXT, _data TEXT,"
                + " date_modified INTEGER, duration INTEGER, resolution TEXT, _size INTEGER, mime_type TEXT,"
                + " bucket_id TEXT, bucket_display_name TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, database.insert("video", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
