// Stand-in for the face tracker's face record: landmark points, box, scale and head angles.
package com.uls.multifacetrackerlib.bean;

import android.graphics.RectF;

public class FaceInfo implements Cloneable {
	private float[] points;
	private RectF rect;
	private float scale = 1f;
	private float[] rotationAngles;

	public float[] getPoints() {
		return points;
	}

	public void setPoints(float[] points) {
		this.points = points;
	}

	public RectF getRect() {
		return rect;
	}

	public void setRect(RectF rect) {
		this.rect = rect;
	}

	public float getScale() {
		return scale;
	}

	public float[] getRotationAngles() {
		return rotationAngles;
	}

	@Override
	public FaceInfo clone() {
		FaceInfo copy = new FaceInfo();
		copy.points = points == null ? null : points.clone();
		copy.rect = rect == null ? null : new RectF(rect);
		copy.scale = scale;
		copy.rotationAngles = rotationAngles == null ? null : rotationAngles.clone();
		return copy;
	}
}
