/*
 * Runs live-face detection on camera frames through the native FaceLiveDetect engine, using worker
 * threads. liveDetectInit sizes two frame buffers and sets up the native engine and channel; it
 * must run before liveDetecting. Each liveDetecting call reports the status left by the previous
 * frame's threads, copies the new frame into the next buffer and starts up to two
 * FaceDetectThreads. One thread fills the caller's face rectangles; the other updates the liveness
 * status fields. Those fields are written by the threads and read only after waitThreadDone joins
 * them. liveDetectResetMethod clears the pass flag and changes the movement type, and
 * liveDetectUninit joins the threads before releasing the engine.
 */
package com.dravelin.facelivedetection.api;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;

import com.dravelin.FaceSDK.FaceLiveDetect;
import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.LiveDetect;

import java.nio.ByteBuffer;

public class FaceLiveDetectWrapper
{
    private final String TAG = "FaceLiveDetectSDK";

    /**
     * Filled by liveDetecting with the status from the previous frame's threads, not the frame
     * just passed in.
     */
    public static class RetValueFromAlgo
    {
        public boolean isLiveCheckPassed;
        public int statusSkinColor;
        public int statusSign;
        public LiveDetect.THIDMovementLiveState movementLiveState;
        public int faceNum;
        public int statusSign3D;
    }

    /**
     * The defaults match the fallback values in liveDetectInit's initParams.
     */
    public static class LiveDetectParamStruct
    {
        public int imageWidth;
        public int imageHeight;
        public int MaxEyeDis;
        public int ProcessMaxFrames;
        public LiveDetectParamStruct()
        {
            imageWidth = 640;
            imageHeight = 480;
            MaxEyeDis = 80;
            ProcessMaxFrames = 100;
        }
    }

    /**
     * Status texts indexed by showStatusTextInfo; any index outside 0..12 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] noteInfos_CN =
            { "\u8bf7\u9760\u8fd1", "\u8bf7\u8fdc\u79bb", "\u68c0\u6d4b\u901a\u8fc7", "\u68c0\u6d4b\u672a\u901a\u8fc7",
                    "\u68c0\u6d4b\u5f02\u5e38", "\u65e0\u4eba\u8138", "\u65e0\u773c\u775b", "\u8bf7\u70b9\u5934",
                    "\u591a\u4eba\u8138", "\u8bf7\u6447\u5934", "\u8bf7\u51dd\u89c6\u5c4f\u5e55",
                    "3D\u68c0\u6d4b\u901a\u8fc7", "3D\u68c0\u6d4b\u5f02\u5e38" };
    /**
     * The width is also used to mirror face x coordinates in FaceCheckfromSDK.
     */
    private int prevLastWidth_ = 0, prevLastHeight_ = 0; // 上一次调用者传下来的图像宽度
    /**
     * Two frame buffers that alternate by frame count, so one thread can read the previous frame
     * while the new one is copied in.
     */
    private byte[] grayBuff_1 = null, grayBuff_2 = null;
    /**
     * The byte size of one YUV420 frame, width*height*3/2. For example, 640x480 gives 460800.
     */
    private int bufflen_ = 0;

    /**
     * Set by liveDetecting and cleared at the end of each thread's run; either thread can clear
     * it. New frames are skipped while it is set.
     */
    boolean isThreadWorking_ = false;

    /*****************************************************
     * 内部类型声明区
     *****************************************************/
    /**
     * 人脸检测线程，内部包含确定的人脸检测算法
     */
    class FaceDetectThread extends Thread
    {
        /**
         * 1 fills face rectangles only, 2 updates liveness status only, 0 does both.
         */
        private int procType = 0;
        private byte[] mYuv420spBuff_ = null;
        /**
         * In/out array for the native call. Face fIdx reads indices 6*fIdx+3 to 6*fIdx+6, so these
         * 34 slots cover fIdx up to 4.
         */
        int[] LD_result = new int[34];

        public void setBuffer(byte[] mYuv420spBuff_, int procType)
        {
            this.mYuv420spBuff_ = mYuv420spBuff_;
            this.procType = procType;
        }

