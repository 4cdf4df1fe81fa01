/*
 * Decodes a captured photo within a pixel budget, then turns and crops it with
 * Bitmap.createBitmap. It writes the result as a JPEG under a name that FileUtils maps to a file.
 * Callers chain compressToResolution, rotate, crop1, rotate2 and writeBitmapToFile in that order;
 * each step returns the bitmap the next one takes.
 */
package com.ixlerix.eid.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Picture steps of the ID card capture: the camera's picture is turned upright (rotate), cut to the
 * card frame of the camera screen (crop1), and turned to lie landscape like a card (rotate2).
 */
public class BitmapUtils {

    /** ID card width to height (85.6 mm x 54 mm). */
    private static final float CARD_RATIO = 85.6f / 54f;
    /** Share of the picture's width that the camera screen's card frame takes. */
    private static final float FRAME_WIDTH = 0.9f;

    /** Decodes the picture, scaled down by powers of two to at most maxPixels pixels. */
    public static Bitmap compressToResolution(File file, long maxPixels) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // The first decode read only the size. The sample then doubles until the scaled size fits.
        // For example, a 4000x3000 picture with maxPixels of 2,000,000 needs sample 4 (1000x750),
        // because sample 2 still leaves 3,000,000 pixels.
        while ((long) (options.outWidth / sample) * (options.outHeight / sample) > maxPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // decodeFile returns null when the file is missing or is not a decodable image, and that
        // case becomes an exception here.
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture: " + file);
        }
        return bitmap;
    }

    /** The camera's landscape picture turned a quarter clockwise, upright like the screen. */
    public static Bitmap rotate(Bitmap bitmap) {
        return rotate(bitmap, 90);
    }

    /** An upright (portrait) picture turned a quarter anticlockwise to lie landscape; a landscape one stays. */
    public static Bitmap rotate2(Bitmap bitmap) {
        return bitmap.getHeight() > bitmap.getWidth() ? rotate(bitmap, -90) : bitmap;
    }

    /** The card frame in the middle of the upright picture: an upright card, 90 % of the width. */
    public static Bitmap crop1(Bitmap bitmap) {
        int width = Math.round(bitmap.getWidth() * FRAME_WIDTH);
        // On a 1080x1920 picture, the width is 972 and the height is round(972*1.585) = 1541, cut
        // from x 54, y 189. The height is capped at the picture's own height.
        int height = Math.min(bitmap.getHeight(), Math.round(width * CARD_RATIO));
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    /** Writes the picture as a JPEG to the check's file of that name (FileUtils) and returns it. */
    public static File writeBitmapToFile(Bitmap bitmap, String name) {
        File file = FileUtils.createImageFile(name);
        try (OutputStream out = new FileOutputStream(file)) {
            // Try-with-resources closes the stream even when compress fails. An IOException from
            // opening or closing the stream is rethrown unchecked.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        return file;
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The filter flag smooths the turned pixels. A quarter turn gives a bitmap with width and
        // height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
