// Stand-in for the face tracker's point geometry helpers (rotation, mirroring, bounding box).
package com.uls.multifacetrackerlib.utils;

import java.util.ArrayList;
import java.util.List;

import android.graphics.RectF;

import com.uls.multifacetrackerlib.bean.FaceInfo;

public class PointUtils {
	/** Rotates x,y pairs clockwise by 90, 180 or 270 degrees within a width x height image. */
	public static float[] getRoatePoints(float[] points, int angle, int width, int height) {
		float[] out = new float[points.length];
		for (int i = 0; i + 1 < points.length; i += 2) {
			float x = points[i];
			float y = points[i + 1];
			switch (angle) {
			case 90:
				out[i] = height - 1 - y;
				out[i + 1] = x;
				break;
			case 180:
				out[i] = width - 1 - x;
				out[i + 1] = height - 1 - y;
				break;
			case 270:
				out[i] = y;
				out[i + 1] = width - 1 - x;
				break;
			default:
				out[i] = x;
				out[i + 1] = y;
				break;
			}
		}
		return out;
	}

	public static float[] getFlipXPoints(float[] points, int width) {
		float[] out = points.clone();
		for (int i = 0; i < out.length; i += 2) {
			out[i] = width - 1 - out[i];
		}
		return out;
	}

	/** Bounding box of the points, grown or shrunk about its centre by scale. */
	public static RectF points2rect(float[] points, float scale) {
		if (points == null || points.length < 2) {
			return new RectF();
		}
		float left = points[0], right = points[0], top = points[1], bottom = points[1];
		for (int i = 2; i + 1 < points.length; i += 2) {
			left = Math.min(left, points[i]);
			right = Math.max(right, points[i]);
			top = Math.min(top, points[i + 1]);
			bottom = Math.max(bottom, points[i + 1]);
		}
		float cx = (left + right) / 2, cy = (top + bottom) / 2;
		float hw = (right - left) * scale / 2, hh = (bottom - top) * scale / 2;
		return new RectF(cx - hw, cy - hh, cx + hw, cy + hh);
	}

	/** Copies of the faces with their points turned into the rotated (and mirrored) frame. */
	public static List<FaceInfo> convertFaceInfo(int rotation, List<FaceInfo> faces, int width, int height, boolean flip) {
		if (faces == null) {
			return null;
		}
		List<FaceInfo> out = new ArrayList<FaceInfo>();
		boolean swap = rotation == 90 || rotation == 270;
		for (FaceInfo face : faces) {
			FaceInfo copy = face.clone();
			if (copy.getPoints() != null) {
				float[] p = getRoatePoints(copy.getPoints(), rotation, width, height);
				copy.setPoints(flip ? getFlipXPoints(p, swap ? height : width) : p);
			}
			out.add(copy);
		}
		return out;
	}
}
