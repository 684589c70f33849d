/*
 * Stateless static helpers. Base64 and Bitmap convert in both directions, with PNG as the only
 * encoded format. Saving to the gallery first inserts a MediaStore row, then writes the PNG into
 * the stream the resolver opens for that row. saveBase64ToGallery chains the decoding into that
 * save.
 */
package com.telvatia.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image, gallery and clipboard helpers for the activity, the QR code and the share bridges.
 */
public class Utils {

	/** Null when the data is no image. */
	public static Bitmap base64ToBitmap(String base64Data) {
		byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/** The bitmap as a PNG, in base64 on one line. */
	public static String bitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality of 100 has no effect. NO_WRAP keeps the text free of
		// newlines that a JSON string would have to escape.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/** Adds the image to the phone's gallery as a PNG; returns its address there, or null. */
	public static String saveBitmapToGallery(Context context, Bitmap bitmap, String name, String description) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
		values.put(MediaStore.Images.Media.DESCRIPTION, description);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		ContentResolver resolver = context.getContentResolver();
		// The row is created before any bytes are written; a null Uri means the provider refused
		// the insert.
		Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		if (uri == null) {
			return null;
		}
		// try-with-resources closes the stream either way. On an IOException the half-made row is
		// deleted so no empty entry stays in the gallery.
		try (OutputStream out = resolver.openOutputStream(uri)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			return uri.toString();
		} catch (IOException e) {
			resolver.delete(uri, null, null);
			return null;
		}
	}

	public static String saveBase64ToGallery(Context context, String base64Data, String name, String description) {
		return saveBitmapToGallery(context, base64ToBitmap(base64Data), name, description);
	}

	/** The camera's folder, where FnSdkPhoto puts new photos. */
	public static String getCameraAbsolutePath() {
		// The path is built as the public DCIM folder plus "/Camera"; the folder is not created
		// here.
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera";
	}

	public static void copyText(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}
}
