/*
 * Finds a face in each camera preview frame and reports whether it sits inside the on-screen
 * preview. analyze converts the tracker output with PointUtils and keeps the points of the last
 * face that has any. It stores a preview-space rectangle in faceRect under lock, then maps it to
 * screen pixels and tests it against a 100-pixel margin. getFacePoints maps two stored values with
 * the same scaling, so it reflects the last frame analyze handled.
 */
package com.tencent.authsdk.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.tencent.authsdk.controller.camera.state.face.FaceStateMachine;
import com.tencent.authsdk.service.CameraManager;
import com.uls.multifacetrackerlib.bean.FaceInfo;
import com.uls.multifacetrackerlib.utils.PointUtils;

import java.util.Arrays;
import java.util.List;

public class FaceFrameAnalyzer implements FrameAnalyzer {
    public Object lock = new Object();
    public Rect faceRect = null;
    private Context context;
    private FaceStateMachine tracker;
    private SurfaceView surfaceView;
    private float[] points;
    private int mode = 0;
    private int minFaceCount = 1;

    public FaceFrameAnalyzer(Context context, FaceStateMachine tracker) {
        this.context = context;
        surfaceView = tracker.getSurfaceView();
        this.tracker = tracker;
        // Starts with two values, so getFacePoints returns null until analyze stores an array of
        // at least 76 values.
        points = new float[2];
    }

    // Returns 0 when the face lies inside the preview bounds, 1 when it is out of bounds, 2 when no face is found
    public int analyze(byte[] data, Camera.Size size, int rotation) {
        int width = size.width;
        int height = size.height;
        List faces = PointUtils.convertFaceInfo(rotation, tracker.faceTracker.a(data, width, height, rotation), width, height, true);
        int result;
        // A null list means no face was found and yields 2.
        if (faces != null) {
            float[] facePoints = null;
            // the last face that has points wins
            for (FaceInfo info : (List<FaceInfo>) faces) {
                facePoints = info != null && info.getPoints().length != 0 ? info.getPoints() : facePoints;
            }

            if (facePoints != null) {
                // The indexing below assumes at least 38 values per face.
                points = Arrays.copyOf(facePoints, facePoints.length);
                Rect frame = surfaceView.getHolder().getSurfaceFrame();
                // Surface height is divided by preview width and surface width by preview height,
                // so the axes are swapped; a 1080x1920 surface over a 1280x720 preview gives
                // scaleY = 1920/1280 = 1.5 and scaleX = 1080/720 = 1.5.
                double scaleY = (float) frame.height() / width;
                double scaleX = (float) frame.width() / height;
                int right = (int) points[0];
                int left = (int) points[32];
                // The top edge is placed 100 preview pixels above point 37.
                int top = (int) points[37] - 100;
                int bottom = (int) points[17];
                synchronized (lock) {
                    faceRect = new Rect(left, top, right, bottom);
                }

                int screenRight = (int) (right * scaleX + surfaceView.getX());
                int screenLeft = (int) (scaleX * left + surfaceView.getX());
                int screenTop = (int) (top * scaleY + surfaceView.getY());
                int screenBottom = (int) (scaleY * bottom + surfaceView.getY());
                // Returns 0 only if the left edge is at least 100, the right edge is at most 100
                // short of the surface's right side, and the top edge is not above the surface;
                // with x = 0 and width 1080, left 150, right 900 and top 40 pass, while left 80
                // gives 1.
                if (screenLeft >= 100) {
                    float x = surfaceView.getX();
                    if (!(screenRight > frame.width() + x - 100.0F) && !(screenTop < surfaceView.getY())) {
                        return 0;
                    }
                }
                result = 1;
            } else {
                result = 2;
            }
        } else {
            result = 2;
        }

        return result;
    }

    public float[] getFacePoints() {
        Camera.Size previewSize = CameraManager.getInstance().getPreviewSize();
        int frameWidth = surfaceView.getHolder().getSurfaceFrame().width();
        float scaleY = (float) surfaceView.getHolder().getSurfaceFrame().height() / previewSize.width;
        float scaleX = (float) frameWidth / previewSize.height;
        float[] result = null;
        // Indices 74 and 75 are needed; with fewer values the method returns null.
        if (points != null && points.length >= 76) {
            result = new float[2];
            synchronized (lock) {
                System.arraycopy(points, 74, result, 0, 2);
                // Uses the same swapped-axis scaling as analyze, but with CameraManager's current
                // preview size, plus the view's offset.
                result[0] = scaleX * result[0] + surfaceView.getX();
                result[1] = scaleY * result[1] + surfaceView.getY();
            }
        }

        return result;
    }
}
