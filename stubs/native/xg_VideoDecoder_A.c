/* Stand-in for the camera decoder library xg_VideoDecoder_A (config.video.core.VideoDecoder's natives): a frame of the camera stand-in names its picture (bytes 0-1 width, 2-3 height, little-endian; 4-6 red, green, blue) and comes out as a solid RGB 565 picture. */
#include <jni.h>

/* width, height and colour of a frame; 0 when the frame is too short or names no picture */
static int frame(JNIEnv *env, jbyteArray in, jint len, int *w, int *h, unsigned char rgb[3]) {
    unsigned char b[7];
    if (in == NULL || len < 7 || (*env)->GetArrayLength(env, in) < 7) {
        return 0;
    }
    (*env)->GetByteArrayRegion(env, in, 0, 7, (jbyte *) b);
    *w = b[0] | b[1] << 8;
    *h = b[2] | b[3] << 8;
    rgb[0] = b[4];
    rgb[1] = b[5];
    rgb[2] = b[6];
    return *w > 0 && *h > 0;
}

JNIEXPORT jint JNICALL Java_config_video_core_VideoDecoder_Sys_1H264Init(JNIEnv *env, jclass c) {
    return 1;
}

JNIEXPORT jint JNICALL Java_config_video_core_VideoDecoder_Sys_1H264Release(JNIEnv *env, jclass c) {
    return 1;
}

/* fills OutLen with the frame's width and height and returns it */
JNIEXPORT jintArray JNICALL Java_config_video_core_VideoDecoder_Sys_1H264DecodeWH(JNIEnv *env, jclass c,
        jbyteArray in, jint len, jintArray outLen) {
    int w, h;
    unsigned char rgb[3];
    if (outLen != NULL && (*env)->GetArrayLength(env, outLen) >= 2 && frame(env, in, len, &w, &h, rgb)) {
        jint wh[2] = {w, h};
        (*env)->SetIntArrayRegion(env, outLen, 0, 2, wh);
    }
    return outLen;
}

/* writes the picture into out (2 bytes a pixel, as much as fits) and returns its width, 0 for no picture */
JNIEXPORT jint JNICALL Java_config_video_core_VideoDecoder_Sys_1H264Decode(JNIEnv *env, jclass c,
        jbyteArray in, jint len, jbyteArray out) {
    int w, h, i, n;
    unsigned char rgb[3];
    jbyte *pixels;
    if (out == NULL || !frame(env, in, len, &w, &h, rgb)) {
        return 0;
    }
    n = (*env)->GetArrayLength(env, out) / 2;
    if (n > w * h) {
        n = w * h;
    }
    unsigned short p = (unsigned short) ((rgb[0] >> 3) << 11 | (rgb[1] >> 2) << 5 | rgb[2] >> 3);
    pixels = (*env)->GetByteArrayElements(env, out, NULL);
    for (i = 0; i < n; i++) {
        pixels[2 * i] = (jbyte) (p & 0xff);
        pixels[2 * i + 1] = (jbyte) (p >> 8);
    }
    (*env)->ReleaseByteArrayElements(env, out, pixels, 0);
    return w;
}
