// Stand-in for the face SDK's USB camera input (com.dravelin.matching): no native library is loaded (isSoLoaded false); the NV21-to-RGBA conversion is done in Java.
package com.dravelin.matching;

public class UvcInputAPI {
    public static boolean isSoLoaded = false;

    /** NV21 (w x h) to RGBA bytes, 4 per pixel. */
    public static void UVCYuvtoRgb(int width, int height, byte[] yuv, byte[] rgb) {
        int frame = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int y = (yuv[j * width + i] & 0xff) - 16;
                int uv = frame + (j >> 1) * width + (i & ~1);
                int v = (yuv[uv] & 0xff) - 128, u = (yuv[uv + 1] & 0xff) - 128;
                int o = (j * width + i) * 4;
                rgb[o] = clamp(1.164f * y + 1.596f * v);
                rgb[o + 1] = clamp(1.164f * y - 0.813f * v - 0.391f * u);
                rgb[o + 2] = clamp(1.164f * y + 2.018f * u);
                rgb[o + 3] = (byte) 0xff;
            }
        }
    }

    private static byte clamp(float c) {
        return (byte) Math.max(0, Math.min(255, Math.round(c)));
    }
}
