/*
 * Decodes the captured bytes into a Bitmap and hands it to the owning detector's listener;
 * decodeByteArray returns null for undecodable bytes, and that null is passed on.
 */
package com.tencent.authsdk.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

class PhotoCallback implements Camera.PictureCallback {
    final LivenessDetector owner;

    PhotoCallback(LivenessDetector detector) {
        owner = detector;
    }

    public void onPictureTaken(byte[] data, Camera camera) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        owner.listener.onPhotoTaken(bitmap);
    }
}
