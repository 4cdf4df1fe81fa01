/*
 * Wraps a native face-detection, illumination and live-detection engine behind static methods and
 * shared static state. initSdk builds the detectors and configures the live detector with the
 * first action of a list. startLiveDetect is then fed camera frames: it counts no-face and
 * multi-face frames and maps each engine state to a registered listener, firing the pass listener
 * once until the action is reset. The qualityCheckForGuide overloads accept frames whose face lies
 * inside a guide box and is bright enough, and fire success after enough accepted frames in a row.
 * Every detection helper uses detectors that exist only after initSdk has run.
 */
package com.dravelin.facelivedetection.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;

import com.dravelin.FaceSDK.FaceLiveDetect;
import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.IllumineDetect;
import com.dravelin.facedetectv1small.LiveDetect;
import com.dravelin.matching.UvcInputAPI;
import com.livedetect.data.ValueUtils;
import com.livedetect.utils.FileUtils;
import com.livedetect.utils.LogUtil;

import java.io.File;
import java.nio.ByteBuffer;

public class LiveDetectHelper {
	private static final String TAG = LiveDetectHelper.class.getSimpleName();

	// 左右抖动动作
	public static final int ACTION_SHAKE = 1;
	// 上下点头动作
	public static final int ACTION_NOD = 2;
	// 左摇头动作
	public static final int ACTION_LEFT = 3;
	// 右摇头动作
	public static final int ACTION_RIGHT = 4;
	// 眨眼动作
	public static final int ACTION_BLINK = 9;
	// 扫视动作
	public static final int ACTION_GAZE = 0;
	// 3D检测，需要用户在规定范围内摇动
	public static final int ACTION_3DDECT_IN_MOVE = 5;
	// 需要用户保持静止状态
	public static final int ACTION_IDLE = 6;
	// 张嘴动作
	public static final int ACTION_OPENMOUTH = 7;
	// 检测失败
	public static final int ACTION_FAIL = 10;

	// 活体检测当前的动作
	private static int curActionIndex = ACTION_FAIL;

	// 设置动作顺序
	private static int positions[] = { ACTION_GAZE, ACTION_SHAKE, ACTION_NOD };
	// 人脸数
	private static int faceNum;

	// 帧率
	private static int fps;

	/**
	 * Only the deprecated file-based qualityCheckForGuide writes faceNum, so this reflects that
	 * path's last detection and not the live or active guide checks.
	 */
	public static int getFaceNum() {
		return faceNum;
	}

	/**
	 * Shared by every detection and gray-conversion helper below; each of them dereferences it, so
	 * initSdk must run first.
	 */
	private static FaceDetect mFaceDetect;
	private static IllumineDetect mIllumineDetect;
	/**
	 * Created by initSdk only when null, and replaceable through setmFaceLiveDetectWrapper;
	 * liveDetectSetMethod skips the engine call while it is null.
	 */
	private static FaceLiveDetectWrapper mFaceLiveDetectWrapper;
	// 人脸特征点
	private static PointF[] point = new PointF[10];
	// 画人脸框
	private static FaceDetect.THIDFaceRect[] rect = new FaceDetect.THIDFaceRect[10];

	/**
	 * Counters for startLiveDetect: they grow across calls until a single-face frame clears them
	 * both, or until their own interrupt listener fires.
	 */
	private static int noFaceNum = 0;
	private static int multiFaceNum = 0;
	private static int frame = 0;

	/**
	 * 初始化sdk*
	 * 
	 * @param context
	 *            上下文
	 * @param positions
	 *            动作顺序
	 * @return 初始化结果
	 */
	public static int initSdk(Context context, int positions[]) {
		// The caller's array is stored by reference, so later changes the caller makes to it are
		// visible here.
		LiveDetectHelper.positions = positions;
		for (int i = 0; i < LiveDetectHelper.positions.length; i++) {
			LogUtil.i(TAG, "48 positions[" + i + "] = " + LiveDetectHelper.positions[i]);
		}
		// Output slots that liveDetecting fills with landmarks and face boxes; new objects are
		// made here on every initSdk.
		for (int i = 0; i < 10; i++) {
			point[i] = new PointF();
		}
		// Only the first ten slots are refreshed. If the active guide check has swapped rect for
		// its 20-slot array, that larger array stays in place.
		for (int i = 0; i < 10; i++) {
			rect[i] = new FaceDetect.THIDFaceRect();
		}
		// The detectors are created and initialised only once per process. Later initSdk calls reuse
		// it and only reset the live-detection parameters.
		if (mFaceDetect == null) {
			mFaceDetect = new FaceDetect();
			mFaceDetect.THIDInitFaceDetect();
		}

		if (mIllumineDetect == null) {
			mIllumineDetect = new IllumineDetect();
			mIllumineDetect.THIDInitIllumineDetect();
		}

		if (mFaceLiveDetectWrapper == null) {
			mFaceLiveDetectWrapper = new FaceLiveDetectWrapper();
		}


		//设置活体检测参数
		FaceLiveDetectWrapper.LiveDetectParamStruct liveDetectParamStruct = new FaceLiveDetectWrapper.LiveDetectParamStruct();
		// The engine is told frames are 480 wide by 640 high, the same size the active guide check
		// and getFaceCutImage hard-code.
		liveDetectParamStruct.imageWidth = 480;
		liveDetectParamStruct.imageHeight = 640;
		liveDetectParamStruct.ProcessMaxFrames = ValueUtils.getProcessMaxFrames();

		liveDetectParamStruct.MaxEyeDis = ValueUtils.getMaxEyeDis();

		// Only the first action goes to the engine here; later steps must be switched in with
		// liveDetectSetMethod. An empty positions array throws ArrayIndexOutOfBoundsException at
		// this index.
		int[] oneMethod = new int[1];
		oneMethod[0] = positions[0];
		LogUtil.i(TAG, "LiveDetectHelperNew---第一个动作--" + oneMethod[0]);
		// 如果活体检测需要重新开始，必须打开是否做过动作的标志
		isActioned = false;
		//对活体检测进行初始化
		int nInitLiveResult = mFaceLiveDetectWrapper.liveDetectInit(context, liveDetectParamStruct, oneMethod);
		// Slot 0 holds the action, slots 1 to 4 the ValueUtils tuning values and slot 5 the
		// constant 10. Slots 6 to 9 stay zero.
		int[] setMethodParams = new int[10];
		setMethodParams[0] = oneMethod[0];
		setMethodParams[1] = ValueUtils.getCurProcessMaxNum();
		setMethodParams[2] = ValueUtils.getFrameScale();
		setMethodParams[3] = ValueUtils.getActiveMovementScale();
		setMethodParams[4] = ValueUtils.getUnActiveMovementScale();
		setMethodParams[5] = 10;
		mFaceLiveDetectWrapper.liveDetectResetMethod(setMethodParams);

		// Only liveDetectInit's result reaches the caller; the reset call runs whatever that
		// result is.
		return nInitLiveResult;
	}


