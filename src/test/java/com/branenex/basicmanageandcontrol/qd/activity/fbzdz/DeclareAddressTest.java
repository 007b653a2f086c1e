/*
 * Exercises non-standard address declaration against the test backend, logged in as gz001.
 * FbzdzsbActivity is the declaration form, built with a flag extra that sets its mode; its street
 * and station rows start finder activities whose results the tests feed back by hand. A sent
 * declaration is read back through AddressSpFragment's list, and FbzdzxqActivity loads one by pkid
 * and deletes it from its right title button. Form checks are read from the latest toast at once;
 * server replies are awaited.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.fragment.AddressSpFragment;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 非标准地址申报: declare an address, see it listed, view and delete it. */
public class DeclareAddressTest extends BackendTest {

    /**
     * Flag 2 is the mode these door-number tests share; the station test builds its own form with
     * flag 4.
     */
    private static FbzdzsbActivity doorNumberForm() {
        return Robolectric.buildActivity(FbzdzsbActivity.class, new Intent().putExtra("flag", "2")).setup().get();
    }

    /** Picks 香港中路 in the street finder that the street row opens. */
    private static void pickStreet(FbzdzsbActivity form) throws Exception {
        click(form, R.id.jlx_layout);
        // The reply, given request code 188, carries flag jlx, street code dm, name mc and
        // district code sxqdm, which the form copies into its address fields.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 188, new Intent().putExtra("flag", "jlx")
                .putExtra("dm", "370202001001").putExtra("mc", "香港中路").putExtra("sxqdm", "370202"));
    }

    @Test
    public void declaredDoorNumberIsListedUnderReview() throws Exception {
        logIn("gz001", "03");
        FbzdzsbActivity form = doorNumberForm();
        pickStreet(form);
        assertEquals("香港中路", text(form, R.id.address));
        // The full name joins street, door number and 号: 香港中路 + 99 + 号 gives 香港中路99号.
        type(form, R.id.mph, "99");
        assertEquals("香港中路99号", text(form, R.id.qdzmc));
        click(form, R.id.jzwfwsx_layout);
        // The building-use picker loads its entries first; its first entry must be 住宅.
        LinearLayout choices = ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_list);
        waitFor(() -> choices.getChildCount() > 0);
        tap(choices.getChildAt(0));
        assertEquals("住宅", text(form, R.id.jzwfwsx));
        click(form, R.id.submit);
        waitFor(form::isFinishing);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AddressSpFragment list = new AddressSpFragment();
        // The fragment needs a FragmentActivity host; commitNow attaches it at once so getView is
        // ready, and the list waits for more than two rows before reading position 1.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        ListView rows = (ListView) list.getView().findViewById(R.id.mylist);
        waitFor(() -> rows.getAdapter().getCount() > 2);
        android.view.View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("地址名称：香港中路99号", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void declaredAddressIsShownAndDeleted() throws Exception {
        logIn("gz001", "03");
        Map<String, String> rec = new HashMap<>();
        rec.put("qdzms", "香港中路1号2号楼");
        // Added straight to the backend: dzsx 2 must show as 楼栋, and a fresh record as 审核中.
        rec.put("dzxxcd", "3");
        rec.put("dzsx", "2");
        rec.put("bmjc", "");
        String id = BackendServer.addRecord("dz/bzdzmlphxx", rec);
        FbzdzxqActivity detail = Robolectric.buildActivity(FbzdzxqActivity.class, new Intent().putExtra("pkid", id))
                .setup().get();
        // The detail loads asynchronously; waiting for the status text keeps the other fields from
        // being read before the reply.
        waitFor(() -> !text(detail, R.id.shzt).isEmpty());
        assertEquals("香港中路1号2号楼", text(detail, R.id.qdzmc));
        assertEquals("楼栋", text(detail, R.id.dzsx));
        assertEquals("审核中", text(detail, R.id.shzt));
        click(detail, R.id.right_Btn);
        waitFor(detail::isFinishing);

        FbzdzxqActivity again = Robolectric.buildActivity(FbzdzxqActivity.class, new Intent().putExtra("pkid", id))
                .setup().get();
        // The record was deleted, so loading the same pkid again yields 未找到该记录 and leaves the
        // fields empty.
        expectToast("未找到该记录");
        assertTrue(text(again, R.id.qdzmc).isEmpty());
    }

    @Test
    public void deletingAGoneDeclarationShowsTheServerMessage() throws Exception {
        logIn("gz001", "03");
        FbzdzxqActivity detail = Robolectric.buildActivity(FbzdzxqActivity.class, new Intent().putExtra("pkid", "404"))
                .setup().get();
        // The load of pkid 404 shows its own toast first; clearing it keeps expectToast from
        // matching that instead of the delete reply.
        waitForToast();
        ShadowToast.reset();
        click(detail, R.id.right_Btn);
        expectToast("记录不存在");
        assertFalse(detail.isFinishing());
    }

    /** A door number left empty does not stop the declaration of its street. */
    @Test
    public void declarationWithoutDoorNumberIsSent() throws Exception {
        logIn("gz001", "03");
        FbzdzsbActivity form = doorNumberForm();
        pickStreet(form);
        // With only the street picked and no door number, submit still sends and the form closes.
        click(form, R.id.submit);
        waitFor(form::isFinishing);
    }

    @Test
    public void addressIsRequired() throws Exception {
        logIn("gz001", "03");
        FbzdzsbActivity form = doorNumberForm();
        // A door number alone fails the address check on submit, before anything is sent.
        type(form, R.id.mph, "5");
        click(form, R.id.submit);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void pickedStreetKeepsThePickedStation() throws Exception {
        logIn("gz001", "03");
        FbzdzsbActivity form = Robolectric.buildActivity(FbzdzsbActivity.class, new Intent().putExtra("flag", "4")).setup().get();
        click(form, R.id.pcs_layout);
        Intent finder = shadowOf(form).getNextStartedActivity();
        // Each reply is built from the finder's own intent, so its extras come back along with the
        // added ones; the station is picked before the street, which must not overwrite it.
        shadowOf(form).receiveResult(finder, 189, new Intent(finder).putExtra("pcsdm", "370202400").putExtra("pcsmc", "八大关派出所"));
        click(form, R.id.jlx_layout);
        finder = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(finder, 188, new Intent(finder).putExtra("flag", "jlx").putExtra("dm", "370202001001")
                .putExtra("mc", "香港中路").putExtra("sxqdm", "370202"));
        assertEquals("香港中路", text(form, R.id.address));
        assertEquals("八大关派出所", text(form, R.id.pcs));
    }
}