        int FaceCheckfromSDK(byte[] srcbuff, int nImageWidth,
                             int nImageHeight, int MAX_FACE, int[] nRealfaceNum,
                             FaceDetect.THIDFaceRect[] faceDetcRect, PointF[] facePointDist)
        {
            int nStatus = -1;

            // Request layout: slot 0 is the processing type, slot 1 is request code 3, slot 2 is
            // the movement ordinal.
            LD_result[0] = procType;
            LD_result[1] = 3;
            LD_result[2] = movementType.ordinal();

            nStatus = FaceLiveDetect.THIDLiveDetectProcess(srcbuff, LD_result);

            /****************人脸框**********************************/
            if (0 == nStatus)
            {
                if (procType == 0 || 1 == procType)
                {
                    // On success slot 2 holds the face count, replacing the movement ordinal that
                    // was sent in.
                    nRealfaceNum[0] = LD_result[2];
                    int current = 0;

                    for (int fIdx = 0; fIdx < nRealfaceNum[0]; fIdx++)
                    {
                        // Each face takes 6 slots. Face 1 reads slots 9 to 12.
                        current = fIdx * 6;
                        if (faceDetcRect != null)
                        {
                            // x is mirrored against the stored width, and the raw right and left
                            // are swapped so that left stays below right. For example, width 640
                            // with raw 100..300 gives left 340 and right 540. Every needed
                            // faceDetcRect entry must be non-null.
                            faceDetcRect[fIdx].left = prevLastWidth_
                                    - LD_result[current + 5];
                            faceDetcRect[fIdx].top = LD_result[current + 4];
                            faceDetcRect[fIdx].right = prevLastWidth_
                                    - LD_result[current + 3];
                            faceDetcRect[fIdx].bottom = LD_result[current + 6];
                        }

                    }
                }
                if (procType == 0 || 2 == procType)
                {
                    // For a status request the output is slot 0 sign, slot 1 colour status, slot 2
                    // movement state ordinal.
                    nStatusSign = LD_result[0];
                    nStatusColor = LD_result[1];
                    nStatusMoveMent = LD_result[2];
                    // Reset on each status pass, so the 3D result only reflects a check run in
                    // this call.
                    szStatusSign3D = LiveDetect.THIDMovementLiveState.NotLive;
                    /********************
                     * 如果颜色检测不通过
                     ********************/
                    if (nStatusColor == LiveDetect.THIDMovementLiveState.BadColor.ordinal())
                    {
                        // A bad colour result forces failure sign 4 and reports the colour state
                        // as the movement state. The exception is one device model matched by
                        // Build.MODEL, with spaces removed and case ignored.
                        if (!Build.MODEL.replaceAll(" ", "")
                                .equalsIgnoreCase("Nexus5"))
                        {
                            nStatusSign = 4;
                            nStatusMoveMent = nStatusColor;
                        }
                    }
                    /************************************************************************************************************/
                    /******************************
                     * 运动检测通过，需要进行3D检测
                     ******************************/
                    if ((2 == nStatusSign)
                            && (movementType == LiveDetect.THIDMovementType.ShakeHead || movementType == LiveDetect.THIDMovementType.NodHead))
                    {
                        // The 3D check runs only on every second frame that passes movement
                        // detection, then the counter restarts.
                        nNeed3DPreperCnt++;
                        if (nNeed3DPreperCnt >= 2)
                        {
                            // With one attempt the loop runs once. The sleep only delays the
                            // thread before the loop ends.
                            int nCheckTimes = 1;
                            nNeed3DPreperCnt = 0;

                            for (int kk = 0; kk < nCheckTimes; ++kk)
                            {
                                // 检测活体
                                LD_result[0] = procType;
                                // Request code 6 asks for the 3D check; slot 3 of the result holds
                                // a THIDMovementLiveState ordinal.
                                LD_result[1] = 6;
                                LD_result[2] = movementType.ordinal();

                                nStatus = FaceLiveDetect.THIDLiveDetectProcess(
                                        srcbuff, LD_result);

                                // An ordinal outside the enum's range throws
                                // ArrayIndexOutOfBoundsException here, inside the worker thread.
                                szStatusSign3D = LiveDetect.THIDMovementLiveState
                                        .values()[LD_result[3]];

                                if (szStatusSign3D == LiveDetect.THIDMovementLiveState.Bad3DStructure)
                                {
                                    nStatusSign = 4;
                                    nStatusMoveMent = LiveDetect.THIDMovementLiveState.Bad3DStructure
                                            .ordinal();
                                    break;
                                }
                                if (szStatusSign3D == LiveDetect.THIDMovementLiveState.IsLive)
                                    break;
                                else
                                {
                                    // Any state other than IsLive or Bad3DStructure becomes
                                    // NoError. After the loop, NoError is turned into a
                                    // Bad3DStructure failure.
                                    szStatusSign3D = LiveDetect.THIDMovementLiveState.NoError;
                                    try
                                    {
                                        Thread.sleep(500);
                                    } catch (InterruptedException e)
                                    {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            if (LiveDetect.THIDMovementLiveState.NoError == szStatusSign3D)
                            {
                                nStatusSign = 4;
                                nStatusMoveMent = LiveDetect.THIDMovementLiveState.Bad3DStructure
                                        .ordinal();
                            }
                        }
                    }
                }
            }

            // This is the status of the last native call, which is the 3D request if one ran.
            return nStatus;
        }

        @Override
        public void run()
        {
            // The dimensions are copied once per run, although FaceCheckfromSDK mirrors with the
            // field value.
            int prevLastWidth = prevLastWidth_, prevLastHeight = prevLastHeight_;
            if (mYuv420spBuff_ != null)
            {
                FaceCheckfromSDK(mYuv420spBuff_, prevLastWidth, prevLastHeight,
                        MAX_FACE, nRealfaceNum, faceDetcRect, facePointDist);
                if (procType == 0 || 2 == procType)
                {
                    // The colour status is scaled by 1000. For example, colour status 3 gives
                    // 3000.
                    eyeMoveHint = nStatusColor * 1000;
                    // Signs 2 and 11 both set the pass flag; liveDetectResetMethod clears it.
                    if ((2 == nStatusSign) || (11 == nStatusSign))
                    {
                        mIsLiveCheckPassed = true;
                    }
                }
            }
            // Cleared even when there was no buffer, so the next frame is not blocked.
            isThreadWorking_ = false;
        }
    }

    /**
     * Stays 0 until the first liveDetecting call, so waitThreadDone does nothing before then.
     */
    int nThreadNum;

    private int MAX_FACE = 10;

    /**
     * Frame counter: it picks the buffer and the processing types, and it gates result reporting.
     */
    private int ndetectCount = 0;

    private FaceDetectThread[] detectThread_ = new FaceDetectThread[2];

    /****************************************************
     * 成员变量区
     ******************************************************/
    LiveDetect liveDetectSmall = new LiveDetect();

    // 返回的人脸列表
    private FaceDetect.THIDFaceRect[] faceDetcRect = new FaceDetect.THIDFaceRect[MAX_FACE];
    /**
     * Replaced by the caller's array on each liveDetecting call.
     */
    private PointF[] facePointDist = new PointF[MAX_FACE];

    int nFaceNum = 0;
    LiveDetect.THIDFaceTrackData[] faceTrackData = new LiveDetect.THIDFaceTrackData[20];
    float fConfidence[] = new float[2];
    LiveDetect.THIDMovementType movementType = LiveDetect.THIDMovementType.KeepStill;
    /**
     * 存储状态信息
     */
    LiveDetect.THIDMovementLiveState[] HIDMovementliveState = new LiveDetect.THIDMovementLiveState[2];

    private LiveDetect.THIDMovementLiveState szStatusSign3D = LiveDetect.THIDMovementLiveState.NoError;

    /**
     * A one-element holder so the worker thread can write the face count back.
     */
    private int[] nRealfaceNum = new int[1];

    // 运动检测通过的次数，达到2次时执行3D检测并重置
    private int nNeed3DPreperCnt = 0; 

    float lastGazeSign = -1;
    private int eyeMoveHint;

    /**
     * Once set, it stays true until liveDetectResetMethod clears it.
     */
    private boolean mIsLiveCheckPassed = false;
    int lastStatus = 0;
    int nFlashToGazeObject = 0;
    /**
     * 存储颜色检测状态
     */
    int nStatusColor = 0;
    /**
     * 存储运动状态
     */
    int nStatusMoveMent = 0;
    /**
     * 存储状态标志
     */
    int nStatusSign = 0;

    Context per_context;

    public int liveDetectInit(Context context, LiveDetectParamStruct params,
                              int[] calcConfig)
    {
        per_context = context;
        // Every later frame must match these dimensions, because buffer size and x mirroring both
        // depend on them.
        prevLastWidth_ = params.imageWidth;
        prevLastHeight_ = params.imageHeight;

        bufflen_ = prevLastWidth_ * prevLastHeight_ * 3 / 2;
        grayBuff_1 = new byte[bufflen_ + 4];
        // The 4 spare bytes hold the frame tag that liveDetecting writes at index bufflen_.
        grayBuff_2 = new byte[bufflen_ + 4];

        int[] initParams =
                { 640, 480, 80, 100 };
        initParams[0] = params.imageWidth;
        initParams[1] = params.imageHeight;
        initParams[2] = params.MaxEyeDis;
        initParams[3] = params.ProcessMaxFrames;

        int nStatus = -1;
        for (int cc = 0; cc < faceTrackData.length; cc++)
            faceTrackData[cc] = new LiveDetect.THIDFaceTrackData();
        // Engine init and then channel 0 init; any non-zero status stops here and is returned.
        nStatus = FaceLiveDetect.THIDInitLiveDetect(1, 80, initParams);
        if (nStatus != 0)
            return nStatus;

        nStatus = FaceLiveDetect.THIDInitLiveDetectChannel(0, initParams);
        if (nStatus != 0)
            return nStatus;

        // calcConfig[0] must be a valid THIDMovementType ordinal, or this throws.
        movementType = LiveDetect.THIDMovementType.values()[calcConfig[0]];
        nStatus = FaceLiveDetect.THIDSetMethod(0, calcConfig, calcConfig.length);
        return nStatus;
    }

    public int liveDetectSetMethod(int[] calcConfig)
    {
        // Changes only the Java-side movement type. Unlike reset, it makes no native call and does
        // not clear the pass flag or the frame count.
        movementType = LiveDetect.THIDMovementType.values()[calcConfig[0]];
        return 0;
    }

    public int liveDetectResetMethod(int[] calcConfig)
    {
        // Joins running threads first so none of them reads movementType or sets the pass flag
        // after the reset.
        waitThreadDone();
        mIsLiveCheckPassed = false;
        int nStatus = FaceLiveDetect.THIDSetMethod(0, calcConfig,
                calcConfig.length);
        movementType = LiveDetect.THIDMovementType.values()[calcConfig[0]];
        // The next frame is treated as the first: one thread only, and no result is reported.
        ndetectCount = 0;
        return nStatus;
    }

    public int liveDetectUninit()
    {
        int nStatus = -1;
        // Threads are joined before the native engine is released.
        waitThreadDone();
        nStatus = FaceLiveDetect.THIDUninitLiveDetect();
        return nStatus;
    }

    public String showStatusTextInfo(int index)
    {
        return noteInfos_CN[index];
    }

    public void liveDetecting(byte[] dataBuff,
                              RetValueFromAlgo valueFromAlgo, FaceDetect.THIDFaceRect[] detctRect,
                              PointF[] eyeDist)
    {
        // The caller's arrays become the targets that later worker threads write into.
        faceDetcRect = detctRect;
        facePointDist = eyeDist;

        if (isThreadWorking_)
            return;

        byte[][] buff = new byte[2][];
        buff[0] = grayBuff_1;
        buff[1] = grayBuff_2;

        // Set before the threads start so that overlapping calls skip frames instead of starting
        // more threads.
        isThreadWorking_ = true;

        // dataBuff must hold at least bufflen_ bytes, or the get below throws
        // BufferUnderflowException.
        ByteBuffer tmpBuf = ByteBuffer.wrap(dataBuff);
        /****************线程启动点*************************************************************************/
        waitThreadDone();
        // The first call reports nothing, because no thread has produced status yet.
        if (ndetectCount > 0)
        {
            valueFromAlgo.isLiveCheckPassed = mIsLiveCheckPassed;
            valueFromAlgo.statusSign = nStatusSign;
            // nStatusMoveMent must be a valid enum ordinal, or this throws.
            valueFromAlgo.movementLiveState = LiveDetect.THIDMovementLiveState
                    .values()[nStatusMoveMent];
            valueFromAlgo.faceNum = nRealfaceNum[0];
            valueFromAlgo.statusSign3D = szStatusSign3D.ordinal();
            valueFromAlgo.statusSkinColor = nStatusColor;
        }
        // 得到相机回调的数据的buffer
        tmpBuf.get(buff[ndetectCount % 2], 0, bufflen_);
        // Tags the frame with its count mod 100. For example, frame 137 is tagged 37.
        buff[ndetectCount % 2][bufflen_] = (byte) (ndetectCount % 100);

        nThreadNum = 2;
        for (int i = 0; i < nThreadNum; i++)
        {
            detectThread_[i] = new FaceDetectThread();
            // With nThreadNum 2, thread 0 gets type 1 on the current frame and thread 1 gets type
            // 2 on the other buffer. For example, at count 3 thread 0 reads buffer 1 (this frame)
            // and thread 1 reads buffer 0 (frame 2).
            detectThread_[i].setBuffer(buff[(ndetectCount + i) % 2], nThreadNum + i - 1);
            detectThread_[i].start();
            // On the first frame the other buffer is still empty, so only the face-rectangle
            // thread runs.
            if (ndetectCount == 0){ // 第一次只跑1个线程
                break;
            }
        }
        ndetectCount++;
    }

    private void waitThreadDone()
    {
        for (int i = 0; i < nThreadNum; i++)
        {
            // Only live threads are joined and cleared; finished threads stay in their slot until
            // replaced.
            if ((detectThread_[i] != null) && detectThread_[i].isAlive())
            {
                try
                {
                    detectThread_[i].join();
                    detectThread_[i] = null;
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
