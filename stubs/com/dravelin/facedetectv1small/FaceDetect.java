// Stand-in for the face SDK's detector (com.dravelin.facedetectv1small): finding faces is a device job, so no face is found. Grey conversion and brightness are computed.
package com.dravelin.facedetectv1small;

import android.graphics.Rect;

public class FaceDetect {
    public int THIDInitFaceDetect() {
        return 0;
    }

    /** faceNum[0] gives the room in out on entry and the number of faces found on return. */
    public int THIDFaceDetectVer(int mode, byte[] img, int width, int height, Rect roi, int minFace, int stride,
                                 THIDFaceRect[] out, int[] faceNum) {
        faceNum[0] = 0;
        return 0;
    }

    /** 4-byte RGBA pixels to one grey byte each; a null source leaves dst as it is. */
    public void ARGBtoGray(byte[] src, byte[] dst, int width, int height) {
        if (src == null || dst == null) return;
        int n = Math.min(width * height, Math.min(dst.length, src.length / 4));
        for (int i = 0; i < n; i++) {
            int r = src[i * 4] & 0xff, g = src[i * 4 + 1] & 0xff, b = src[i * 4 + 2] & 0xff;
            dst[i] = (byte) ((77 * r + 150 * g + 29 * b) >> 8);
        }
    }

    /** Mean grey value inside rect {left, top, right, bottom}, clamped to the image; 0 for an empty box. */
    public int THIDGetFaceQualityFast(byte[] gray, int[] rect, THIDFaceQualityScore score, int width, int height) {
        int l = Math.max(0, rect[0]), t = Math.max(0, rect[1]);
        int r = Math.min(width, rect[2]), b = Math.min(height, rect[3]);
        long sum = 0;
        int count = 0;
        for (int y = t; y < b; y++) {
            for (int x = l; x < r; x++) {
                sum += gray[y * width + x] & 0xff;
                count++;
            }
        }
        score.brightMean = count == 0 ? 0 : (float) sum / count;
        return 0;
    }

    public static class THIDFaceRect {
        public int left, top, right, bottom;
        public float confidence;
    }

    public static class THIDFaceQualityScore {
        public float brightMean;
    }
}
