// Stand-in for a Lottie internal (animation library) under the name the decompiled islands use: only the members they call.
package com;

import java.util.HashSet;
import java.util.Set;

public class DefaultLogger extends Logger {
    public static final Set<String> loggedMessages = new HashSet<>();
}
