/*
 * Defers the move to PreviewState by one turn of the worker loop, using message 500 on a handler
 * bound to the worker thread, instead of calling setState inside onEnter. onExit cancels that
 * message and releases the camera only once the detector has stopped running.
 */
package com.tencent.authsdk.camera.state.action;

import android.os.Handler;
import android.os.Message;

import com.tencent.authsdk.camera.state.DetectionState;
import com.tencent.authsdk.service.CameraManager;

public class DelayState extends ContextState implements Handler.Callback {
    private Handler handler;

    public DelayState(DetectionState state) {
        super(state);
        this.init();
    }

    private void init() {
        handler = new Handler(this);
    }

    public void onEnter() {
        handler.sendEmptyMessageDelayed(500, 0L);
    }

    public void onExit() {
        handler.removeMessages(500);
        if (!this.getDetector().isRunning()) {
            CameraManager.getInstance().release();
        }

    }

    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 500:
                this.getDetector().setState(new PreviewState(this));
            default:
                return true;
        }
    }
}
