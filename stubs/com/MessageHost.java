// Stand-in for a library internal, only the members the decompiled islands call.
package com;

import android.os.Handler;

public class MessageHost {
    public Handler handler;
}
