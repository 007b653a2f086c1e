/*
 * Drives the two OCR camera screens with no OCR licence present and checks that both refuse. The
 * ID-card scan screen is told its surface exists, must show the failure toast and keep its camera
 * closed, and its cancel button returns 998 with no data. The passport camera, after a shutter tap
 * and a successful autofocus, starts the recognition screen. That screen fails authorisation and
 * returns 100, and the camera screen, given that result, stays open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import static com.branenex.basicmanageandcontrol.BackendTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.branenex.basicmanageandcontrol.qd.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** The OCR plug-in holds no licence here: the ID-card and passport scans stay refused. */
@RunWith(RobolectricTestRunner.class)
public class OcrRefusedTest {

    @Test
    public void idCardScanCameraIsRefusedAndCancelGivesNoCard() {
        VideoActivity scan = Robolectric.buildActivity(VideoActivity.class).setup().get();
        ShadowSurfaceView surface = Shadow.extract(scan.findViewById(R.id.preview));
        // Robolectric never creates a real surface, so each callback the activity registered on
        // the preview's holder is told by hand that the surface was created; this runs the code
        // the activity hangs on that event.
        for (SurfaceHolder.Callback c : surface.getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(((SurfaceView) scan.findViewById(R.id.preview)).getHolder());
        }
        assertEquals("初始化失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.cameraManager.cameraOpened());
        tap(scan.findViewById(R.id.bt_cancel));
        assertEquals(998, shadowOf(scan).getResultCode());
        assertNull(shadowOf(scan).getResultIntent());
    }

    @Test
    public void passportRecognitionIsRefusedAndTheCameraStays() throws Exception {
        PassCameraActivity camera = Robolectric.buildActivity(PassCameraActivity.class).setup().get();
        SurfaceView preview = (SurfaceView) camera.findViewById(R.id.preview);
        ShadowSurfaceView surface = Shadow.extract(preview);
        for (SurfaceHolder.Callback c : surface.getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        tap(camera.findViewById(R.id.bt_a));
        // The device sits in a private field named camera inside cameraManager. Reflection reads
        // it so that its shadow can fire the autofocus callback the activity is waiting for.
        java.lang.reflect.Field f = camera.cameraManager.getClass().getDeclaredField("camera");
        f.setAccessible(true);
        android.hardware.Camera device = (android.hardware.Camera) f.get(camera.cameraManager);
        shadowOf(device).invokeAutoFocusCallback(true, device);
        ShadowLooper.idleMainLooper();
        Intent recog = shadowOf(camera).getNextStartedActivity();
        assertEquals(PassRecogActivity.class.getName(), recog.getComponent().getClassName());

        PassRecogActivity recognise = Robolectric.buildActivity(PassRecogActivity.class, recog).setup().get();
        // Polls for up to 5000 ms and idles the main looper every 20 ms, so work posted back from
        // other threads runs; if the deadline passes, the assertions below show which state was
        // reached.
        long end = System.currentTimeMillis() + 5000;
        while (!recognise.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertEquals(100, shadowOf(recognise).getResultCode());
        // Delivers the recognition result to the camera screen as Android would on return, to show
        // that code 100 does not close it.
        shadowOf(camera).receiveResult(recog, shadowOf(recognise).getResultCode(), shadowOf(recognise).getResultIntent());
        assertFalse(camera.isFinishing());
    }
}
