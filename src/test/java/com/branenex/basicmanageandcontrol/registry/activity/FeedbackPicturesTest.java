/*
 * Logs in, fills the feedback form with SettingsHubTest.fillFeedback, and attaches a camera photo
 * in slot 1 and a picked file in slot 2. It then checks where the clear mark sits over the picture
 * and submits. Finally it reads the feedback list straight from the backend to count the kept
 * attachments.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.ImageView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.feedback.FeedbackSearchTest;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONObject;
import org.junit.Test;

/** 意见反馈: an entry goes up with two pictures, one taken and one picked, and the backend keeps both with it. */
public class FeedbackPicturesTest extends BackendTest {

    @Test
    public void feedbackIsSentWithATakenAndAPickedPicture() throws Exception {
        // The test waits for the login to start its next screen before the form is opened.
        waitForStarted(logIn("wgy001", "01"));
        FeedbackActivity form = SettingsHubTest.fillFeedback();
        SnapTest.cameraReady();
        click(form, R.id.image_1);
        tap(form.imageSelectPopup.getContentView().findViewById(R.id.button01));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, null);
        File picked = File.createTempFile("feedback", ".png");
        // The picked picture is a 160 by 120 PNG in a temp file, returned to the form as a file
        // Uri.
        Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picked));
        // Slot 2 is filled twice. The first pick is cleared and the second is kept, so the slot is
        // checked after a refill too.
        for (int i = 0; i < 2; i++) {
            click(form, R.id.image_2);
            tap(form.imageSelectPopup.getContentView().findViewById(R.id.button02));
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picked)));
            if (i == 0) { // the first pick is cleared by its mark, which then hides
                click(form, R.id.image_clear2);
                assertFalse(form.findViewById(R.id.image_clear2).isShown());
            }
        }
        // the photo's frame wraps its picture, so the mark sits on the picture's top right corner
        reach(form.findViewById(R.id.image_clear2));
        ImageView photo = form.findViewById(R.id.image_2);
        // Mapping the drawable's bounds through the image matrix gives the picture's drawn
        // rectangle inside the ImageView. Adding the view's left and top puts it in the parent's
        // coordinates. For example, a drawn right edge of 150 with a left of 20 needs the mark's
        // right at 170, within 1 pixel.
        RectF drawn = new RectF(photo.getDrawable().getBounds());
        photo.getImageMatrix().mapRect(drawn);
        assertEquals(photo.getLeft() + drawn.right, form.findViewById(R.id.image_clear2).getRight(), 1);
        assertEquals(photo.getTop() + drawn.top, form.findViewById(R.id.image_clear2).getTop(), 1);
        click(form, R.id.submit);
        assertEquals(LittleHelperActivity.class.getName(), waitForStarted(form).getComponent().getClassName());

        HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.URL + "mobile/feedback/queryFeedbackList.do").openConnection();
        c.setRequestProperty("Cookie", "JSESSIONID=" + BackendServer.openSession("wgy001"));
        // The first entry in the returned list is the feedback just sent.
        JSONObject entry = new JSONObject(new String(c.getInputStream().readAllBytes(), "utf-8")).getJSONArray("list").getJSONObject(0);
        assertEquals("地图打不开", entry.getString("bt"));
        // Two ids are expected, the taken photo and the second pick. The cleared first pick adds
        // none.
        assertEquals(2, entry.getString("fjlist").split(",").length);
    }
}
