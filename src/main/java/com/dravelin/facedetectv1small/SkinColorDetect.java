/*
 * Wraps native skin-colour detection in Java methods that return -8 on rejected input, on missing
 * native libraries or when a native call throws. The static block tries two libraries and drops
 * load failures without logging. Init needs a non-empty model path. Detect checks its inputs,
 * packs the face rectangle into five floats and writes at least 100 result values into the
 * caller's array.
 */
package com.dravelin.facedetectv1small;

@Deprecated
public class SkinColorDetect
{
    private static final String TAG = "SkinColorDetect";

    /**
     * Set to true if either library loads.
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

    // 采用BGR格式保存图像信息，opencv默认使用BGR
    public static final int IMAGE_FORMAT_BGR = 0;
    // 采用RGB格式保存图像信息，android默认使用RGB
    public static final int IMAGE_FORMAT_RGB = 1;
    // 采用YUV420SP格式保存图像信息，这里YUV采用NV21方式
    public static final int IMAGE_FORMAT_YUV420SP = 2;
    // 采用BGR格式，且BGR方式对图像做过上下翻转，处理之前的图像和处理之后的图像方向是一致的。
    public static final int IMAGE_FORMAT_BGR_VERTICAL_FLIP = 3;
    // 采用RGB格式，且RGB方式对图像做过上下翻转，处理之前的图像和处理之后的图像方向是一致的。
    public static final int IMAGE_FORMAT_RGB_VERTICAL_FLIP = 4;
    // 该函数用来初始化活体检测SDK中肤色检测模块，
    // szPathModel表示肤色模块数据文件存放路径。
    public int THIDInitSkinColorDectSDK(String szPathModel)
    {
        int ret = -8;
        // An empty path returns -8 without a native call. A null path throws NullPointerException
        // from isEmpty.
        if (szPathModel.isEmpty())
            return ret;
        if(isSoLoaded)
            try
            {
                ret = jniInitSkinColorDetect(szPathModel);
            }
            catch (Throwable tt)
            {
                tt.printStackTrace();
                return ret;
            }
        return ret;
    }

    // 该函数用来进行肤色检测，
    // 输入：    picdata          图像数据，格式由format指定
    //          rect,            人脸检测框的左上角及右下角的坐标，confidence尺度大小。
    // 输出：    result           颜色检测结果，长度至少为100
    public int THIDSkinColorDetect(byte[] picdata, FaceDetect.THIDFaceRect rect, int image_width, int image_height, int format, float[] result)
    {
        // Every rejected input gives -8, the same code as a missing library, so callers cannot
        // tell the two apart.
        if (picdata == null || rect == null || image_width <= 0 || image_height <= 0 || result == null || result.length < 100)
            return -8;
        // Rectangle order for the native side: left, top, right, bottom, confidence.
        float[] temprect = new float[5] ;
        temprect[0] = rect.left;
        temprect[1] = rect.top;
        temprect[2] = rect.right;
        temprect[3] = rect.bottom;
        temprect[4] = rect.confidence;

        int ret = -8;
        if(isSoLoaded)
            try
            {
                ret = jniSkinColorDetect(picdata, temprect, image_width, image_height, format, result);
            }
            catch (Throwable tt)
            {
                tt.printStackTrace();
                return ret;
            }
        return ret;
    }

    // 该函数用来反初始化肤色检测SDK
    public int THIDUnInitSkinColorDectSDK()
    {
        // -8 is returned if the libraries are missing or the call throws.
        int ret = -8;
        if(isSoLoaded)
            try
            {
                ret = jniUninitSkinColorDetect();
            }
            catch (Throwable tt)
            {
                tt.printStackTrace();
                return ret;
            }
        return ret;
    }

    native private int jniInitSkinColorDetect(String szPathModel);
    /**
     * The format argument is one of the IMAGE_FORMAT constants above, passed through unchecked.
     */
    native private int jniSkinColorDetect(byte[] picdata, float[] rect, int image_width, int image_height, int format, float[] result);
    native private int jniUninitSkinColorDetect();
}
