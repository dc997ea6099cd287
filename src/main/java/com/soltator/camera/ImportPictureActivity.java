package com.soltator.camera;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Picks a picture: the chooser offers the gallery; a camera app may write into imageUri (a file in the cache's tmp
 * directory). What was picked is handed to onPicked.
 */
public class ImportPictureActivity extends AppCompatActivity {
    static final int PICK = 1;
    public Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File tmp = new File(getCacheDir(), "tmp");
        tmp.mkdirs();
        imageUri = Uri.fromFile(new File(tmp, "picture_" + System.currentTimeMillis() + ".jpg"));
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(Intent.createChooser(pick, null), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK) {
            if (resultCode == RESULT_OK) {
                onPicked(data);
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    /** A picture was picked (data holds its uri unless the camera wrote imageUri). */
    protected void onPicked(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    /** The rotation the media store records for a picked document, in degrees (0 when unknown). */
    public static int getDocumentOrientation(Context context, Uri uri) {
        String id = DocumentsContract.getDocumentId(uri);
        return orientation(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media._ID + " = ?", new String[]{id.substring(id.indexOf(':') + 1)});
    }

    /** The rotation the content provider records for the picture, in degrees (0 when unknown). */
    public static int getContentOrientation(Context context, Uri uri) {
        return orientation(context.getContentResolver(), uri, null, null);
    }

    static int orientation(ContentResolver resolver, Uri uri, String selection, String[] args) {
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, selection, args, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The file behind the uri: a file uri's path, or the path the content provider records; null when unknown. */
    public static File getFileFromUri(Context context, ContentResolver resolver, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            String path = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
            return path != null ? new File(path) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The bitmap scaled down to fit within the bounds, keeping its proportions (a bitmap that fits is copied as is). */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
