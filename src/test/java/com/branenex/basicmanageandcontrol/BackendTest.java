package com.branenex.basicmanageandcontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Selection;
import android.text.Spannable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Runs the app's jobs against the backend stand-in, started on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        BackendServer.reset();
        server = new BackendServer();
        AppConfig.URL = "http://127.0.0.1:" + server.start(0) + "/";
        MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
        MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
        // FileProvider keeps its roots in a static cache, while each test has its own storage folders.
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopBackend() {
        // a reply still on its way must not reach the next test's screens: the requests end here, and what
        // they had posted to the main thread is dropped with this test's looper
        MyApp.httpClient.cancelAllRequests(true);
        MyApp.httpClient.getThreadPool().shutdownNow();
        try {
            MyApp.httpClient.getThreadPool().awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server.stop();
        // the ID-card reader screen's log writer outlives the screens that a test leaves open
        com.branenex.basicmanageandcontrol.qd.activity.nfc.LogcatFileManager.getInstance().stop();
    }

    /** Idles the main looper until the condition holds (the reply has been handled), at most 30 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the reply");
            }
            Thread.sleep(20);
        }
    }

    /** Waits for the next toast and returns its text. */
    protected static String waitForToast() throws Exception {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with the text has been shown (other toasts may come before or after it). */
    public static void expectToast(String text) throws Exception {
        try {
            waitFor(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; the latest was \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    /** Waits until the activity starts another one, and returns that intent. */
    protected static Intent waitForStarted(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Adds a user of the given type and logs in through the log-in screen, as a person would. */
    protected static LoginActivity logIn(String logincode, String yhlx) throws Exception {
        BackendServer.addUser(logincode, "pass123", yhlx, "测试" + yhlx);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, com.branenex.basicmanageandcontrol.qd.R.id.qhdlfs);
        type(login, com.branenex.basicmanageandcontrol.qd.R.id.username_edit, logincode);
        type(login, com.branenex.basicmanageandcontrol.qd.R.id.userpass_edit, "pass123");
        click(login, com.branenex.basicmanageandcontrol.qd.R.id.login_btn);
        waitFor(() -> logincode.equals(MyApp.getPreference("logincode")) && !MyApp.getPreference("id").isEmpty());
        return login;
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Selects what a shown field holds and types the text over it with a key event, as a keyboard does; fails where a person can't type. */
    protected static void type(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        reach(field);
        if (field.getText() instanceof Spannable) {
            Selection.selectAll((Spannable) field.getText());
        }
        field.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text, KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        if (!field.isShown() || !field.getText().toString().equals(text)) {
            throw new AssertionError("a person can't type into " + activity.getResources().getResourceEntryName(id));
        }
    }

    /** Scrolls the screen to a view, as a person does; fails where it isn't shown, has no size or no scrolling brings it into sight. */
    protected static void reach(View view) {
        ShadowLooper.idleMainLooper();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("a person can't reach " + name(view));
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Scrolls to the view and touches its window at the view's centre, as a finger does; fails where something else takes the touch. */
    public static void tap(View view) {
        View taker = touch(view);
        if (taker != view) {
            throw new AssertionError("a tap on " + name(view) + " reaches " + name(taker));
        }
    }

    /** Taps a picture's word where it lies, as a finger does; fails unless the touch goes through the word to the picture's button. */
    public static void tapWord(Activity activity, int word, int button) {
        View taker = touch(activity.findViewById(word));
        if (taker != activity.findViewById(button)) {
            throw new AssertionError("a tap on the word " + name(activity.findViewById(word)) + " reaches " + name(taker));
        }
    }

    /** Scrolls a list to the row at the position and taps it, as a finger does; fails where the row or something in it takes the touch from the list. */
    public static void tapItem(android.widget.AdapterView<?> list, int position) {
        reach(list);
        list.setSelection(position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("a person can't reach row " + position + " of " + name(list));
        }
        View taker = touch(row);
        if (taker != list && !(taker == row && row.hasOnClickListeners())) {
            throw new AssertionError("a tap on row " + position + " of " + name(list) + " reaches " + name(taker));
        }
    }

    /** Touches the window at the view's centre once it is in sight, and returns the view that took the touch. */
    private static View touch(View view) {
        reach(view);
        // a finger comes down once the screen has stopped scrolling
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        // the window that a person touches has the focus, unless it is one that never takes it
        if (window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                && (((android.view.WindowManager.LayoutParams) window.getLayoutParams()).flags
                        & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
            window.dispatchWindowFocusChanged(true);
        }
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
        View taker = window;
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            java.lang.reflect.Field child = first.getType().getDeclaredField("child");
            first.setAccessible(true);
            child.setAccessible(true);
            Object target;
            while (taker instanceof ViewGroup && (target = first.get(taker)) != null) {
                taker = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        event = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
        // a list answers once the row has shown its pressed state
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        return taker;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }
}
