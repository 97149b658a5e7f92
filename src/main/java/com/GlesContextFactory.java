/*
 * Creates OpenGL ES contexts for a GLSurfaceView, requesting the client version held in MapView.c.
 * createContext logs, drains pending EGL errors, builds the attribute list and creates the
 * context, then checks errors again. If that check fails or the context is null while the version
 * is above 2, it overwrites the shared MapView.c with 2 and calls itself again, so later contexts
 * also ask for version 2. destroyContext releases the given context.
 */
package com;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import org.oscim.android.MapView;

public class GlesContextFactory implements GLSurfaceView.EGLContextFactory {
    public static final Logger log;
    static {
        log = LoggerFactory.getLogger(GlesContextFactory.class);
    }

    /**
     * Reads eglGetError until it reports EGL_SUCCESS, logging every pending code, and returns
     * false if at least one error was present.
     */
    public static boolean checkEglError(String prompt, EGL10 egl) {
        int error;
        boolean success = true;
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            log.error(String.format(
                    "%s: EGL error: 0x%x",
                    prompt, Integer.valueOf(error)));
            success = false;
        }
        return success;
    }

    @Override
    public javax.microedition.khronos.egl.EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
        EGLContext context;
        log.info(StringBuilders.newBuilderWith("creating OpenGL ES ")
                .append(MapView.c)
                .append(" context")
                .toString());
        // Draining first keeps errors left over from earlier EGL calls from being blamed on
        // eglCreateContext.
        checkEglError("Before eglCreateContext "
                + MapView.c, egl);

        // EGL attribute lists are key/value pairs ended by EGL_NONE; the version is cast to int,
        // so 3.0 asks for client version 3.
        int[] rnd = { EGL14.EGL_CONTEXT_CLIENT_VERSION, (int) MapView.c,
                EGL10.EGL_NONE };

        context = egl.eglCreateContext(display, eglConfig,
                EGL10.EGL_NO_CONTEXT, rnd);
        // retry with GLES 2 when a newer context could not be created
        if ((!checkEglError(StringBuilders.newBuilderWith("After eglCreateContext ")
                .append(MapView.c).toString(), egl) || (context == null))
                && (MapView.c > 2.0d)) {
            log.warn("Falling back to GLES 2");
            // Since 2 is not greater than 2.0, the recursive call cannot fall back again and
            // returns whatever context it gets, even null.
            MapView.c = 2;
            return createContext(egl, display, eglConfig);
        }

        log.info(StringBuilders.newBuilderWith("Returning a GLES ")
                .append(MapView.c).append(" context").toString());

        return context;
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
}
