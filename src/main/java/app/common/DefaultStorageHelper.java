/*
 * Resolves an album name to a folder under the public Pictures directory; the File returned is
 * only a path, and no folder is created here.
 */
package app.common;

import android.os.Environment;

import java.io.File;

import app.storage.DirectoryResolver;

/**
 * Keeps media folders under the shared Pictures folder of external storage.
 */
public class DefaultStorageHelper implements DirectoryResolver {

    @Override
    public File getAlbumDirectory(String albumName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
    }
}
