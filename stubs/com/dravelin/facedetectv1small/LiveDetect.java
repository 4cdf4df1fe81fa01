// Stand-in for the face SDK's liveness types (com.dravelin.facedetectv1small): movement states and movement types.
package com.dravelin.facedetectv1small;

public class LiveDetect {

    public static class THIDFaceTrackData {
    }

    public enum THIDMovementLiveState {
        NoError, IsLive, NotLive, NoFace, NotSingleFace, Bad3DStructure, BadColor, BadContinuity,
        BadMovementType, FaceDetectError, LiveDetectError
    }

    /** Ordinals follow LiveDetectHelper's action codes: 0 keep still (gaze), 1 shake, 2 nod. */
    public enum THIDMovementType {
        KeepStill, ShakeHead, NodHead
    }
}
