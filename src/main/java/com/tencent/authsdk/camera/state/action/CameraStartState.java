/*
 * First state after a start; its onEnter immediately hands control to CameraPreviewState.
 */
package com.tencent.authsdk.camera.state.action;

public class CameraStartState extends ContextState {
    public CameraStartState(ActionDetector detector) {
        super(detector);
    }

    public void onEnter() {
        this.getDetector().setState(new CameraPreviewState(this));
    }
}
