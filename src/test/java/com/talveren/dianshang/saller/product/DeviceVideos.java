/*
 * Keeps an in-memory media store of videos for Robolectric under the MediaStore authority. add()
 * creates a temp .mp4 of a given size and inserts its path, size and date through the app's
 * content resolver, which reaches this provider only after install() has run. query() copies all
 * rows, sorts them by one numeric column when a sort order is given, and returns just the
 * projected columns. Selections are ignored, and delete and update change nothing.
 */
package com.talveren.dianshang.saller.product;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The device's media store as far as videos go (Robolectric has none): rows inserted under
 * MediaStore.Video.Media.EXTERNAL_CONTENT_URI are answered to queries, sorted as asked.
 */
public class DeviceVideos extends ContentProvider {

    /**
     * Rows are kept in insertion order, and the id that insert() hands back is a row's 1-based
     * position in this list.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    /** Registers the store for this test and returns it. */
    static void install() {
        // This must run before add(); otherwise the insert has no provider to reach.
        Robolectric.setupContentProvider(DeviceVideos.class, MediaStore.AUTHORITY);
    }

    /** A video file of the given size on the device, entered in the media store. */
    static File add(String name, long size, long added) throws Exception {
        File file = File.createTempFile(name, ".mp4");
        file.deleteOnExit();
        // setLength gives the file its size without writing any content, so the SIZE column
        // matches the file on disk.
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.setLength(size);
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        v.put(MediaStore.Video.Media.SIZE, size);
        v.put(MediaStore.Video.Media.DATE_ADDED, added);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> found = new ArrayList<>(rows);
        if (sortOrder != null) {
            // The order is read as "column [DESC]", for example "date_added DESC", which sorts by
            // that column as longs with the largest first; only the first column counts.
            String[] order = sortOrder.trim().split("\\s+");
            Comparator<ContentValues> by = Comparator.comparingLong(v -> v.getAsLong(order[0]));
            found.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? by.reversed() : by);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues v : found) {
            // A projected column that the row does not hold comes out as null.
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) row[i] = v.get(projection[i]);
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // The values are copied, so later changes by the caller do not reach the stored row.
        rows.add(new ContentValues(values));
        // The third insert, for example, returns the URI with /3 appended.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public String getType(Uri uri) {
        return "video/*";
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
