package com.example.lf.applibrary.view.personalutil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

/**
 * 图片文件和Uri的转换
 */
public class FileUtil {

    /**
     * 交给相机写入的Uri: 7.0以下直接用file://, 7.0起不许把file://交给别的应用, 改用媒体库的content://
     */
    public static Uri getOriginalUriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        return getContentUriFromFile(context, file);
    }

    /**
     * 文件在媒体库里的content://, 还没登记时先登记
     */
    public static Uri getContentUriFromFile(Context context, File file) {
        String path = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
        // query may return null, in which case the code goes straight to the insert; finally
        // closes the cursor even when the early return fires.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // The matching row's _ID is appended to the images collection Uri to form the
                    // item Uri.
                    return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        // insert returns the Uri of the new row, or null if the provider adds no row.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