	/**
	 * Gates the pass listener: once true, startLiveDetect does not fire it again until initSdk or
	 * liveDetectSetMethod clears the flag. liveDetectSetMethod sets it true for ACTION_IDLE, so an
	 * idle step never reports a pass.
	 */
	private static boolean isActioned = false;

	// 活体检测
	public static void startLiveDetect(byte[] bytes, LiveDetectHelperNewCallback liveDetectHelperCallback) {
		// A fresh result holder is made for each frame, while rect and point are shared and
		// overwritten. getRect hands those boxes to callers, for example for drawing.
		FaceLiveDetectWrapper.RetValueFromAlgo retValueFromAlgo = new FaceLiveDetectWrapper.RetValueFromAlgo();
		mFaceLiveDetectWrapper.liveDetecting(bytes, retValueFromAlgo, rect, point);
		// The action is read before branching and used only for the gaze shortcut. When it is
		// ACTION_GAZE and setGazeSucceed(true) was called, any single-face frame passes even if
		// the engine state is not IsLive.
		int nRetFrameIndex = getCurActionIndex();

		// With a no-face threshold of 5 and interruption enabled, the listener fires on the sixth
		// counted frame and counting restarts from 0. With interruption disabled the counter keeps
		// rising until a single-face frame clears it.
		if (LiveDetect.THIDMovementLiveState.NoFace == retValueFromAlgo.movementLiveState) {
			noFaceNum++;
			if (noFaceNum > ValueUtils.getNoFaceNum()) {
				if (ValueUtils.isNoFaceInterrupted()) {
					if (noFaceCallback != null) {
						noFaceCallback.onNoFaceResult();
					}
					noFaceNum = 0;
				}
			}
		} else if (LiveDetect.THIDMovementLiveState.NotSingleFace == retValueFromAlgo.movementLiveState) {
			// Same counting rule as for no-face frames, using the multi-face threshold, interrupt
			// flag and listener.
			multiFaceNum++;
			if (multiFaceNum > ValueUtils.getMultiFaceNum()) {
				if (ValueUtils.isMultiFaceInterrupted()) {
					if (notSingleFaceCallback != null) {
						notSingleFaceCallback.onNotSingleFaceResult();
					}
					multiFaceNum = 0;
				}
			}
		} else if (1 == retValueFromAlgo.faceNum) {
			// Only a frame with exactly one face clears both counters. A frame that reports
			// another face count in any other state changes nothing.
			noFaceNum = 0;
			multiFaceNum = 0;
			if (LiveDetect.THIDMovementLiveState.IsLive == retValueFromAlgo.movementLiveState || (nRetFrameIndex == ACTION_GAZE && gazeSucceed)) {
				if (isActioned == false) {
					// The flag is set before the listener runs, and the action is switched to
					// ACTION_FAIL. Together they keep the following frames out of this branch,
					// including through the gaze shortcut.
					isActioned = true;
					fps = 0;
					// 解决多次回调问题
					setCurActionIndex(ACTION_FAIL);
					FileUtils.setTmpIndex(0);
					if (liveDetectPassCallback != null) {
						liveDetectPassCallback.onLiveDetectPass();
					}
				}
			} else if (LiveDetect.THIDMovementLiveState.Bad3DStructure == retValueFromAlgo.movementLiveState) {
				// Failure states notify on every such frame. Unlike the pass path they leave
				// isActioned and the action unchanged, so detection keeps running.
				if (bad3dStructureCallback != null) {
					bad3dStructureCallback.onBad3DStructureResult();
				}
			} else if (LiveDetect.THIDMovementLiveState.BadColor == retValueFromAlgo.movementLiveState) {
				if (badColorCallback != null) {
					badColorCallback.onBadColorResult();
				}
			} else if (LiveDetect.THIDMovementLiveState.BadContinuity == retValueFromAlgo.movementLiveState) {
				if (badContinuityCallback != null) {
					badContinuityCallback.onBadContinuityResult();
				}
			} else if (LiveDetect.THIDMovementLiveState.FaceDetectError == retValueFromAlgo.movementLiveState ||
					LiveDetect.THIDMovementLiveState.BadMovementType == retValueFromAlgo.movementLiveState ||
					LiveDetect.THIDMovementLiveState.LiveDetectError == retValueFromAlgo.movementLiveState) {
				// Three distinct engine error states all report through the same bad-movement
				// listener.
				if (badMovementCallback != null) {
					badMovementCallback.onBadMovementTypeResult();
				}
			}
		}
	}

