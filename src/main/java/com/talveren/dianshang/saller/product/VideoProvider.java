package com.talveren.dianshang.saller.product;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.talveren.dianshang.saller.bean.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the videos on the device from the media store, newest first.
 */
class VideoProvider {

    private final Context context;

    VideoProvider(Context context) {
        this.context = context;
    }

    /**
     * Every video the media store knows, with its file path and size in bytes; empty when there
     * are none or they cannot be read.
     */
    List<VideoItem> getList() {
        List<VideoItem> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return list;
        }
        try {
            int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
            while (cursor.moveToNext()) {
                String path = cursor.getString(pathIndex);
                if (path != null) {
                    list.add(new VideoItem(path, cursor.getLong(sizeIndex)));
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
