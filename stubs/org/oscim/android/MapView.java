// Stand-in for the VTM (vector tile map) view org.oscim.android.MapView: a GLSurfaceView whose map
// object d keeps layers, position and markers as plain state. No GL thread is started and nothing
// is drawn.
package org.oscim.android;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.AssetLoader;
import com.HostView;

import java.io.IOException;
import java.io.InputStream;

public class MapView extends GLSurfaceView {

    /** OpenGL ES version the renderer asks for. */
    public static double c = 2.0;

    public final a d;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // As VTM's MapView does, assets (the render theme) are read through the app's AssetManager.
        final AssetManager assets = context.getAssets();
        AssetLoader.instance = new AssetLoader() {
            @Override
            public InputStream open(String name) throws IOException {
                return assets.open(name);
            }
        };
        d = new a(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        d.viewport.setScreenSize(w, h);
    }

    // No renderer is set, so the GL thread calls of GLSurfaceView are left out.
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        finishDrawing.run();
    }

    /** The map held by the view. */
    public static class a extends HostView {
        /** The view itself; runnables are posted to it. */
        public final MapView t;
        public final Animator animator;
        public final Animator p;

        a(MapView view) {
            t = view;
            animator = new Animator();
            p = animator;
        }

        /** Same as updateMap. */
        public void n(boolean redraw) {
            updateMap(redraw);
        }

        @Override
        public boolean post(Runnable action) {
            return t.post(action);
        }

        @Override
        public boolean postDelayed(Runnable action, long delayMillis) {
            return t.postDelayed(action, delayMillis);
        }
    }
}
