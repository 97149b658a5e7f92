// Stand-in for the Umeng analytics SDK class UMLogUtils: returns the URL unchanged.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String url) {
        return url;
    }
}
