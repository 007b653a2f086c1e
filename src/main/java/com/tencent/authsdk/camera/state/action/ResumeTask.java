/*
 * Main-thread task calling onDetectDone, posted from onRetry after frames stop.
 */
package com.tencent.authsdk.camera.state.action;

class ResumeTask implements Runnable {
    final PreviewState owner;

    ResumeTask(PreviewState state) {
        owner = state;
    }

    public void run() {
        owner.getDetector().getCallback().onDetectDone();
    }
}
