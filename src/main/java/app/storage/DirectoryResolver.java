/*
 * A single lookup from an album name to its directory File.
 */
package app.storage;

import java.io.File;

/**
 * Tells where the app keeps the media folder of a given name. The folder need not exist yet.
 */
public interface DirectoryResolver {

    File getAlbumDirectory(String albumName);
}
