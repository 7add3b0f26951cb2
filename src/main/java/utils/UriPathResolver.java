/*
 * Resolves in two stages. First, a document URI is either answered directly (external storage) or
 * rewritten into a MediaStore table plus an _id filter (media documents); a URI from any other
 * document provider is queried unchanged. Then any content URI is queried for its DATA column, and
 * a file URI returns its path; any other scheme gives null.
 */
package utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.net.URISyntaxException;

/**
 * Turns a URI returned by a picker (MediaStore, media or external storage document, or file URI)
 * into an absolute file path.
 */
public class UriPathResolver {

    /** Returns the file path behind the URI, or null when it cannot be resolved. */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        Uri contentUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids look like "video:42" (media documents) or "primary:DCIM/a.mp4"
            // (external storage documents).
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Only the primary volume is mapped: "primary:DCIM/a.jpg" becomes the external
                // storage directory plus "/DCIM/a.jpg". Any other volume returns null.
                return "primary".equalsIgnoreCase(split[0])
                        ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else {
                    // Any type other than video or image is looked up in the audio table.
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The part after the colon, for example 42 in "image:42", becomes the row _id to
                // match.
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(contentUri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
            if (cursor == null) {
                return null;
            }
            try {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                // Only the first row is read; an empty result gives null.
                return cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
            } finally {
                // Closing in finally releases the cursor even when getColumnIndexOrThrow throws.
                cursor.close();
            }
        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        return null;
    }
}
