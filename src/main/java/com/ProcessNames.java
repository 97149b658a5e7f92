/*
 * Finds the current process name by reading the first line of /proc/<pid>/cmdline, caching the pid
 * and the name statically. If reading fails, the name stays null, so the next call tries again.
 */
package com;

import android.os.StrictMode;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

public class ProcessNames {
	public static int cachedPid;
	public static String cachedProcessName;

	@Nullable
	public static String getProcessName() {
		if (cachedProcessName == null) {
			int pid = cachedPid;
			if (pid == 0) {
				cachedPid = pid = android.os.Process.myPid();
			}
			if (pid > 0) {
				BufferedReader reader = null;
				try {
					try {
						String path = new StringBuilder(25).append("/proc/").append(pid).append("/cmdline").toString();
						// Disk reads are allowed only while the file is opened; the previous
						// thread policy is restored even if opening throws.
						StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
						try {
							reader = new BufferedReader(new FileReader(path));
						} finally {
							StrictMode.setThreadPolicy(threadPolicy);
						}
						// An empty file gives a null line and a NullPointerException, which the
						// outer handler rethrows after closing the reader.
						String processName = Objects.requireNonNull(reader.readLine(), "null reference").trim();
						if (reader != null) {
							try {
								reader.close();
							} catch (IOException ignored) {
							}
						}
						cachedProcessName = processName;
					} catch (IOException ignored) {
						if (reader != null) {
							try {
								reader.close();
							} catch (IOException ignored2) {
							}
						}
					}
				} catch (Throwable th) {
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException ignored3) {
						}
					}
					throw th;
				}
			}
		}
		return cachedProcessName;
	}
}
