/*
 * Holds a shared instance with an enabled flag, a descriptor count, and the /proc/self/fd
 * directory.
 */
package com;

import java.io.File;

public final class FileDescriptorCache {
  public volatile boolean enabled = true;
  public volatile int fdCount;

  public static volatile FileDescriptorCache instance;

  public static final File PROC_FD_DIR = new File("/proc/self/fd");
}
