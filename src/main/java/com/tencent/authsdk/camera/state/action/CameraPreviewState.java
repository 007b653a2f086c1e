/*
 * Opens the camera on the detector's surface, stores its preview size and moves to DelayState; any
 * exception moves to ErrorTask with code 1 instead.
 */
package com.tencent.authsdk.camera.state.action;

import android.hardware.Camera;

import com.tencent.authsdk.camera.state.DetectionState;
import com.tencent.authsdk.service.CameraChecker;
import com.tencent.authsdk.service.CameraManager;

public class CameraPreviewState extends ContextState {
    private Camera.Size previewSize;

    public CameraPreviewState(DetectionState state) {
        super(state);
    }

    public void onEnter() {
        try {
            if (CameraChecker.check()) {
                CameraManager.getInstance().prepare();
            } else {
                CameraManager.getInstance().configure(true);
            }
            CameraManager.getInstance().open(this.getDetector().getSurfaceView().getHolder(), this.getDetector().getSurfaceView().getWidth(), this.getDetector().getSurfaceView().getHeight(), this.getDetector().getPreviewId(), true);
            previewSize = CameraManager.getInstance().getPreviewSize();
            this.getDetector().setState(new DelayState(this));
        } catch (Exception e) {
            e.printStackTrace();
            this.getDetector().setState(new ErrorTask(1, this));
        }

    }

    public void onExit() {
        // Releases the camera only when the detector has stopped running; during the normal chain
        // the camera stays open.
        if (!this.getDetector().isRunning()) {
            CameraManager.getInstance().release();
        }

    }

    /**
     * Runs on the main thread after onEnter, so previewSize is already set unless opening failed.
     */
    public void run() {
        this.getDetector().getCallback().onPreviewSize(previewSize);
    }
}
