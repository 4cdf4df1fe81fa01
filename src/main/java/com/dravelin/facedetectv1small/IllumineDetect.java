/*
 * Wraps native illumination-detection calls behind Java methods that return -8 when no native
 * library loaded or a native call throws. The static block tries two libraries and drops load
 * failures without logging. One detect method takes a YUV buffer and passes the output arrays
 * straight through. Another takes an RGB buffer and turns the eye and mouth points into float
 * arrays before the native call.
 */
package com.dravelin.facedetectv1small;

@Deprecated
public class IllumineDetect
{
    private static final String TAG = "IllumineDetect";
    /**
     * Set to true if either library loads, so the native calls are tried whenever at least one is
     * present.
     */
    private static boolean isSoLoaded = false;

    static
    {
        try
        {
            System.loadLibrary("FaceDetect");
            isSoLoaded = true;
        }
        catch (Throwable tt)
        {
        }

        try
        {
            System.loadLibrary("FaceLiveDetect");
            isSoLoaded = true;
        }
        catch (Throwable tt)
        {

        }
    }

    /**
     * Integer eye coordinates plus a confidence that starts at 50 when it is not set.
     */
    public static class THIDEyePoint
    {
        public int xleft = 0;
        public int yleft = 0;
        public int xright = 0;
        public int yright = 0;
        public float confidence = 50.0f;
    }

    /**
     * Integer mouth position, which becomes a two-float array for the native call.
     */
    public static class THIDMouthPoint
    {
        public int x = 0;
        public int y = 0;
    }

    // 初始化光照检测算法SDK
    public int THIDInitIllumineDetect()
    {
        // -8 remains the result if the libraries are missing or the call throws.
        int ret = -8;
        if(isSoLoaded)
            try
            {
                ret = jniInitIllumineDetect();
            }
            catch (Throwable tt)
            {
                tt.printStackTrace();
                return ret;
            }
        return ret;
    }

    public int THIDIllumineDetect(byte[] srcyuvbuf, int image_width, int image_height, float[] offset_x, float[] offset_y,
                                  float[] undollight_x, float[] undollight_y)
    {
        // Nothing is checked here: the buffer, dimensions and output arrays go to native code as
        // they are.
        int ret = -8;
        if(isSoLoaded)
            try
            {
                ret = jniIllumineDetect(srcyuvbuf, image_width, image_height, offset_x, offset_y, undollight_x, undollight_y);
            }
            catch (Throwable tt)
            {
                tt.printStackTrace();
                return ret;
            }
        return ret;
    }

    public int THIDRGBPicIllumineDetect(byte[] srcRGBbuf, int image_width, int image_height, int format,
                                        THIDEyePoint eye_point, THIDMouthPoint mouth_point, float[] PicOffSet_x, float[] PicOffSet_y)
    {
        int ret = -8;
        // eye_point and mouth_point are dereferenced before the load check. A null point therefore
        // throws NullPointerException even when the libraries are missing. The int coordinates are
        // widened to float.
        float[] eye_pos = {eye_point.xleft, eye_point.yleft, eye_point.xright, eye_point.yright, eye_point.confidence};
        float[] mouth_pos = {mouth_point.x, mouth_point.y};

        if(isSoLoaded)
            try
            {
                ret = jniRGBPicIllumineDetect(srcRGBbuf, image_width, image_height, format, eye_pos, mouth_pos, PicOffSet_x, PicOffSet_y);
            }
            catch (Throwable tt)
            {
                tt.printStackTrace();
                return ret;
            }
        return ret;
    }

    // 反初始化光照检测算法SDK
    public int THIDUnInitIllumineDetect()
    {
        // Same -8 fallback as the other wrappers.
        int ret = -8;
        if(isSoLoaded)
            try
            {
                ret = jniUnInitIllumineDetect();
            }
            catch (Throwable tt)
            {
                tt.printStackTrace();
                return ret;
            }
        return ret;
    }

    native private int jniInitIllumineDetect();

    /**
     * Offsets are returned through the caller-supplied float arrays.
     */
    native private int jniIllumineDetect(byte[] srcyuvbuf, int image_width, int image_height, float[] offset_x, float[] offset_y,
                                         float[] undollight_x, float[] undollight_y);

    native private int jniRGBPicIllumineDetect(byte[] srcRGBbuf, int image_width, int image_height, int format, float[] eye_point,
                                               float[] mouth_point, float[] PicOffSet_x, float[] PicOffSet_y);

    native private int jniUnInitIllumineDetect();
}
