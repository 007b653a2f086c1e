/*
 * Feeds camera preview frames to a LivenessDetector and turns its listener calls into main-thread
 * Callback tasks. A worker-thread handler drives three messages. 610 resets the detector and
 * attaches the frame callback after 500 ms. 600 detaches it and posts PauseTask after 30.5 s. 620
 * sets previewReady again 600 ms after a timeout. onExit cancels all three, detaches frames and
 * releases the camera.
 */
package com.tencent.authsdk.camera.state.action;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.tencent.authsdk.camera.LivenessDetector;
import com.tencent.authsdk.camera.state.DetectionState;
import com.tencent.authsdk.service.CameraManager;

public class PreviewState extends ContextState implements Camera.PreviewCallback, Handler.Callback, LivenessDetector.DetectorListener {
    private boolean previewReady;
    private LivenessDetector detector;
    private Handler handler;
    private Camera.Size previewSize;

    public PreviewState(DetectionState state) {
        super(state);
        previewReady = false;
        this.init();
    }

    private void init() {
        handler = new Handler(this);
        detector = new LivenessDetector(this, this.getDetector().manager);
        // The current action code is what the detector receives as its rotation.
        detector.setRotation(this.getDetector().getCurrentValue());
        previewSize = CameraManager.getInstance().getPreviewSize();
    }

    private void stopPreviewCallback() {
        previewReady = false;
        if (CameraManager.getInstance().getCamera() != null) {
            CameraManager.getInstance().getCamera().setPreviewCallback((Camera.PreviewCallback) null);
        }

    }

    private void clearPreviewReady() {
        previewReady = false;
    }

    /**
     * Too many failures: stop frames and the time limit, then report onDetectDone.
     */
    public void onRetry() {
        this.stopPreviewCallback();
        handler.removeMessages(600);
        this.getDetector().getMainHandler().post(new ResumeTask(this));
    }

    public void onStepDone() {
        this.getDetector().getMainHandler().post(new StartTask(this));
    }

    /**
     * A passed step: choose a different action, give it to the detector and report
     * onPreviewPaused; frames keep flowing.
     */
    public void onTimeout() {
        this.clearPreviewReady();
        handler.sendEmptyMessageDelayed(620, 600L);
        detector.setRotation(this.getDetector().pickNext());
        this.getDetector().getMainHandler().post(new StopTask(this));
    }

    /**
     * Capture finished: stop frames and the time limit before handing over the Bitmap.
     */
    public void onPhotoTaken(Bitmap bitmap) {
        this.stopPreviewCallback();
        handler.removeMessages(600);
        this.getDetector().getMainHandler().post(new PhotoResultTask(this, bitmap));
    }

    public void onEnter() {
        // Re-run by ActionDetector.onFrameDone; each run queues another pair of delayed messages.
        handler.sendEmptyMessageDelayed(610, 500L);
        handler.sendEmptyMessageDelayed(600, 30500L);
    }

    public void onExit() {
        handler.removeMessages(620);
        handler.removeMessages(610);
        this.stopPreviewCallback();
        handler.removeMessages(600);
        CameraManager.getInstance().release();
    }

    public boolean handleMessage(Message message) {
        if (message.what == 600) {
            this.stopPreviewCallback();
            this.getDetector().getMainHandler().post(new PauseTask(this));
        } else if (message.what == 610) {
            detector.reset();
            previewReady = true;
            if (CameraManager.getInstance().getCamera() != null) {
                CameraManager.getInstance().getCamera().setPreviewCallback(this);
            }
        } else if (message.what == 620) {
            previewReady = true;
        }

        return true;
    }

    public void onPreviewFrame(byte[] data, Camera camera) {
        // Uses the size read when this state was built.
        detector.processFrame(data, previewSize);
    }
}
