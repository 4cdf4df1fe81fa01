// Stand-in for the face liveness SDK (com.dravelin.FaceSDK): liveness detection is a device; every call succeeds, and a frame's result is whatever a test set with setProcessResult (none set: the frame is not processed, -1).
package com.dravelin.FaceSDK;

public class FaceLiveDetect {
    private static volatile int[] processResult;

    /** Test hook: the values a processed frame writes into the caller's result array. */
    public static void setProcessResult(int[] result) {
        processResult = result == null ? null : result.clone();
    }

    public static int THIDInitLiveDetect(int channels, int maxEyeDis, int[] initParams) {
        return 0;
    }

    public static int THIDInitLiveDetectChannel(int channel, int[] initParams) {
        return 0;
    }

    public static int THIDSetMethod(int channel, int[] config, int length) {
        return 0;
    }

    public static int THIDUninitLiveDetect() {
        return 0;
    }

    public static int THIDLiveDetectProcess(byte[] src, int[] result) {
        return copyResult(result);
    }

    public static int jniLiveDetectProcess(byte[] raw, int[] out) {
        return copyResult(out);
    }

    private static int copyResult(int[] into) {
        int[] r = processResult;
        if (r == null) return -1;
        System.arraycopy(r, 0, into, 0, Math.min(r.length, into.length));
        return 0;
    }
}
