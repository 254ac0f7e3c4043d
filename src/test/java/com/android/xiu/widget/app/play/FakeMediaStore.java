package com.android.xiu.widget.app.play;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Test stand-in for the system's media store (authority "media"): keeps the rows the app
 * registers, by file path, as the media provider does for files an app may write.
 */
public final class FakeMediaStore extends ContentProvider {
    public final List<ContentValues> rows = new ArrayList<>();

    public static FakeMediaStore install() {
        FakeMediaStore store = new FakeMediaStore();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        return store;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.MIME_TYPE});
        for (ContentValues row : rows) {
            boolean byId = uri.getLastPathSegment() != null && uri.getLastPathSegment().equals(row.getAsString(MediaStore.MediaColumns._ID));
            boolean byPath = args != null && args.length > 0 && args[0].equals(row.getAsString(MediaStore.MediaColumns.DATA));
            if (byId || byPath) {
                cursor.addRow(new Object[]{row.get(MediaStore.MediaColumns._ID), row.get(MediaStore.MediaColumns.DATA),
                        row.get(MediaStore.MediaColumns.TITLE), row.get(MediaStore.MediaColumns.MIME_TYPE)});
            }
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "audio/aac";
    }
}
