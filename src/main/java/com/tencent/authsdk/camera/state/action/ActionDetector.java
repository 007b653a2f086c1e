/*
 * Drives the action liveness flow on a private HandlerThread, where messages 400, 410 and 420
 * start, stop and re-arm detection, while states reach the UI by posting to mainHandler. Starting
 * needs start() to record the surface and first action, and both resume() and surfaceCreated().
 * Whichever of those comes last sends the 400 that leads from idle through CameraStartState,
 * CameraPreviewState and DelayState into PreviewState. pause() blocks its caller until the worker
 * has handled 410 and gone idle.
 */
package com.tencent.authsdk.camera.state.action;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.tencent.authsdk.camera.state.StateMachine;
import com.tencent.authsdk.core.AuthCore;
import com.teldatec.sdk.actionlive.TeldaTecActionLiveManager;

import java.util.Random;

public class ActionDetector extends StateMachine implements Handler.Callback, SurfaceHolder.Callback {
    public TeldaTecActionLiveManager manager;
    private boolean surfaceReady;
    private boolean paused;
    private boolean running;
    private boolean stopped;
    private SurfaceView surfaceView;
    private ActionDetector.Callback callback;
    private int previewId;
    private int currentValue;
    private Handler workHandler;
    private Handler mainHandler;
    private HandlerThread thread;
    private Object lock;
    private int[] actions6;
    private int[] actions3;
    private int[] actions4;

    public ActionDetector(TeldaTecActionLiveManager manager) {
        surfaceReady = false;
        // Starts paused, so nothing runs before resume.
        paused = true;
        running = false;
        lock = new Object();
        actions6 = new int[]{2, 1, 5, 3, 8, 8};
        actions3 = new int[]{2, 1, 5};
        actions4 = new int[]{2, 1, 5, 3};
        thread = new HandlerThread("ActionDetect-thread");
        thread.start();
        workHandler = new Handler(thread.getLooper(), this);
        // Bound to the looper of the thread that builds the detector; every Callback call arrives
        // there.
        mainHandler = new Handler();
        this.manager = manager;
    }

    private void tryStart() {
        // All three must hold; running also keeps a second 400 from restarting the states.
        if (!running && surfaceReady && !paused) {
            running = true;
            this.setState(new CameraStartState(this));
        }

    }

    private void stopDetect() {
        running = false;
        // Drops any queued 400, 410 or 420 before going idle.
        workHandler.removeCallbacksAndMessages((Object) null);
        this.setState(new IdleState(this));
        synchronized (lock) {
            // Paired with the wait loop in pause; setting stopped under lock lets the waiting
            // caller return.
            stopped = true;
            lock.notify();
        }
    }

    // Picks from the action set whose size the configuration asks for
    private int randomAction() {
        Random random = new Random();
        int count = AuthCore.getConfig().actionCount;
        // Config values 6, 4 and 3 pick the matching set; any other value falls back to the
        // six-entry set, where 8 appears twice and so is drawn twice as often.
        if (count == 6) {
            return actions6[random.nextInt(6)];
        } else if (count == 4) {
            return actions4[random.nextInt(4)];
        } else {
            return count == 3 ? actions3[random.nextInt(3)] : actions6[random.nextInt(6)];
        }
    }

    private void onFrameDone() {
        // In PreviewState, onEnter runs again to reschedule its delayed messages; in any other
        // state 420 is ignored.
        if (running && state instanceof PreviewState) {
            state.onEnter();
        }

    }

    public void start(SurfaceView view, int id) {
        surfaceView = view;
        // Does not start the camera; choosing the first action here sets currentValue before
        // PreviewState reads it.
        previewId = id;
        pickNext();
    }

    public void setCallback(ActionDetector.Callback listener) {
        callback = listener;
    }

    public void resume() {
        paused = false;
        workHandler.sendEmptyMessage(400);
    }

    /**
     * Must not run on the worker thread: it waits for that thread to handle 410, so it would block
     * forever. An interrupt ends the wait early.
     */
    public void pause() {
        paused = true;
        stopped = false;
        workHandler.sendEmptyMessage(410);
        synchronized (lock) {
            try {
                while (!stopped) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    public void stop() {
        // handleMessage routes 420 to onFrameDone.
        workHandler.sendEmptyMessage(420);
    }

    public int getPreviewId() {
        return previewId;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 400:
                tryStart();
                break;
            case 410:
                stopDetect();
                break;
            case 420:
                onFrameDone();
        }

        return false;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void release() {
        // After this, any call that uses workHandler or mainHandler throws, so it must come last.
        workHandler.removeCallbacksAndMessages((Object) null);
        workHandler = null;
        mainHandler.removeCallbacksAndMessages((Object) null);
        mainHandler = null;
        thread.quit();
        thread = null;
    }

    public ActionDetector.Callback getCallback() {
        return callback;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    // Picks a new action that differs from the current one
    public int pickNext() {
        int action;
        // Redraws until the action differs from currentValue; on the first call currentValue is 0,
        // which no set contains, so the first draw is kept.
        for (action = this.randomAction(); action == currentValue; action = this.randomAction()) {
            ;
        }

        currentValue = action;
        return currentValue;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // Sends the same 400 as resume, so the start waits for the surface.
        workHandler.sendEmptyMessage(400);
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    public interface Callback {
        void onPreviewStarted();

        void onPreviewSize(Camera.Size size);

        void onActionChanged(int code);

        void onPreviewPaused();

        void onDetectDone();

        void onPhoto(Bitmap bitmap);

        void onStopped();
    }
}
