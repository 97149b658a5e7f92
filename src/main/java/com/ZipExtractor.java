/*
 * Extracts a map archive into a folder under MapManager's base directory, named after the map with
 * a "-gh" suffix, and replaces any earlier folder of that name. Entries are flattened to their
 * file names and streamed out one at a time, with a notification call for each. The class also
 * offers a 30-second recency check and a depth-first delete, which unzip uses to clear the old
 * folder.
 */
package com;

import android.content.Context;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {

    public void unzip(Context ctx, String zipFilePath, String name, Placeholder placeholder) throws IOException {
		String filename;
		ZipEntry ze;

		File dirFile;

		dirFile = new File(MapManager.getInstance().baseDir, name + "-gh");
		File zipFileDir = new File(dirFile.getAbsolutePath());
		// The old folder is removed first so that files from an earlier archive do not mix with
		// the new ones.
		if (zipFileDir.exists())
			deleteRecursively(zipFileDir);
		// mkdir creates only the last level, so the base directory must already exist.
		if (!zipFileDir.exists())
			zipFileDir.mkdir();

		ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFilePath));
		try {
			while((ze = zis.getNextEntry()) != null) {
                ze.getSize();

                // The full map name keys the notification MapUnzipper looks for; the notification
                // shows the name without its continent prefix.
				MapEntity.notifyUnzipping(ctx, name);

                // Only the entry's file name is used, so all files land directly in the target folder.
                filename = new File(ze.getName()).getName();

				// Example: entry "maps/area/nodes" is written to <name>-gh/nodes, so two entries
				// with the same file name overwrite each other.
				String destPath = dirFile.getAbsolutePath() + File.separator + filename;
                if(!ze.isDirectory()) {

                    ctx.getString(R.string.unzipping);

                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destPath));
                    try {
                        byte[] b = new byte[8 * 1024];
                        int read;
                        // read returns -1 at the end of the current entry, not at the end of the
                        // whole archive.
                        while ((read = zis.read(b)) != -1) {
                            bos.write(b, 0, read);
                        }
                    } finally {
                        DeviceUtils.closeQuietly(bos);
                    }
                }
                else{
                    File destFile = new File(destPath);
                    // Directory entries also lose their path and become a folder named after their
                    // last segment.
                    destFile.mkdir();
                }

                // Closing the entry moves the stream on, ready for the next getNextEntry call.
                zis.closeEntry();
            }
		} finally {
			DeviceUtils.closeQuietly(zis);
		}
    }

    public static boolean isRecent(long appTime) {
        long localTime = System.currentTimeMillis();

        // Returns true when appTime is at most 30,000 ms (30 s) before now. A time 45,000 ms old
        // gives false, and a future time gives true because the difference is negative.
        return localTime - appTime <= 30000;
    }

	public void deleteRecursively(File fileOrDirectory) {

		if (fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
			// Children are deleted first, because File.delete succeeds on a directory only when it
			// is empty.
			for (File child : fileOrDirectory.listFiles())
				deleteRecursively(child);
		}
		try {
			fileOrDirectory.delete();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
