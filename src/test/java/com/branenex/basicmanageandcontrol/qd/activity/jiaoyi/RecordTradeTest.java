package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A trade's owner records one transaction (jobs J2-J16, J20) and finds it again in read-only mode. */
public class RecordTradeTest extends BackendTest {
    static final String ID = "370202198001010010";

    /** Logs in as the owner of a unit of this type and opens the form as the home menu does (flag, extras). */
    static <T extends Activity> T open(Class<T> cls, String dwlx, String flag, String id, Object... extras) throws Exception {
        if (MyApp.getPreference("logincode").isEmpty()) {
            logIn("qy" + dwlx, "02");
        }
        MyApp.putValue("dwlx", dwlx);
        Intent intent = new Intent().putExtra("flag", flag).putExtra("id", id);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Fills views (id, text; the text is also the tag that drop-downs carry), clicks submit and waits for the form to close. */
    static void submit(Activity form, Object... idText) throws Exception {
        for (int i = 0; i < idText.length; i += 2) {
            TextView v = form.findViewById((Integer) idText[i]);
            v.setText((String) idText[i + 1]);
            v.setTag(idText[i + 1]);
        }
        form.findViewById(R.id.qs).performClick();
        waitFor(form::isFinishing);
    }

    /** Opens the saved record read-only ("bg") and waits until the view shows the expected text. */
    static Activity reopen(Class<? extends Activity> cls, String id, int view, String expected) throws Exception {
        Activity a = open(cls, MyApp.getPreference("dwlx"), "bg", id);
        waitFor(() -> expected.equals(text(a, view)));
        assertEquals("删除", text(a, R.id.right_Btn));
        return a;
    }

    @Test
    public void pawnPledge() throws Exception {
        RegisterDiandangjyActivity a = open(RegisterDiandangjyActivity.class, "212", "dj", null);
        submit(a, R.id.goumairen, "张三", R.id.goumai_shenfenzheng, ID, R.id.wupin, "金戒指", R.id.goumai_quality, "1",
                R.id.wupin_gujia, "800", R.id.buy_date, "2024-3-5");
        reopen(RegisterDiandangjyActivity.class, a.relationId, R.id.wupin, "金戒指");
    }
}
