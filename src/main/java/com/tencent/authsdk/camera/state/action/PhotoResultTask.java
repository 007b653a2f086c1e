/*
 * Main-thread task that hands the captured Bitmap, which may be null, to the callback's onPhoto.
 */
package com.tencent.authsdk.camera.state.action;

import android.graphics.Bitmap;

class PhotoResultTask implements Runnable {
    final PreviewState owner;
    final Bitmap bitmap;

    PhotoResultTask(PreviewState state, Bitmap bitmap) {
        owner = state;
        this.bitmap = bitmap;
    }

    public void run() {
        owner.getDetector().getCallback().onPhoto(bitmap);
    }
}
