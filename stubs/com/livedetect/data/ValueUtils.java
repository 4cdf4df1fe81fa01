// Stand-in for the face SDK's tuning values (com.livedetect.data): fixed defaults for frame counts and brightness thresholds.
package com.livedetect.data;

public class ValueUtils {

    public static int getProcessMaxFrames() {
        return 100;
    }

    public static int getMaxEyeDis() {
        return 80;
    }

    public static int getCurProcessMaxNum() {
        return 1;
    }

    public static int getFrameScale() {
        return 1;
    }

    public static int getActiveMovementScale() {
        return 10;
    }

    public static int getUnActiveMovementScale() {
        return 5;
    }

    /** Frames in a row without a face before the no-face callback. */
    public static int getNoFaceNum() {
        return 10;
    }

    public static int getMultiFaceNum() {
        return 10;
    }

    /** Good guide frames in a row needed to pass the quality check. */
    public static int getThresholdFacesNum() {
        return 3;
    }

    public static float getThresholdBrightMeanMin() {
        return 70f;
    }

    public static float getThresholdBrightMeanMax() {
        return 200f;
    }

    public static float getThresholdUnderExposure() {
        return 0.5f;
    }

    public static float getThresholdOverExposure() {
        return 0.5f;
    }

    public static boolean isNoFaceInterrupted() {
        return true;
    }

    public static boolean isMultiFaceInterrupted() {
        return true;
    }

    public static boolean isCuttable() {
        return true;
    }

    public static boolean isDebug() {
        return false;
    }
}
