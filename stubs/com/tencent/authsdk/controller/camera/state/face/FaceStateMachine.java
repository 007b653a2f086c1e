// Stand-in for the face SDK's face-tracking state holder: its surface and a tracker that finds no face.
package com.tencent.authsdk.controller.camera.state.face;

import java.util.ArrayList;
import java.util.List;

import android.view.SurfaceView;

import com.uls.multifacetrackerlib.bean.FaceInfo;

public class FaceStateMachine {
	/** The face tracker; no tracking engine is present, so it reports no face. */
	public static class FaceTracker {
		public List<FaceInfo> a(byte[] frame, int width, int height, int rotation) {
			return new ArrayList<FaceInfo>();
		}
	}

	public final FaceTracker faceTracker = new FaceTracker();
	private final SurfaceView surfaceView;

	public FaceStateMachine(SurfaceView surfaceView) {
		this.surfaceView = surfaceView;
	}

	public SurfaceView getSurfaceView() {
		return surfaceView;
	}
}
