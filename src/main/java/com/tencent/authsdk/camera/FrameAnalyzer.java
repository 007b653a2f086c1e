/*
 * Contract for per-frame face analysis and reading mapped face points.
 */
package com.tencent.authsdk.camera;

import android.hardware.Camera;

public interface FrameAnalyzer {
    int analyze(byte[] data, Camera.Size size, int rotation);

    float[] getFacePoints();
}
