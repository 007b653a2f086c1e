/*
 * Reports errorCode through onActionChanged on the main thread; CameraPreviewState uses code 1
 * when opening fails.
 */
package com.tencent.authsdk.camera.state.action;

import com.tencent.authsdk.camera.state.DetectionState;

public class ErrorTask extends ContextState {
    private int errorCode;

    public ErrorTask(int code, DetectionState state) {
        super(state);
        errorCode = code;
    }

    public void run() {
        this.getDetector().getCallback().onActionChanged(errorCode);
    }
}
