package com.rennolio.itaxer.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Folders, picked pictures' paths and saved pictures.
 */
public class FileUtil {

	public static void createDirectory(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			// Creates missing parent folders as well.
			dir.mkdirs();
		}
	}

	/**
	 * The path of a file:// uri; null for any other kind.
	 */
	public static String getPathFromUri(Uri uri) {
		if (uri != null && "file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	public static String getFilePath(Uri uri) {
		return getPathFromUri(uri);
	}

	/**
	 * The file path the media store keeps for a content:// uri; null when it has none.
	 */
	public static String getPathFromContentUri(Context context, Uri uri) {
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		// The query can return null; when it does not, the cursor is closed once it has been read.
		if (cursor != null) {
			// Only the first row is read.
			if (cursor.moveToFirst()) {
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
			cursor.close();
		}
		return path;
	}

	public static String getFilePath(Context context, Uri uri) {
		return getPathFromContentUri(context, uri);
	}

	/**
	 * Writes the picture as a JPEG file at the path and returns that file.
	 */
	public static File saveBitmap(Bitmap bitmap, String path) throws IOException {
		File file = new File(path);
		// An existing file at the path is overwritten.
		FileOutputStream out = new FileOutputStream(file);
		try {
			// JPEG at quality 90 keeps no alpha channel.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} finally {
			// Closed even when compress or flush throws.
			out.close();
		}
		return file;
	}
}
