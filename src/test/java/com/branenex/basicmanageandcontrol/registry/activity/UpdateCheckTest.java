/*
 * Exercises the version check on the log-in screen by setting the static MyApp.version below, at,
 * or equal to the version the backend offers. An older version shows updatePopup with the offered
 * version id. Its button01 dismisses the popup with a toast, and its button02 downloads the
 * package and starts the installer on a FileProvider URI. The current version only gets a toast.
 * The installed version is captured per test instance and restored afterwards, so later tests see
 * the real value.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.TextView;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The version check that the log-in screen runs when it opens. */
public class UpdateCheckTest extends BackendTest {
    /**
     * JUnit builds a new instance for each test, so this holds the value from before that test
     * changed it.
     */
    private final String installed = MyApp.version;

    @After
    public void restoreVersion() {
        MyApp.version = installed;
    }

    @Test
    public void olderAppIsOfferedTheNewVersion() throws Exception {
        // Lower than the offered version, which latestVersionId reports as "1" below.
        MyApp.version = "0.9";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> login.updatePopup.isShowing());
        assertEquals("1", login.latestVersionId);
        TextView message = login.updatePopup.getContentView().findViewById(android.R.id.message);
        assertTrue(message.isShown());
        assertEquals("发现新版本，是否更新？", message.getText().toString());
        tap(login.updatePopup.getContentView().findViewById(R.id.button01));
        assertFalse(login.updatePopup.isShowing());
        assertEquals("以后下载", ShadowToast.getTextOfLatestToast());
    }

    /** 现在下载 fetches the package of the version on offer into the download folder and hands it to the installer. */
    @Test
    public void newVersionDownloads() throws Exception {
        MyApp.version = "0.9";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> login.updatePopup.isShowing());
        tap(login.updatePopup.getContentView().findViewById(R.id.button02));
        expectToast("下载成功");
        // The download lands at a fixed path under external storage; its text holding "version
        // 1.0" shows the offered package was fetched.
        File apk = new File(Environment.getExternalStorageDirectory(), "MyDownloadSJTLExtra/temp/BasicManageAndControl.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).contains("version 1.0"));
        // The installer gets the file through the qd.gasc.fileprovider authority, not a raw file
        // path.
        assertEquals(FileProvider.getUriForFile(login, "qd.gasc.fileprovider", apk),
                shadowOf(login).getNextStartedActivity().getData());
    }

    @Test
    public void currentAppIsToldItIsLatest() throws Exception {
        MyApp.version = "1.0";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> "当前版本已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // With no newer version the popup never opens; only the toast appears.
        assertTrue(!login.updatePopup.isShowing());
    }
}
