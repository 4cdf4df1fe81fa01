/*
 * Gives each SurfaceView its own holder, the Screen, backed by a bitmap. When the view is
 * attached, a pre-draw listener waits for the first pass in which the view has a size. It then
 * makes the bitmap at that size and tells every added callback, first surfaceCreated and then
 * surfaceChanged. Code that locks the holder's canvas draws straight into that bitmap, and
 * middle() reads a pixel back. Before that first sized pass, lockCanvas returns null and the
 * surface is not valid.
 */
package com.ixlerix.clientapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The screen's part for a SurfaceView, which Robolectric leaves without a surface: once the view
 * is laid out its surface is made (a bitmap of the view's size; surfaceCreated, then
 * surfaceChanged), as a device makes it before the first draw. Tests read the drawn pixels.
 * Use with @GraphicsMode(NATIVE), so that drawing into the bitmap draws.
 */
@Implements(SurfaceView.class)
public class ShadowScreenSurfaceView extends ShadowSurfaceView {

    @RealObject
    private SurfaceView view;
    /**
     * One Screen per view, made along with the shadow, so every getHolder call returns the same
     * object and callbacks added through it land in its set.
     */
    private final Screen screen = new Screen();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return screen;
    }

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Passes with a zero size keep waiting; the first pass with a size removes the
                // listener, so the surface is made only once.
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    screen.create(view.getWidth(), view.getHeight());
                }
                // Always true, so the draw is never cancelled.
                return true;
            }
        });
    }

    /** The surface of a view, in its holder's role. */
    public static final class Screen implements SurfaceHolder {
        /**
         * Copy-on-write, so a callback may add or remove callbacks while create() walks the set.
         */
        private final Set<Callback> callbacks = new CopyOnWriteArraySet<>();
        /**
         * volatile, so a thread other than the one that ran create() sees the new bitmap.
         */
        private volatile Bitmap bitmap;
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                // Valid exactly when the bitmap exists, that is, after create().
                return bitmap != null;
            }

            @Override
            public void release() {
            }
        };

        void create(int width, int height) {
            // A new bitmap on each call; a second create() would replace what had been drawn so
            // far.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (Callback callback : callbacks) {
                callback.surfaceCreated(this);
                // RGBA_8888 is reported, matching the bitmap's 32-bit format.
                callback.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
            }
        }

        public boolean isCreated() {
            return bitmap != null;
        }

        /** The colour (0xRRGGBB) drawn in the middle of the surface. */
        public int middle() {
            // The alpha byte is masked off, e.g. an opaque red pixel 0xFFFF0000 reads as 0xFF0000;
            // before the surface is made, bitmap is null and this throws.
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xffffff;
        }

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public boolean isCreating() {
            // Creation happens in one step inside create(), so it is never reported as in
            // progress.
            return false;
        }

        /**
         * These settings are ignored: the bitmap's size and format come only from the view's
         * laid-out size.
         */
        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // Each lock gives a new canvas on the same bitmap, so drawing persists across locks;
            // the dirty rect is ignored.
            return bitmap == null ? null : new Canvas(bitmap);
        }

        /**
         * There is nothing to post, since what was drawn is already in the bitmap.
         */
        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public Rect getSurfaceFrame() {
            // An empty rect until the surface is made.
            return bitmap == null ? new Rect() : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        @Override
        public Surface getSurface() {
            return surface;
        }
    }
}
