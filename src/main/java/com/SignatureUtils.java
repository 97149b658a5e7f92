/*
 * Computes a SHA-1 digest of a package's signing certificate. The package is looked up through the
 * context held by AppOpsProvider.
 */
package com;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtils {
  @Deprecated
  @Nullable
  public static byte[] getSignatureSha1(@NonNull Context context, @NonNull String packageName)
      throws PackageManager.NameNotFoundException {
    PackageInfo packageInfo =
        AppOpsProvider.getInstance(context)
            .context
            .getPackageManager()
            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    // A missing signature array, or one with more than one entry, gives null rather than a digest.
    if (packageInfo.signatures == null || packageInfo.signatures.length != 1) {
      // Require exactly one signature.
      return null;
    }

    // A null digest object means both attempts in getMessageDigest failed, so the method returns
    // null.
    MessageDigest messageDigest = getMessageDigest("SHA1");
    if (messageDigest != null) {
      return messageDigest.digest(packageInfo.signatures[0].toByteArray());
    }
    return null;
  }

  @Nullable
  public static MessageDigest getMessageDigest(@NonNull String algorithm) {
    // Asks for the algorithm twice. A NoSuchAlgorithmException is ignored on each try, and null is
    // returned only if neither attempt produces an instance.
    for (int i = 0; i < 2; i++) {
      try {
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        if (messageDigest != null) {
            return messageDigest;
        }
      } catch (NoSuchAlgorithmException e) {
      }
    }
    return null;
  }
}
