// Stand-in for the face SDK's camera check: whether this device has a camera to open.
package com.tencent.authsdk.service;

import android.hardware.Camera;

public class CameraChecker {
	public static boolean check() {
		return Camera.getNumberOfCameras() > 0;
	}
}
