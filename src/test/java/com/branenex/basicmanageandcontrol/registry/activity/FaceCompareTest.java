/*
 * Takes a photo on the face comparison screen, keeps that same file for a seeded person through
 * the backend, then submits the comparison. It checks the list of matches and what is returned to
 * the caller. The steps depend on order: the photo is taken first so that taken() can find its
 * file, then it is kept, then tj is clicked. takePhoto, taken and keepPhoto are public static so
 * other tests can repeat these steps.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Face comparison (FacealignmentActivity): a photo finds the people kept with that picture; one is picked. */
public class FaceCompareTest extends BackendTest {

    public static FacealignmentActivity takePhoto() throws Exception {
        SnapTest.cameraReady();
        FacealignmentActivity face = Robolectric.buildActivity(FacealignmentActivity.class).setup().get();
        SnapTest.tapWord(face, R.id.add, R.id.addpic);
        tap(face.choosePopup.getContentView().findViewById(R.id.button01));
        // The camera Intent is answered with RESULT_OK, which leaves the photo on the screen.
        shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivity(), Activity.RESULT_OK, null);
        return face;
    }

    /** The newest picture the screen saved for sending. */
    public static File taken() {
        // listFiles gives null if the temps folder does not exist, and then files[0] throws. An
        // empty folder throws too.
        File[] files = new File(Environment.getExternalStorageDirectory(), "temps").listFiles();
        File newest = files[0];
        for (File f : files) {
            // Because the comparison uses >=, a tie in modification time goes to the later file in
            // array order.
            newest = f.lastModified() >= newest.lastModified() ? f : newest;
        }
        return newest;
    }

    /** Keeps a photo for a person as the collection screens do (mobile/zp/add.do with relationId = the person). */
    public static void keepPhoto(String personId, File photo) throws Exception {
        // A one-element JSON array that carries the file content as MyApp.encodeFile gives it.
        String json = "[{\"fileName\":\"p.jpg\",\"type\":\"image/png\",\"affix\":\"" + MyApp.encodeFile(photo.getPath()) + "\"}]";
        HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.URL + "mobile/zp/add.do").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", "JSESSIONID=" + BackendServer.openSession("wgy070"));
        try (OutputStream out = c.getOutputStream()) {
            // Only the JSON part is URL-encoded. personId goes into the body as it is.
            out.write(("type=fjxx&relationId=" + personId + "&jsonstr=" + URLEncoder.encode(json, "utf-8")).getBytes("utf-8"));
        }
        // A failed upload stops the test here, instead of showing up later as a missing match.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void photoFindsPersonAndReturnsTheChosenOne() throws Exception {
        MainScreenTest.openMain("wgy070", "01");
        // addRecord returns the new person's id, which links the kept photo to that person.
        String person = BackendServer.addRecord("rk/syrk", Map.of("xm", "张三", "gmsfhm", "370202199001011234", "mzdm", "01"));
        FacealignmentActivity face = takePhoto();
        keepPhoto(person, taken());
        click(face, R.id.tj);
        Intent list = waitForStarted(face);
        FacealignmentListActivity people = Robolectric.buildActivity(FacealignmentListActivity.class, list).setup().get();
        assertEquals("张三", people.rxbdList.get(0).getXm());
        // Position 1 picks the first match, and the list screen then finishes with its result.
        tapItem(((ListView) people.findViewById(R.id.mylist)), 1);
        assertTrue(people.isFinishing());

        // The list's result is handed back to the face screen, which then finishes. It passes on
        // the id number as "sfzh" and the mzdm "01" as "汉族" in "mz".
        shadowOf(face).receiveResult(list, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        assertTrue(face.isFinishing());
        assertEquals("370202199001011234", shadowOf(face).getResultIntent().getStringExtra("sfzh"));
        assertEquals("汉族", shadowOf(face).getResultIntent().getStringExtra("mz"));
    }

    @Test
    public void photoFindsForeignerByPassportNumber() throws Exception {
        MainScreenTest.openMain("wgy072", "01");
        String person = BackendServer.addRecord("rk/jwry", Map.of("xm", "JOHN SMITH", "zjhm", "E12345678"));
        FacealignmentActivity face = takePhoto();
        keepPhoto(person, taken());
        click(face, R.id.tj);
        FacealignmentListActivity people = Robolectric.buildActivity(FacealignmentListActivity.class, waitForStarted(face))
                .setup().get();
        // For a record from rk/jwry, the passport number zjhm is shown in the match's sfzh field.
        assertEquals("E12345678", people.rxbdList.get(0).getSfzh());
    }

    /** A photo taken and then cleared by its mark is not compared, so the person kept with it is not found. */
    @Test
    public void clearedPhotoFindsNobody() throws Exception {
        MainScreenTest.openMain("wgy071", "01");
        String person = BackendServer.addRecord("rk/syrk", Map.of("xm", "张三", "gmsfhm", "370202199001011234", "mzdm", "01"));
        FacealignmentActivity face = takePhoto();
        keepPhoto(person, taken());
        // Clearing the photo leaves nothing to compare, so submitting shows the no_data toast.
        click(face, R.id.image_clear1);
        ShadowToast.reset();
        click(face, R.id.tj);
        expectToast(face.getString(R.string.no_data));
    }
}
