/*
 * Converts detected faces into the frame of an image rotated by nRotateInAngle degrees and
 * optionally mirrored horizontally. Each face is cloned; its landmark points are rotated then
 * flipped, its rectangle is rotated corner by corner or rebuilt from the new points, and its three
 * rotation angles are swapped, re-signed and shifted by the image angle.
 */
package com.teldatec.sdk.actionlive.rotation;

import android.graphics.Point;
import android.graphics.RectF;

import com.uls.multifacetrackerlib.bean.FaceInfo;
import com.uls.multifacetrackerlib.utils.PointUtils;

import java.util.ArrayList;
import java.util.List;

public class FaceInfoTransformer {  
    
    /**
     * 人脸列表旋转及左右翻转
     */
    public static List rotateFaces(int nRotateInAngle, List faceList, int nImageWidth, int nImageHeight, boolean xFlip) {
    	
    	List faceResultList = new ArrayList<FaceInfo>();
        float[] tempMarks = null;
    	int nFace = 0; 
        
        if(faceList == null) {
        	// A null list yields an empty result, never null.
        	return faceResultList;
        }
        
        // 竖屏方向单独处理
    	boolean bPoitRotate = nRotateInAngle == 90 || nRotateInAngle == 270;
    	
    	for (nFace = 0; nFace < faceList.size(); nFace ++) {
    		
    		FaceInfo faceOriInfo = (FaceInfo)faceList.get(nFace);
    		// Setters are only called on the clone.
    		FaceInfo faceRotateInfo = faceOriInfo.clone();
    		
			// Rotate & flip points.
    		tempMarks = faceOriInfo.getPoints();
			if(tempMarks != null) {
				
				float[] rotatedPoints = PointUtils.getRoatePoints(tempMarks, nRotateInAngle, nImageWidth, nImageHeight);
				// At 90 or 270 the output width is the input height; a 640x480 image turned 90 is
				// 480 wide, so points mirror within 480.
				int flipWidth = bPoitRotate ? nImageHeight : nImageWidth;
				if(xFlip) {
					rotatedPoints = PointUtils.getFlipXPoints(rotatedPoints, flipWidth);
				}
				faceRotateInfo.setPoints(rotatedPoints);
			}

    		if(faceOriInfo.getRect() == null) {
    		
        		// Rebuilt from the already transformed points, so this rect needs no further
        		// rotation.
        		RectF rectFace = PointUtils.points2rect(faceRotateInfo.getPoints(), faceOriInfo.getScale());
        		faceRotateInfo.setRect(rectFace);
    		}
    		else {
    			
        		RectF rectFace = faceOriInfo.getRect();
        		float[] pointLtRb = {rectFace.left, rectFace.top, rectFace.right, rectFace.bottom};
        		// Rotation can swap which corner is top-left, so the min and max below turn the
        		// two rotated corners back into an ordered rect.
        		float[] rotatedPoints = PointUtils.getRoatePoints(pointLtRb, nRotateInAngle, nImageWidth, nImageHeight);
        		
        		int flipWidth = bPoitRotate ? nImageHeight : nImageWidth;
				if(xFlip) {
					rotatedPoints = PointUtils.getFlipXPoints(rotatedPoints, flipWidth);
				}
        		
        		rectFace = new RectF((float)Math.min(rotatedPoints[0], rotatedPoints[2]),
        				(float)Math.min(rotatedPoints[1], rotatedPoints[3]),
        				(float)Math.max(rotatedPoints[0], rotatedPoints[2]),
        				(float)Math.max(rotatedPoints[1], rotatedPoints[3]));
        		faceRotateInfo.setRect(rectFace);
    		}

    		float[] rotationAngles = faceRotateInfo.getRotationAngles();
    		if (rotationAngles != null) {
				// A quarter turn exchanges the first two angles.
				if (bPoitRotate) {
					float swap = rotationAngles[0];
					rotationAngles[0] = rotationAngles[1];
					rotationAngles[1] = swap;
				}
			
				// 90 negates the second angle, 180 both, 270 the first; any other angle, 0
				// included, keeps both signs.
				Point sign = new Point(1, 1);
				switch (nRotateInAngle) {
				case 90:
					sign.y = -1;
					break;
				case 180:
					sign.x = -1;
					sign.y = -1;
					break;
				case 270:
					sign.x = -1;
					break;
				}

				rotationAngles[0] *= sign.x;
				rotationAngles[1] *= sign.y;

				// 减去图像旋转角度
				rotationAngles[2] -= (float) Math.toRadians(nRotateInAngle);

				// 弧度归一化到 -π~π
				while (Double.compare(rotationAngles[2], -Math.PI) < 0) {
					// E.g. 0.5 rad at 270 degrees gives 0.5 - 4.712 = -4.212, below -π, so one
					// pass yields 2.071.
					rotationAngles[2] = (float) (rotationAngles[2] + 2 * Math.PI);
				}
				while (Double.compare(rotationAngles[2], Math.PI) > 0) {
					rotationAngles[2] = (float) (rotationAngles[2] - 2 * Math.PI);
				}
			}
    		
    		// Results keep input order, so indexes match faceList.
    		faceResultList.add(faceRotateInfo);
    	}
		
		return faceResultList;
    }
}
