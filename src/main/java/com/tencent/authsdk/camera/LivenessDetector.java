/*
 * Counts passed and failed action checks from the action-liveness manager and turns them into
 * listener calls. A picture is taken once enough checks pass. The manager's callbacks a and b both
 * feed handleResult, which keeps the counters and chooses between retry, next step, timeout and
 * capture. The captured picture reaches the listener through PhotoCallback.
 */
package com.tencent.authsdk.camera;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.tencent.authsdk.core.AuthCore;
import com.tencent.authsdk.service.CameraManager;
import com.teldatec.sdk.actionlive.TeldaTecActionLiveManager;

public class LivenessDetector implements TeldaTecActionLiveManager.a_2 {
    private static final String TAG = LivenessDetector.class.getSimpleName();
    private static volatile boolean enabled = false;
    /**
     * Number of passed checks needed before a picture is taken.
     */
    private static int requiredSuccess = 3;
    private TeldaTecActionLiveManager detector;
    private int rotation;
    private int stage;
    private int round;
    private int successCount;
    private int failCount;
    private int quality;
    private int failureCount;
    DetectorListener listener;
    final double SCALE;

    public LivenessDetector(DetectorListener listener, TeldaTecActionLiveManager detector) {
        SCALE = 0.85D;
        stage = 0;
        round = 1;
        successCount = 0;
        failCount = 0;
        quality = 50;
        failureCount = 0;
        this.listener = listener;
        this.detector = detector;
        this.detector.a(this);
        reset();
    }

    // 3005 counts as a passed action, any other code as a failed one
    private void handleResult(int code) {
        // Failure path: with maxFailures 2, the first and second failures call onStepDone and the
        // third calls onRetry.
        if (code != 3005) {
            ++failureCount;
            if (failureCount > AuthCore.getConfig().maxFailures) {
                listener.onRetry();
            } else {
                listener.onStepDone();
            }
        } else {
            ++successCount;
            // Success path: the first and second successes clear the failure counters and call
            // onTimeout; the third requests a picture.
            if (successCount == requiredSuccess) {
                CameraManager.getInstance().takePicture(new PhotoCallback(this));
            } else if (successCount <= requiredSuccess) {
                failCount = 0;
                failureCount = 0;
                listener.onTimeout();
            }
        }

    }

    public void reset() {
        successCount = 0;
        failCount = 0;
        failureCount = 0;
        stage = 0;
        round = 1;
    }

    public void setRotation(int value) {
        rotation = value;
    }

    @Override
    public void a(com.teldatec.sdk.actionlive.a_2 result) {
        // Routed to the success path; b below goes to the failure path.
        handleResult(3005);
    }

    public void processFrame(byte[] data, Camera.Size size) {
        // Orientation comes from CameraManager, not from the rotation field.
        int orientation = CameraManager.getInstance().getOrientation();
        int width = size.width;
        int height = size.height;
        detector.a(data, width, height, orientation);
    }

    @Override
    public void b(com.teldatec.sdk.actionlive.a_2 result) {
        handleResult(3004);
    }

    public interface DetectorListener {
        void onRetry();

        void onStepDone();

        void onTimeout();

        void onPhotoTaken(Bitmap bitmap);
    }
}
