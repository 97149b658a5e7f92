/*
 * Entry point for platform-specific bitmap decoding and factory creation. The static helpers
 * forward to the abstract methods of the single instance, which must be assigned before any of
 * them is called. It also resolves resource names to files or asset paths and derives a display
 * scale from baseDpi and userScaleFactor.
 */
package com;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class MapFactory {

  public static final Logger3 log = LoggerFactory.getLogger(MapFactory.class);

  public static MapFactory instance;

  public static float baseDpi = 160.0f;
  public static int retryLimit = 5;
  public static float textScale = 1.0f;
  public static float userScaleFactor = 1.0f;

  /**
   * A resName starting with the separator is taken as an absolute path and dir is ignored. resName
   * must be non-empty because its first character is read.
   */
  public static File fileFor(String dir, String resName) {
    return (resName.charAt(0) == File.separatorChar
        ? new File(resName)
        : new File(dir, resName));
  }

  public static Anchor decodeBitmap(String dir, String resName, int width, int height, int unused) throws IOException {
    return instance.decodeFileScaled(dir, resName, width, height, unused);
  }

  /**
   * With baseDpi 240 and userScaleFactor 1.0 this gives 240 / 160 * 1.0 = 1.5; at the default 160
   * it equals userScaleFactor.
   */
  public static float getScaleFactor() {
    return baseDpi / 160.0f * userScaleFactor;
  }

  /**
   * Joins dir and resName with the separator, for example "maps" and "a.png" become "maps/a.png"
   * on '/'. A null or empty dir leaves resName as is. The path is opened through
   * AssetLoader.instance, which must already be set.
   */
  public static InputStream openResource(String dir, String resName) throws IOException {
    String path = StringBuilders.appendTwoStrings(new StringBuilder(),
        (((dir != null) && (dir.length() != 0))
            ? StringBuilders.newBuilderWith(dir).append(File.separatorChar).toString()
            : ""),
        resName);
    return AssetLoader.instance.open(path);
  }

  /**
   * If the file is missing and resName starts with the separator, it is retried relative to dir
   * with that separator dropped. For example, dir "/data" and resName "/x.map" tries "/x.map"
   * first, then "/data/x.map". A missing, non-regular or unreadable file yields null rather than
   * an exception, so callers must check for null.
   */
  public static InputStream openFile(String dir, String resName) throws IOException {
    File file = fileFor(dir, resName);
    if (!file.exists()) {
      if ((resName.length() > 0) && (resName.charAt(0) == File.separatorChar)) {
        file = fileFor(dir, resName.substring(1));
      }

      if (!file.exists()) {
        file = null;
      }
    } else if (!file.isFile() || !file.canRead()) {
      file = null;
    }
    return file != null ? new FileInputStream(file) : null;
  }

  public abstract Anchor decodeStream(InputStream inputStream, int available, int scale, int unuse) throws IOException;

  public abstract Anchor decodeStreamScaled(InputStream inputStream, int available, int scale, int use) throws IOException;

  public abstract Anchor decodeFileScaled(String dir, String resName, int scale, int size, int unuse) throws IOException;

  public static Anchor newBitmap(int width, int height, int use) {
    return instance.createBitmap(width, height, use);
  }

  public abstract Anchor createBitmap(int use, int unuse, int unuse1);

  public static LabelCanvas getCanvasFactory() {
    return instance.createCanvasFactoryImpl();
  }

  public static PaintInterface getResourceFactory() {
    return instance.createResourceFactoryImpl();
  }

  public abstract LabelCanvas createCanvasFactoryImpl();

  public abstract PaintInterface createResourceFactoryImpl();
}