	/**
	 * Returns the live array itself, so its contents change with each startLiveDetect. After the
	 * active guide check it is that check's 20-slot array.
	 */
	public static FaceDetect.THIDFaceRect[] getRect() {
		return rect;
	}

	/**
	 * Number of accepted guide frames in a row, kept across calls. Any rejected frame sets it to
	 * 0, and reaching ValueUtils.getThresholdFacesNum() fires success and restarts it.
	 */
	private static int guidePassNum = 0;

	/**
	 * Writes the frame through FileUtils.savePicByBlur and reads it back from the cache as 0.jpg.
	 * It detects faces on the gray image, checks that the first face sits inside the guide box,
	 * then measures lighting on a face crop. If the decode or crop yields null it returns early,
	 * leaving guidePassNum and the cached file as they are.
	 */
	@Deprecated
	public static void qualityCheckForGuide(final byte[] guideYuvData, final FaceDetect.THIDFaceRect guideTHIDFaceRect,
			QualityCheckCallback qualityCheckCallback) {
		FileUtils.setmSaveBitmapIndex(0);
		FileUtils.savePicByBlur(guideYuvData, mFileCallback);
		Bitmap bitmap = BitmapFactory.decodeFile(FileUtils.getCachePath() + File.separator + "0.jpg");
		if (bitmap == null) {
			return;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		byte[] rawData = null;
		rawData = bitmapToGrayByteArray(bitmap, w, h);
		System.gc();
		Rect nRawRect = new Rect();
		nRawRect.left = 0;
		nRawRect.top = 0;
		nRawRect.right = w;
		nRawRect.bottom = h;
		// The gray buffer has one byte per pixel and no row padding, so the stride equals the
		// width.
		int stride = w;
		// The count slot starts at 20, the length of rects, and is read back as the number of
		// faces found.
		int FaceNum[] = new int[1];
		FaceNum[0] = 20;
		FaceDetect.THIDFaceRect[] rects = new FaceDetect.THIDFaceRect[20];
		for (int i = 0; i < 20; i++) {
			rects[i] = new FaceDetect.THIDFaceRect();
		}
		int nRet = mFaceDetect.THIDFaceDetectVer(1, rawData, w, h, nRawRect, 40, stride, rects, FaceNum);
		faceNum = FaceNum[0];
		LogUtil.i(TAG, "233 faceNum[0] = " + FaceNum[0]);

		if (FaceNum[0] > 0) {
			// 对人脸框的范围进行匹配，只要在框里面就可通过
			int left = w - rects[0].right;
			int right = w - rects[0].left;
			LogUtil.i(TAG, "198 left= " + left + " right =  " + right);
			if (guideTHIDFaceRect.left <= left && guideTHIDFaceRect.top <= rects[0].top && guideTHIDFaceRect.right >= right
					&& guideTHIDFaceRect.bottom >= rects[0].bottom) {
				Bitmap cutBitmap = getCuttedBitmap(FileUtils.getCachePath() + File.separator + "0.jpg");
				if (cutBitmap == null) {
					return;
				}
				int cutW = cutBitmap.getWidth();
				int cutH = cutBitmap.getHeight();

				byte[] cutImageData = null;
				cutImageData = bitmapToGrayByteArray(cutBitmap, cutW, cutH);
				System.gc();

				float[] meanValue = new float[1];
				meanValue[0] = 0;
				float[] dispersionValue = new float[1];
				dispersionValue[0] = 0;
				float[] overExposeValue = new float[1];
				overExposeValue[0] = 0;
				float[] underExposeValue = new float[1];
				underExposeValue[0] = 0;
				mIllumineDetect.THIDIllumineDetect(cutImageData, cutW, cutH, meanValue, dispersionValue, overExposeValue,
						underExposeValue);

				LogUtil.i(TAG, "平均=" + meanValue[0] + " 方差=" + dispersionValue[0] + " 过曝=" + overExposeValue[0] + " 欠曝=" + underExposeValue[0]);

				// On the MX4 model the under-exposure test is looser: the mean minimum drops by 10
				// and the under-exposure limit rises by 0.1. With a minimum of 60 and a limit of
				// 0.3, a mean of 50 and an under-exposure of 0.4 still pass. The over-exposure
				// limits are the same on all devices.
				if (Build.MODEL.equals("MX4")) {
					if (meanValue[0] < ValueUtils.getThresholdBrightMeanMin() - 10 || underExposeValue[0] > (ValueUtils.getThresholdUnderExposure() + 0.1)) {
						guidePassNum = 0;
						if (underExposureCallback != null) {
							underExposureCallback.onUnderExposure();
						}
					} else if (meanValue[0] > ValueUtils.getThresholdBrightMeanMax() || overExposeValue[0] > ValueUtils.getThresholdOverExposure()) {
						guidePassNum = 0;
						if (overExposureCallback != null) {
							overExposureCallback.onOverExposure();
						}
					} else {
						if (qualityCheckValidCallback != null) {
							qualityCheckValidCallback.onQualityCheckValid();
						}
						guidePassNum += 1;
					}
				} else {
					if (meanValue[0] < ValueUtils.getThresholdBrightMeanMin() || underExposeValue[0] > ValueUtils.getThresholdUnderExposure()) {
						guidePassNum = 0;
						if (underExposureCallback != null) {
							underExposureCallback.onUnderExposure();
						}
					} else if (meanValue[0] > ValueUtils.getThresholdBrightMeanMax() || overExposeValue[0] > ValueUtils.getThresholdOverExposure()) {
						guidePassNum = 0;
						if (overExposureCallback != null) {
							overExposureCallback.onOverExposure();
						}
					} else {
						if (qualityCheckValidCallback != null) {
							qualityCheckValidCallback.onQualityCheckValid();
						}
						guidePassNum += 1;
					}
				}

				// Resetting before notifying means the next success needs a full new run of
				// accepted frames.
				if (guidePassNum >= ValueUtils.getThresholdFacesNum()) {
					guidePassNum = 0;
					if (qualityCheckSucessCallback != null) {
						qualityCheckSucessCallback.onQualityCheckSucess();
					}
				}

			} else {// 人脸框不符合要求
				guidePassNum = 0;
				if (qualityCheckFailCallback != null) {
					qualityCheckFailCallback.onQualityCheckFail();
				}
			}
		} else {
			guidePassNum = 0;
			if (qualityCheckFailCallback != null) {
				qualityCheckFailCallback.onQualityCheckFail();
			}
		}

		LogUtil.i(TAG, "198 rect[0].left = " + rects[0].left + " rect[0].top = " + rects[0].top + " rect[0].right = "
				+ rects[0].right + " rect[0].bottom = " + rects[0].bottom + "faceDetectSDK nRet=" + nRet + "" + " FaceNum="
				+ FaceNum[0]);
		// This cleanup resets the save index and deletes the cached 0.jpg, so the next call writes
		// and reads a fresh file.
		bitmap.recycle();
		System.gc();
		FileUtils.setmSaveBitmapIndex(0);
		FileUtils.deleteFile(FileUtils.getCachePath(), "0.jpg");
		LogUtil.i(TAG, "198 guideTHIDFaceRect.left = " + guideTHIDFaceRect.left + " guideTHIDFaceRect.top = " + guideTHIDFaceRect.top
				+ " guideTHIDFaceRect.right = " + guideTHIDFaceRect.right + " guideTHIDFaceRect.bottom = "
				+ guideTHIDFaceRect.bottom);
	}


	/**
	 * Cleared together with frame when the active guide check succeeds, and by setGazeSucceed.
	 */
	private static boolean isCheck = false;
	/**
	 * Active guide check on a raw 480x640 frame. It also runs liveDetecting on the same frame, and
	 * a BadContinuity state rejects the frame. It scores quality for the first detected box. With
	 * activeCheck false it returns that score without callbacks or counter changes; otherwise it
	 * returns the score for an in-box face and null after reporting a failure.
	 */
	public static FaceDetect.THIDFaceQualityScore qualityCheckForGuide(FaceDetect.THIDFaceRect guideTHIDFaceRect, byte[] guideYuvData, boolean activeCheck) {
		byte[] rgbBuf = null;
		// The conversion path depends on whether the UVC native library loaded. The RGB buffer
		// comes from FileUtils rather than being allocated here.
		if (UvcInputAPI.isSoLoaded) {
			rgbBuf = FileUtils.getByteForUVCYuvtoRgb();
			UvcInputAPI.UVCYuvtoRgb(480, 640, guideYuvData, rgbBuf);
		} else {
			rgbBuf = null;
		}
		// The gray buffer holds one byte per pixel for the fixed 480x640 frame. Without the
		// conversion library it is the NV21 frame's Y plane, its first 480x640 bytes.
		byte[] grayBuf = new byte[480 * 640];
		if (rgbBuf != null) {
			mFaceDetect.ARGBtoGray(rgbBuf, grayBuf, 480, 640);
		} else {
			System.arraycopy(guideYuvData, 0, grayBuf, 0, grayBuf.length);
		}
		FaceLiveDetectWrapper.RetValueFromAlgo retValueFromAlgo = new FaceLiveDetectWrapper.RetValueFromAlgo();
		// This call also overwrites the shared point slots and the old rect slots. rect is then
		// replaced below, so getRect afterwards returns this detector's boxes rather than
		// liveDetecting's.
		mFaceLiveDetectWrapper.liveDetecting(guideYuvData, retValueFromAlgo, rect, point);
		Rect nRawRect = new Rect();
		nRawRect.left = 0;
		nRawRect.top = 0;
		nRawRect.right = 480;
		nRawRect.bottom = 640;
		int stride = 480;
		int FaceNum[] = new int[1];
		FaceNum[0] = 20;
		rect = new FaceDetect.THIDFaceRect[20];
		for (int i = 0; i < 20; i++) {
			rect[i] = new FaceDetect.THIDFaceRect();
		}
		mFaceDetect.THIDFaceDetectVer(1, grayBuf, 480, 640, nRawRect, 40, stride, rect, FaceNum);

		FaceDetect.THIDFaceQualityScore mFaceQualityScore = new FaceDetect.THIDFaceQualityScore();

		// The score is computed from slot 0 before FaceNum is checked, so it is produced even for
		// frames where no face was found.
		int rRect[] = new int[4];
		rRect[0] = rect[0].left;
		rRect[1] = rect[0].top;
		rRect[2] = rect[0].right;
		rRect[3] = rect[0].bottom;
		mFaceDetect.THIDGetFaceQualityFast(grayBuf, rRect, mFaceQualityScore, 480, 640);

		if (!activeCheck) {
			return mFaceQualityScore;
		}

		// A frame counts only if the detector found a face and the live engine did not report
		// BadContinuity for it.
		if (FaceNum[0] > 0 && LiveDetect.THIDMovementLiveState.BadContinuity != retValueFromAlgo.movementLiveState) {
			// 对人脸框的范围进行匹配，只要在框里面就可通过
			int left = 480 - rect[0].right;
			int right = 480 - rect[0].left;
			if (guideTHIDFaceRect.left <= left && guideTHIDFaceRect.top <= rect[0].top && guideTHIDFaceRect.right >= right
					&& guideTHIDFaceRect.bottom >= rect[0].bottom) {
				// Brightness is the only lighting rule here. A brightMean above 80 is accepted, 80
				// or lower is reported as under-exposure, and there is no over-exposure test.
				if(mFaceQualityScore.brightMean > 80) {
					if (qualityCheckValidCallback != null) {
						qualityCheckValidCallback.onQualityCheckValid();
					}
					guidePassNum += 1;
				} else {
					guidePassNum = 0;
					if (underExposureCallback != null) {
						underExposureCallback.onUnderExposure();
					}
				}

				// frame and isCheck are reset only when a success listener is registered. Without
				// one, the counter still restarts but those two flags keep their values.
				if (guidePassNum >= ValueUtils.getThresholdFacesNum()) {
					guidePassNum = 0;
					if (qualityCheckSucessCallback != null) {
						frame = 0;
						isCheck  = false;
						qualityCheckSucessCallback.onQualityCheckSucess();
					}
				}
				// Any in-box face returns its score, whether the frame was counted or reset the
				// counter.
				return mFaceQualityScore;

			} else {// 人脸框不符合要求
				guidePassNum = 0;
				if (qualityCheckFailCallback != null) {
					qualityCheckFailCallback.onQualityCheckFail();
				}
			}
		} else {
			guidePassNum = 0;
			if (qualityCheckFailCallback != null) {
				qualityCheckFailCallback.onQualityCheckFail();
			}
		}
		return null;
	}


	/**
	 * Loads the best picture from the FileUtils path and detects faces on its gray version. When a
	 * face exists, it measures lighting on either a face crop or the whole picture, depending on
	 * ValueUtils.isCuttable(), and logs the values. It returns the face count, or 0 when the
	 * picture cannot be loaded.
	 */
	@Deprecated
	public static int qualityCheck(QualityCheckCallback getMeanValue) {
		Bitmap rBitmap = null;
		rBitmap = FileUtils.getBitmapByPathAndScale(FileUtils.getBestPicPathForSdcard(), 1);
		if (rBitmap == null) {
			return 0;
		}
		int w = rBitmap.getWidth();
		int h = rBitmap.getHeight();
		byte[] rawData = null;
		rawData = bitmapToGrayByteArray(rBitmap, w, h);
		System.gc();
		Rect nRawRect = new Rect();
		nRawRect.left = 0;
		nRawRect.top = 0;
		nRawRect.right = w;
		nRawRect.bottom = h;
		int stride = w;
		int FaceNum[] = new int[1];
		FaceNum[0] = 20;
		FaceDetect.THIDFaceRect[] rect = new FaceDetect.THIDFaceRect[20];
		for (int i = 0; i < 20; i++) {
			rect[i] = new FaceDetect.THIDFaceRect();
		}
		int nRet = mFaceDetect.THIDFaceDetectVer(1, rawData, w, h, nRawRect, 40, stride, rect, FaceNum);
		LogUtil.i(TAG, "197 faceDetectSDK nRet=" + nRet + "" + "FaceNum=" + FaceNum[0]
				+ " rect[0].left = " + rect[0].left + " rect[0].top = " + rect[0].top + " rect[0].right = "
				+ rect[0].right + " rect[0].bottom = " + rect[0].bottom);
		if (FaceNum[0] > 0) {
			float[] meanValue = new float[1];
			meanValue[0] = 0;
			float[] dispersionValue = new float[1];
			dispersionValue[0] = 0;
			float[] overExposeValue = new float[1];
			overExposeValue[0] = 0;
			float[] underExposeValue = new float[1];
			underExposeValue[0] = 0;
			byte[] yUVData = null;
			int width = 0;
			int height = 0;
			Bitmap cutBitmap = null;
			if (ValueUtils.isCuttable()) {
				cutBitmap = FileUtils.getCutImage(FileUtils.getBestPicPathForSdcard(), rect[0]);
			} else {
				cutBitmap = FileUtils.getBitmapByPathAndScale(FileUtils.getBestPicPathForSdcard(), 1);
			}
			width = cutBitmap.getWidth();
			height = cutBitmap.getHeight();
			yUVData = bitmapToGrayByteArray(cutBitmap, width, height);

			mIllumineDetect.THIDIllumineDetect(yUVData, width, height, meanValue, dispersionValue, overExposeValue,
					underExposeValue);

			LogUtil.i(TAG, "平均=" + meanValue[0] + "方差=" + dispersionValue[0] + "\n过曝=" + overExposeValue[0]
					+ " 欠曝=" + underExposeValue[0]);
			// Copies the first three bytes of each 4-byte pixel into a packed 3-bytes-per-pixel
			// array, dropping every fourth byte.
			int[] pixs = new int[w * h];
			ByteBuffer buffer = ByteBuffer.allocate(pixs.length * 4);
			rBitmap.copyPixelsToBuffer(buffer);
			yUVData = new byte[pixs.length * 3];
			byte[] tmpbuffer = buffer.array();
			for (int i = 0; i < pixs.length; i++) {
				System.arraycopy(tmpbuffer, i * 4, yUVData, i * 3, 3);
			}

			cutBitmap.recycle();
		}
		rBitmap.recycle();
		System.gc();
		return FaceNum[0];
	}

	/**
	 * Returns a crop around the first detected face, or null when the file cannot be decoded or no
	 * face is found. The decoded source bitmap is recycled before returning. In debug mode the
	 * gray image and the crop are also written to external storage.
	 */
	public static Bitmap getCuttedBitmap(String picPath) {
		Bitmap rBitmap = FileUtils.getBitmapByPath(picPath);
		if (rBitmap == null) {
			return null;
		}
		int w = rBitmap.getWidth();
		int h = rBitmap.getHeight();
		byte[] rawData = null;
		rawData = bitmapToGrayByteArray(rBitmap, w, h);
		if (ValueUtils.isDebug()) {
			FileUtils.saveImageByByteAndPath(rawData, "/sdcard/raw_pic");
		}
		Rect nRawRect = new Rect();
		nRawRect.left = 0;
		nRawRect.top = 0;
		nRawRect.right = w;
		nRawRect.bottom = h;
		int stride = w;
		int FaceNum[] = new int[1];
		FaceNum[0] = 20;
		FaceDetect.THIDFaceRect[] rect = new FaceDetect.THIDFaceRect[20];
		for (int i = 0; i < 20; i++) {
			rect[i] = new FaceDetect.THIDFaceRect();
		}

		mFaceDetect.THIDFaceDetectVer(1, rawData, w, h, nRawRect, 40, stride, rect, FaceNum);

		Bitmap cutBitmap = null;
		if (FaceNum[0] > 0) {
			LogUtil.i(TAG, " +++ 341 ++++ faceNum[0] = " + FaceNum[0]);
			cutBitmap = FileUtils.getCutImage(picPath, rect[0]);
			if (ValueUtils.isDebug()) {
				FileUtils.bitmapToJpeg(cutBitmap, "/sdcard/Pictures/1.jpg");
			}
		}

		rBitmap.recycle();
		return cutBitmap;
	}

	/**
	 * Returns 0 for a null bitmap. Otherwise the gray pixels go straight to the native
	 * live-detection process, and the value it leaves in slot 2 is returned. The caller keeps
	 * ownership of the bitmap; it is not recycled here.
	 */
	public static int liveDetectForCheck(Bitmap rBitmap) {
		if (rBitmap == null) {
			return 0;
		}
		int w = rBitmap.getWidth();
		int h = rBitmap.getHeight();
		byte[] rawData = null;
		rawData = bitmapToGrayByteArray(rBitmap, w, h);
		Rect nRawRect = new Rect();
		nRawRect.left = 0;
		nRawRect.top = 0;
		nRawRect.right = w;
		nRawRect.bottom = h;
		int FaceNum[] = new int[1];
		FaceNum[0] = 20;
		FaceDetect.THIDFaceRect[] rect = new FaceDetect.THIDFaceRect[20];
		for (int i = 0; i < 20; i++) {
			rect[i] = new FaceDetect.THIDFaceRect();
		}
		// The output array holds 2 + 8 * 4 = 34 ints; slots 0 to 2 are set before the call and the
		// rest start at zero.
		int out[] = new int[2 + 8 * 4];
		out[0] = 1;
		out[1] = 0;
		out[2] = 0;
		FaceLiveDetect.jniLiveDetectProcess(rawData, out);
		return out[2];// 活体检测结果

	}

	/**
	 * Assumes a bitmap of 4 bytes per pixel, as in ARGB_8888, of exactly w by h. The raw pixel
	 * bytes are copied into a heap buffer and the native ARGBtoGray reduces them to one byte per
	 * pixel. The int array only supplies the pixel count.
	 */
	private static byte[] bitmapToGrayByteArray(Bitmap bt, int w, int h) {
		byte[] data = null;
		int[] pixels = new int[w * h];
		ByteBuffer buffer = ByteBuffer.allocate(pixels.length * 4);
		bt.copyPixelsToBuffer(buffer);
		byte[] tmpbuffer = buffer.array();
		data = new byte[pixels.length];
		mFaceDetect.ARGBtoGray(tmpbuffer, data, w, h);
		System.gc();
		return data;
	}

	/**
	 * Makes method[0] the current action and forwards the whole array to the engine. Every action
	 * except ACTION_IDLE clears isActioned, so the next pass fires exactly once. If the wrapper is
	 * null, only the local state changes.
	 */
	public static void liveDetectSetMethod(int[] method) {

		LogUtil.i(TAG, "328  methodIdx[0] = " + method[0]);
		if (ACTION_IDLE == method[0]) {
			isActioned = true;
		} else {
			isActioned = false;
		}
		setCurActionIndex(method[0]);
		if (mFaceLiveDetectWrapper != null) {
			mFaceLiveDetectWrapper.liveDetectSetMethod(method);
		} else {
			LogUtil.i(TAG, "mFaceLiveDetectWrapper is null");
		}
	}

	/**
	 * startLiveDetect sets fps to 0 on a pass; otherwise it changes only through setFps.
	 */
	public static int getFps() {
		return fps;
	}

	public static void setFps(int fps) {
		LiveDetectHelper.fps = fps;
	}

	public interface LiveDetectHelperNewCallback {
		void onResult(int fps);

		void onResult(int pregress, Object o);
	}

	public static int getCurActionIndex() {
		return curActionIndex;
	}

	public static void setCurActionIndex(int curActionIndex) {
		LiveDetectHelper.curActionIndex = curActionIndex;
	}

	private static boolean hasSetMethod = false;

	public static boolean isHasSetMethod() {
		return hasSetMethod;
	}

	public static void setHasSetMethod(boolean hasSetMethod) {
		LiveDetectHelper.hasSetMethod = hasSetMethod;
	}

	public static FaceLiveDetectWrapper getmFaceLiveDetectWrapper() {
		return mFaceLiveDetectWrapper;
	}

	public static void setmFaceLiveDetectWrapper(FaceLiveDetectWrapper mFaceLiveDetectWrapper) {
		LiveDetectHelper.mFaceLiveDetectWrapper = mFaceLiveDetectWrapper;
	}

	public interface NoFaceCallBack {
		void onNoFaceResult();
	}

	private static NoFaceCallBack noFaceCallback;

	/**
	 * All listeners live in static fields behind instance setters, so the last listener set on any
	 * instance is used by every instance and by the static methods. A null listener means the
	 * event is dropped.
	 */
	public void setNoFaceCallback(NoFaceCallBack noFaceCallback) {
		LiveDetectHelper.noFaceCallback = noFaceCallback;
	}

	public interface NotSingleFaceCallback {
		void onNotSingleFaceResult();
	}

	private static NotSingleFaceCallback notSingleFaceCallback;

	public void setNotSingleFaceCallback(NotSingleFaceCallback notSingleFaceCallback) {
		LiveDetectHelper.notSingleFaceCallback = notSingleFaceCallback;
	}

	public interface BadMovementCallback {
		void onBadMovementTypeResult();
	}

	private static BadMovementCallback badMovementCallback;

	public void setBadMovementCallback(BadMovementCallback livingResultCallback) {
		LiveDetectHelper.badMovementCallback = livingResultCallback;
	}

	public interface BadColorCallback {
		void onBadColorResult();
	}

	private static BadColorCallback badColorCallback;

	public void setBadColorCallback(BadColorCallback BadColorCallback) {
		LiveDetectHelper.badColorCallback = BadColorCallback;
	}

	public interface Bad3DStructureCallback {
		void onBad3DStructureResult();
	}

	private static Bad3DStructureCallback bad3dStructureCallback;

	public void setBad3dStructureCallback(Bad3DStructureCallback bad3dStructureCallback) {
		LiveDetectHelper.bad3dStructureCallback = bad3dStructureCallback;
	}

	public interface BadContinuityCallback {
		void onBadContinuityResult();
	}

	private static BadContinuityCallback badContinuityCallback;

	public void setBadContinuityCallback(BadContinuityCallback badContinuityCallback) {
		LiveDetectHelper.badContinuityCallback = badContinuityCallback;
	}

	public interface NotLiveCallback {
		void onNotLiveCallback();
	}

	private static NotLiveCallback notLiveCallback;

	public void setNotLiveCallback(NotLiveCallback notLiveCallback) {
		LiveDetectHelper.notLiveCallback = notLiveCallback;
	}

	/**
	 * 活体检测通过回调*
	 */
	public interface LiveDetectPassCallback {
		void onLiveDetectPass();
	}

	private static LiveDetectPassCallback liveDetectPassCallback;

	public void setLiveDetectPassCallback(LiveDetectPassCallback liveDetectPassCallback) {
		LiveDetectHelper.liveDetectPassCallback = liveDetectPassCallback;
	}

	/**
	 * 光照检测回调*
	 */
	public interface UnderExposureCallback {
		void onUnderExposure();
	}

	private static UnderExposureCallback underExposureCallback;

	public void setUnderExposureCallback(UnderExposureCallback underExposureCallback) {
		LiveDetectHelper.underExposureCallback = underExposureCallback;
	}

	public interface OverExposureCallback {
		void onOverExposure();
	}

	private static OverExposureCallback overExposureCallback;

	public void setOverExposureCallback(OverExposureCallback overExposureCallback) {
		LiveDetectHelper.overExposureCallback = overExposureCallback;
	}

	public interface QualityCheckFailCallback {
		void onQualityCheckFail();
	}

	private static QualityCheckFailCallback qualityCheckFailCallback;

	public void setQualityCheckFailCallback(QualityCheckFailCallback qualityCheckFailCallback) {
		LiveDetectHelper.qualityCheckFailCallback = qualityCheckFailCallback;
	}

	public interface QualityCheckSucessCallback {
		void onQualityCheckSucess();
	}

	private static QualityCheckSucessCallback qualityCheckSucessCallback;

	public void setQualityCheckSucessCallback(QualityCheckSucessCallback qualityCheckSucessCallback) {
		LiveDetectHelper.qualityCheckSucessCallback = qualityCheckSucessCallback;
	}
	public interface QualityCheckValidCallback {
		void onQualityCheckValid();
	}

	private static QualityCheckValidCallback qualityCheckValidCallback;

	public void setQualityCheckValidCallback(QualityCheckValidCallback qualityCheckValidCallback) {
		LiveDetectHelper.qualityCheckValidCallback = qualityCheckValidCallback;
	}

	public interface QualityCheckCallback {
		void onResult();

		void onResult(int res);
	}

	@Deprecated
	public static void unInitSdk() {
	}

	/**
	 * A no-op. The deprecated guide check reads the saved file as soon as savePicByBlur returns
	 * rather than acting on this callback.
	 */
	static FileUtils.FileCallback mFileCallback = new FileUtils.FileCallback() {
		@Override
		public void onResult() {

		}
	};


	/**
	 * Grows the face box to 1.2 times its width and 1.5 times its height around its centre, raises
	 * it 10 pixels and clamps it to 480 by 640. For a box with left 100, right 300, top 200 and
	 * bottom 400, the crop is 240 by 300 at (80, 140). A top of 20 and bottom of 220 would give t
	 * = -40, so the crop is pinned to rows 0 to 300 and keeps its height.
	 */
	private static Bitmap getFaceCutImage(Bitmap rawBitmap, FaceDetect.THIDFaceRect nRect) {
		if (rawBitmap != null && nRect != null) {
			int t1 = nRect.top;
			int b1 = nRect.bottom;
			int l1 = nRect.left;
			int r1 = nRect.right;

			LogUtil.i("info", "人脸特征框t=" + t1 + "b=" + b1 + "l=" + l1 + "r=" + r1);

			//auto enlarge person ROI
			int w = (int) ((r1 - l1) * 1.2);
			int h = (int) ((b1 - t1) * 1.5);
			int offset_w = (w - (r1 - l1))/2;
			int offset_h = (h - (b1 - t1))/2;

			// 裁切区域整体上移10像素
			int t = t1 - offset_h - 10;
			int b = b1 + offset_h - 10;

			int l = l1 - offset_w;
			int r = r1 + offset_w;

			if (t < 0) {
				t = 0;
				b = h;
			}
			if (b > 640) {
				t = 640 - h;
				if (t < 0) {
					t = 0;
				}
				b = 640;
			}

			if (l < 0) {
				l = 0;
				r = w;
			}
			if (r > 480) {
				l = 480 - w;
				if (l < 0) {
					l = 0;
				}
				r = 480;
			}

			return Bitmap.createBitmap(rawBitmap, l, t, r - l, b - t);
		}
		return null;
	}

	/**
	 * Returns false without recycling the bitmap when no face box is found, so the caller still
	 * owns it. On success it saves the enlarged face crop to filePath through FileUtils and
	 * recycles the input bitmap.
	 */
	public static boolean faceClipping(Bitmap bitmap, String filePath) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		ByteBuffer buffer = ByteBuffer.allocate(pixels.length * 4);
		bitmap.copyPixelsToBuffer(buffer);
		byte[] data = null;
		data = new byte[pixels.length];
		mFaceDetect.ARGBtoGray(buffer.array(), data, w, h);
		Rect nRawRect = new Rect();
		nRawRect.left = 0;
		nRawRect.top = 0;
		nRawRect.right = bitmap.getWidth();
		nRawRect.bottom = bitmap.getHeight();
		int stride = w;
		int FaceNum[] = new int[1];
		FaceNum[0] = 20;
		FaceDetect.THIDFaceRect[] rect = new FaceDetect.THIDFaceRect[20];
		for (int i = 0; i < 20; i++) {
			rect[i] = new FaceDetect.THIDFaceRect();
		}
		mFaceDetect.THIDFaceDetectVer(1, data, bitmap.getWidth(), bitmap.getHeight(), nRawRect, 40, stride, rect, FaceNum);
		FaceDetect.THIDFaceRect rRect = rect[0];
		if (rRect.left != 0 || rRect.top != 0 || rRect.right != 0 || rRect.bottom != 0) {//人脸框全为0则裁切失败
			float[] meanValue = new float[1];
			meanValue[0] = 0;
			float[] dispersionValue = new float[1];
			dispersionValue[0] = 0;
			float[] overExposeValue = new float[1];
			overExposeValue[0] = 0;
			float[] underExposeValue = new float[1];
			underExposeValue[0] = 0;
			FileUtils.savePicBySizeAndPath(getFaceCutImage(bitmap, rRect), 6, filePath);
			bitmap.recycle();
			System.gc();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Set from outside; while true it lets startLiveDetect pass any single-face frame during the
	 * gaze action.
	 */
	private static boolean gazeSucceed;

	public static void setGazeSucceed(boolean gazeS) {
		gazeSucceed = gazeS;
		isCheck = false;
	}

	public static boolean isGazeSucceed() {
		return gazeSucceed;
	}

	/**
	 * Restarts the count of accepted guide frames, so the next guide run needs the full threshold
	 * again.
	 */
	public static void resetGuilderCount() {
		guidePassNum = 0;
	}

}
