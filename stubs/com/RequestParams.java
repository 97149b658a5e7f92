// Stand-in for an HTTP library internal, only the members the decompiled islands call.
package com;

import java.util.Map;

public interface RequestParams {
    String url = null;
    Map<String, String> headers = null;
    byte[] body = null;
    int timeout = 0;
}
