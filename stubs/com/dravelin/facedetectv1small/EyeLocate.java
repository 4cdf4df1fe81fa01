// Stand-in for the face SDK's eye locator (com.dravelin.facedetectv1small): eye positions.
package com.dravelin.facedetectv1small;

public class EyeLocate {

    public static class THIDEyePointF {
        public float xleft, yleft, xright, yright, confidence;
    }
}
