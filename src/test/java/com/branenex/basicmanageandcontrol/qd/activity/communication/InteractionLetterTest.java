/*
 * Writes an interaction letter through its form, then reopens it by record id and by the short
 * query code, both as a logged-in worker and after logging out. Shared helpers open the form with
 * an optional flag/id pair, take photos through the popup, and fill and submit a complete letter.
 * Further tests cover how photos shift when one is cleared and the refusal of a letter that has no
 * type.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.feedback.FeedbackSearchTest;
import com.branenex.basicmanageandcontrol.registry.activity.SnapTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A letter is written, then found by its id and by its query code (job 40). */
public class InteractionLetterTest extends BackendTest {

    /**
     * A null flag opens a blank form for a new letter, and the id is then ignored. The tests pass
     * "xq" with a record id or "cxmxq" with a query code to open an existing letter.
     */
    static MakeSuggestionActivity open(String flag, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeSuggestionActivity.class);
        if (flag != null) {
            intent.putExtra("flag", flag).putExtra("id", id);
        }
        return Robolectric.buildActivity(MakeSuggestionActivity.class, intent).setup().get();
    }

    /** A photo by a tap on the word (or picture) that reaches the button opening the popup, and the popup's camera button. */
    private static void takePhoto(MakeSuggestionActivity a, int word, int button) throws Exception {
        SnapTest.cameraReady();
        SnapTest.tapWord(a, word, button);
        // button01 in the picture popup starts the camera. A camera is made ready first so that
        // the start is recorded.
        tap(a.picPopup.getContentView().findViewById(R.id.button01));
        // The camera's result is delivered as RESULT_OK with no data intent.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
    }

    static MakeSuggestionActivity write() throws Exception {
        MakeSuggestionActivity a = open(null, null);
        click(a, R.id.xiexinlx_layout);
        FeedbackSearchTest.pick("建议");
        ((RadioButton) a.findViewById(R.id.gongkai)).setChecked(true);
        type(a, R.id.title, "路灯不亮");
        type(a, R.id.neirong, "香港中路1号门前路灯坏了");
        takePhoto(a, R.id.add, R.id.addpic);
        // The first photo is cleared and then retaken, so the submitted letter holds exactly one
        // photo.
        click(a, R.id.image_clear1); // its mark clears the photo, and 添加图片 shows again
        assertTrue(a.findViewById(R.id.addli).isShown());
        takePhoto(a, R.id.add, R.id.addpic);
        // Earlier toasts are dropped so that the expected toast can only come from the submit.
        ShadowToast.reset();
        click(a, R.id.submit);
        expectToast("保存成功！");
        return a;
    }

    @Test
    public void writtenLetterIsShownById() throws Exception {
        logIn("gz001", "03");
        MakeSuggestionActivity written = write();
        MakeSuggestionActivity view = open("xq", written.id);
        waitFor(() -> text(view, R.id.title).equals("路灯不亮"));
        assertEquals("建议", text(view, R.id.xiexinlx));
        assertTrue(((RadioButton) view.findViewById(R.id.gongkai)).isChecked());
        assertEquals(View.GONE, view.findViewById(R.id.submit).getVisibility());
        ShadowToast.reset();
        // On a saved letter the old photo's clear mark calls the backend, which is why a deletion
        // toast appears instead of the photo simply being cleared locally.
        click(view, R.id.image_clear1old); // the saved photo's mark deletes it
        expectToast("删除成功");
    }

    @Test
    public void letterIsFoundByQueryCodeBeforeLogIn() throws Exception {
        logIn("gz001", "03");
        // pendingId holds the query code handed out on save, and it is six characters long.
        String code = write().pendingId;
        assertEquals(6, code.length());
        // A fresh HTTP client and an empty saved logincode make the lookup run without the earlier
        // session.
        MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
        MyApp.savePreference("logincode", "");
        MakeSuggestionActivity view = open("cxmxq", code);
        waitFor(() -> text(view, R.id.neirong).equals("香港中路1号门前路灯坏了"));
    }

    /** Clearing the first of two photos moves the second one up into its place. */
    @Test
    public void secondPhotoMovesUpWhenFirstIsCleared() throws Exception {
        logIn("gz001", "03");
        MakeSuggestionActivity a = open(null, null);
        takePhoto(a, R.id.add, R.id.addpic);
        // Once a first photo exists, the second slot's own image is what opens the popup.
        takePhoto(a, R.id.image_2, R.id.image_2);
        click(a, R.id.image_clear1);
        assertFalse(a.findViewById(R.id.addli).isShown());
        assertTrue(a.findViewById(R.id.image_1).isShown());
    }

    @Test
    public void letterWithoutTypeIsRefused() throws Exception {
        logIn("gz001", "03");
        MakeSuggestionActivity a = open(null, null);
        type(a, R.id.title, "路灯不亮");
        type(a, R.id.neirong, "坏了");
        click(a, R.id.submit);
        // The type check fires even though the title and content are both filled in.
        assertEquals("类型不能为空！", ShadowToast.getTextOfLatestToast());
    }
}
