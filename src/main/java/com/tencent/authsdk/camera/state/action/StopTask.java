/*
 * Main-thread task calling onPreviewPaused, posted from onTimeout after a new action.
 */
package com.tencent.authsdk.camera.state.action;

class StopTask implements Runnable {
    final PreviewState owner;

    StopTask(PreviewState state) {
        owner = state;
    }

    public void run() {
        owner.getDetector().getCallback().onPreviewPaused();
    }
}
