/*
 * Lists every image in external media storage as FileItem entries, newest first by date added,
 * each tagged as an image. Path, display name, size and date are read as strings straight from the
 * media store columns; a null cursor gives an empty list.
 */
package com.allero.smartscan.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.allero.ocr_base.LogUtil;
import com.allero.smartscan.bean.FileItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoQuery {

    private static final String TAG=PhotoQuery.class.getSimpleName();

    public static List<FileItem> getPhotos(Context context) {
        LogUtil.d(TAG,"getPhotos");
        List<FileItem> files = new ArrayList<>();

        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // With no selection all rows are returned, and sorting descending on DATE_ADDED puts the
        // most recently added image first.
        Cursor cursor = context.getContentResolver().query(imageUri, new String[]{
                        MediaStore.Images.ImageColumns.DATA,
                        MediaStore.Images.ImageColumns.DISPLAY_NAME,
                        MediaStore.Images.ImageColumns.SIZE,
                        MediaStore.Images.ImageColumns.DATE_ADDED},
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
        LogUtil.d(TAG,"getPhotos1");
        if (cursor != null) {
            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    LogUtil.d(TAG,"getPhotos2222");
                    // Column indexes are looked up on every row; each of the four names is in the
                    // projection above, so each lookup finds its column.
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    String displayName=cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                    String size=cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE));
                    String date=cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                    FileItem fileItem=new FileItem(path,displayName,size,date);
                    fileItem.setType(FileItem.Type.Image);
                    files.add(fileItem);
                }
            }
            LogUtil.d(TAG,"getPhotos3");
            cursor.close();
        }
        return files;
    }

}
