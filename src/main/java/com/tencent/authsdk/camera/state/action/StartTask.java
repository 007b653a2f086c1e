/*
 * Main-thread task calling onPreviewStarted; PreviewState posts it from onStepDone.
 */
package com.tencent.authsdk.camera.state.action;

class StartTask implements Runnable {
    final PreviewState owner;

    StartTask(PreviewState state) {
        owner = state;
    }

    public void run() {
        owner.getDetector().getCallback().onPreviewStarted();
    }
}
