/*
 * Copies an InputStream to a file through a 64 KiB buffer borrowed from the array pool, and
 * returns true only if the whole copy and the first close succeed.
 */
package com;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapStreamWriter implements Codec {
  public final ImageArrayPool pool;

  public BitmapStreamWriter(ImageArrayPool pool) {
    this.pool = pool;
  }

  @Override
  public boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
    InputStream stream = (InputStream) data;
    // The buffer goes back to the pool in the finally block, so it is returned on success and on
    // failure alike.
    byte[] buffer = pool.get(65536, byte[].class);

    boolean success = false;
    OutputStream os = null;
    try {
      os = new FileOutputStream(file);
      int read;
      while ((read = stream.read(buffer)) != -1) {
        os.write(buffer, 0, read);
      }
      // A failing close here counts as failure. The close in finally covers the paths where an
      // exception skipped this one.
      os.close();

      success = true;
    } catch (IOException e) {
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          // Do nothing.
        }
      }

      pool.put(buffer);
    }
    return success;
  }
}
