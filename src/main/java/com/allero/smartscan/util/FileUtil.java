/*
 * Resolves a storage directory for the app, preferring external storage and falling back to
 * internal storage, and maps content or file URIs to filesystem paths. Directories are created on
 * demand; a failure to create one is only logged and the File is still returned, so callers must
 * check that it exists. getPathFromUri first rewrites document URIs into a provider URI plus an
 * optional selection, then queries the _data column.
 */
package com.allero.smartscan.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.net.URISyntaxException;

public class FileUtil {
    public FileUtil() {
    }

    /**
     * A null or empty type picks a cache directory; a non-empty type picks a files subdirectory of
     * that name, external or internal.
     */
    public static File getCacheDirectory(Context context, String type) {
        File appCacheDir = getExternalDirectory(context, type);
        if (appCacheDir == null) {
            appCacheDir = getInternalDirectory(context, type);
        }

        if (appCacheDir == null) {
            Log.e("getCacheDirectory", "getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        } else if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            Log.e("getCacheDirectory", "getCacheDirectory fail ,the reason is make directory fail !");
        }

        return appCacheDir;
    }

    public static File getExternalDirectory(Context context, String type) {
        File appCacheDir = null;
        // When storage is not mounted this returns null, which makes getCacheDirectory fall back
        // to internal storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (TextUtils.isEmpty(type)) {
                appCacheDir = context.getExternalCacheDir();
            } else {
                appCacheDir = context.getExternalFilesDir(type);
            }

            // When the context gives no external directory, a path under
            // Android/data/<package>/cache/ is built by hand with the type as its last segment; an
            // empty type gives the cache directory itself.
            if (appCacheDir == null) {
                appCacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache/" + type);
            }

            if (appCacheDir == null) {
                Log.e("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard unknown exception !");
            } else if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                Log.e("getExternalDirectory", "getExternalDirectory fail ,the reason is make directory fail !");
            }
        } else {
            Log.e("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }

        return appCacheDir;
    }

    public static File getInternalDirectory(Context context, String type) {
        File appCacheDir = null;
        if (TextUtils.isEmpty(type)) {
            appCacheDir = context.getCacheDir();
        } else {
            appCacheDir = new File(context.getFilesDir(), type);
        }

        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            Log.e("getInternalDirectory", "getInternalDirectory fail ,the reason is make directory fail !");
        }

        return appCacheDir;
    }

    /**
     * @param uri The Uri to query.
     */
    @SuppressLint("NewApi")
    public static String getPathFromUri(final Context context, Uri uri) throws URISyntaxException {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        String selection = null;
        String[] selectionArgs = null;
        // Document URIs (KitKat and later) are resolved through their provider
        if (isKitKat && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            // A docId such as "primary:Pictures/a.jpg" yields the external storage root plus
            // "/Pictures/a.jpg"; the part before the colon is not examined, and a docId without a
            // colon throws ArrayIndexOutOfBoundsException.
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The id must parse as a long; it is appended to the public downloads URI, which
                // is then queried with no selection. A non-numeric id throws NumberFormatException
                // outside the try below, so it reaches the caller.
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A docId like "image:42" selects the Images table and row _id 42; for a type
                // other than image, video or audio the URI stays the document URI, but the _id
                // selection is still applied.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                selection = "_id=?";
                selectionArgs = new String[] { split[1] };
            }
        }

        // Plain content URIs arrive here unchanged, with a null selection, and are queried
        // directly.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = { "_data" };
            // Any failure, including a null cursor or a missing _data column, is reported as null.
            // The cursor is closed either way.
            Cursor cur = null;
            try {
                cur = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                int column_index = cur.getColumnIndexOrThrow("_data");
                String result = null;
                if (cur.moveToFirst()) {
                    result = cur.getString(column_index);
                }
                return result;
            } catch (Exception e) {
                return null;
            } finally {
                if (cur != null) {
                    cur.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // File URIs need no lookup because their path is the filesystem path; any other scheme
            // gives null.
            return uri.getPath();
        } else {
            return null;
        }
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
