/*
 * Wraps three native blur-detection calls (init, detect, uninit) in Java methods that return -8
 * when no native library loaded or when a native call throws. The static block tries two
 * libraries, and the shared flag lets calls through if either one loads. THIDBlurDect checks the
 * image size and flattens the eye points into a float array before the native call.
 */
package com.dravelin.facedetectv1small;

@Deprecated
public class BlurDetect
{
    private static final String TAG = "BlurDetect";
    /**
     * Set to true if either library loads, so it does not show which library holds these native
     * methods.
     */
    private static boolean isSoLoaded = false;
    
    static
    {
        try
        {
            // Each library gets its own try block, so if one fails to load the other is still
            // attempted.
            System.loadLibrary("FaceDetect");
            isSoLoaded = true;
        }
        catch (Throwable tt)
        {
            tt.printStackTrace();
        }

        try
        {
            System.loadLibrary("FaceLiveDetect");
            isSoLoaded = true;
        }
        catch (Throwable tt)
        {
            tt.printStackTrace();
        }
    }

    // 初始化模糊检测算法
    public int THIDInitBlurDectSDK()
    {
        // -8 is returned unchanged when the libraries are missing or the native call throws.
        int ret = -8;
        if(isSoLoaded)
            try
            {
                ret = jniInitBlurSDK();
            }
            catch (Throwable tt)
            {
                tt.printStackTrace();
                return ret;
            }
        return ret;
    }

    // 对人脸进行模糊检测
    public int THIDBlurDect(byte[] data, int image_width, int image_height, EyeLocate.THIDEyePointF eye_point, float[] global_result, float[] local_result)
    {
        // Eye data is packed in the order xleft, yleft, xright, yright, confidence.
        float[] eye_point_param = new float[5];
        // Non-positive dimensions are rejected with -99 before any native call.
        if(image_width <= 0 || image_height <= 0)
            return -99;
        if(eye_point != null)
        {
            eye_point_param[0] = eye_point.xleft;
            eye_point_param[1] = eye_point.yleft;
            eye_point_param[2] = eye_point.xright;
            eye_point_param[3] = eye_point.yright;
            eye_point_param[4] = eye_point.confidence;
        }
        else
        {
            // With no eye points, only images up to 256 on each side go through, with a null
            // array. For example, 256x200 is passed on and 257x100 returns -99.
            if((image_width > 256) || (image_height > 256))
                return -99;
            eye_point_param = null;
        }
        int ret = -8;
        if(isSoLoaded)
            try
            {
                ret = jniBlurDect(data, image_width, image_height, eye_point_param, global_result, local_result);
            }
            catch (Throwable tt)
            {
                tt.printStackTrace();
                return ret;
            }
        return ret;
    }

    // 反初始化模糊检测算法
    public int THIDUnInitBlurDectSDK()
    {
        // Same -8 fallback as the init call.
        int ret = -8;
        if(isSoLoaded)
            try
            {
                ret = jniUnInitBlurSDK();
            }
            catch (Throwable tt)
            {
                tt.printStackTrace();
                return ret;
            }
        return ret;
    }

    native private int jniInitBlurSDK();
    native private int jniBlurDect(byte[] image_yuv, int image_width, int image_height, float[] eye_point, float[] global_result, float[] local_result);
    native private int jniUnInitBlurSDK();
}
