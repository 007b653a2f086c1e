/*
 * Main-thread task calling onStopped, posted when the 30.5-second limit expires.
 */
package com.tencent.authsdk.camera.state.action;

class PauseTask implements Runnable {
    final PreviewState owner;

    PauseTask(PreviewState state) {
        owner = state;
    }

    public void run() {
        owner.getDetector().getCallback().onStopped();
    }
}
