/*
 * One static helper; it keeps no state.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers of the car map.
 */
public class BItmapUtils {

    /** The picture turned clockwise by the given degrees about its centre (a car icon turned to its heading). */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        // Rotating about the centre keeps the icon in place. For angles that are not multiples of
        // 90 the result grows to the rotated bounding box: a 100x100 icon at 45 degrees becomes
        // about 142x142. filter true smooths the edges.
        matrix.postRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
