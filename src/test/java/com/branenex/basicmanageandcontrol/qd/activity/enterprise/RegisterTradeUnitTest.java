package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.branenex.backend.BackendServer;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Updating a unit of each type of parts P1/P2: opened from the unit list in change mode, loaded, saved. */
public class RegisterTradeUnitTest extends BackendTest {
    static final String ID_NO = "370202199001011237";
    /** Every field the P1/P2 forms read from a loaded record. */
    static final String FIELDS = "bagajg bajbr bars bwfzrXm bz ccss cdzd ckbgyLxdh ckbgyXm cws cydw cyrs dwgljb dwlb"
            + " dzyxjjx dzyxjsl fddbrLxdh fddbrXm frLxdh frXm frdb fwmj fwmjMjpfm fyfsl fzLxdh fzXm fzrLxdh fzrXm fzrZw"
            + " gxssq hddxfrs hlwjrip jjlxdm jxcsfl jycssyxz jyfwzy jymjMjpfm jyxkz jyzt kfs lfmj lgbm lxdh lxjsl lxr"
            + " pfwrxkzbh pwxkzbh qksm qtjcyzdhxpry qtysmqk qyCyrs qyjyzk sbyzdhxpzl scdz scxkz sjjyrDh sjjyrXm sjmc"
            + " sjyzdpz sl spjyxkzbh spscxkzbh sszLxdh sxt tdsyxz tdsyxzh tgswdnts tzhyxkz wbgzryXm whpscjyzsh wljrip"
            + " wlxtwhrLxdh wlxtwhrXm wxy xfaqzrrLxdh xfaqzrrXm xfspxkzh xfyshgzmh xzyzdhxpsl xzyzdhxpzl yljyxkzh ypjsl"
            + " ysyfl yt ywjyxkz ywxkz yyzzh yzdhxpscjyz yzdhxpzgyLxdh yzdhxpzgyXm yzdhxpzl zcdz zczb zczj zgrs zlysjsl"
            + " zrmj zzjgdm";

    /** Logs a grid worker in and lets the main screen open, as the forms are reached from there. */
    static void logInWorker() throws Exception {
        waitForStarted(logIn("wgy001", "01"));
    }

    /** A unit record of the type code as the backend holds it; returns its id. */
    static String addUnit(String code) {
        Map<String, String> rec = new HashMap<>();
        for (String k : FIELDS.split(" ")) {
            rec.put(k, "1");
        }
        for (String k : "fzGmsfhm xfaqzrrGmsfhm fzrSfhm frSfhm sjjyrSfzh wbgzrySfhm fddbrGmsfhm ckbgySfhm yzdhxpzgySfhm".split(" ")) {
            rec.put(k, ID_NO);
        }
        for (String k : "basj cysj whpscxkzyxq yzdscxkzyxq".split(" ")) {
            rec.put(k, "2020-01-01");
        }
        for (String k : "sfcq sfjxcs sfsjyzd sftgwxsw sftgxfsp sfyfyf sfyhbspsx sfylxj sfypfwrxkz sfypwxkz sfyspjyxkz sfyspscxkz sfyypj sfyzlysj zzsfqq".split(" ")) {
            rec.put(k, "0");
        }
        rec.put("dwmc", "旧单位");
        rec.put("ssrwbh", "");
        rec.put("dwdzQhnxxdz", "香港中路1号");
        rec.put("dwdzDzbm", "3702020010001");
        rec.put("dwlxdm", code);
        return BackendServer.addRecord("dw/dwxx", rec);
    }

    /** The form as the unit list opens it for a row (UnitTypeClickListener), once its record has loaded. */
    static <T extends Activity> T open(Class<T> form, String code, String id, String dwmc) throws Exception {
        Intent intent = new Intent().putExtra("flag", "bg").putExtra("id", id).putExtra("paramCode", code)
                .putExtra("name", "单位");
        T activity = Robolectric.buildActivity(form, intent).setup().get();
        waitFor(() -> dwmc.equals(text(activity, R.id.name_qiye)));
        return activity;
    }

    /** Picks a photo through the form's album choice (either button of the picker), as the gallery hands it back. */
    static void pickPhoto(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        pickPhoto(activity, Uri.fromFile(file));
    }

    /** Picks the photo at that address through the form's album choice. */
    static void pickPhoto(Activity activity, Uri photo) throws Exception {
        for (int button : new int[] {R.id.button02, R.id.button01}) {
            tapWord(activity, R.id.add, R.id.addpic);
            tap(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(button));
            Intent gallery = shadowOf(activity).getNextStartedActivity();
            if (gallery != null && Intent.ACTION_GET_CONTENT.equals(gallery.getAction())) {
                shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
                return;
            }
        }
    }

    /** The first view of that type below a view, depth first, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Scrolls down to the form's last shown row that a person types into or picks from and fills it:
     * a text field takes "2", a picker row its list's last entry (否 on a yes/no one) or its date.
     * Rows that only a card reader fills are passed over. Returns the field that now holds the value.
     */
    static TextView fillLastRow(Activity activity) throws Exception {
        TextView field = fillLast(activity, (ViewGroup) find(activity.getWindow().getDecorView(), ScrollView.class).getChildAt(0));
        if (field == null) {
            throw new AssertionError("no row to fill");
        }
        return field;
    }

    private static TextView fillLast(Activity activity, ViewGroup rows) throws Exception {
        for (int i = rows.getChildCount() - 1; i >= 0; i--) {
            View row = rows.getChildAt(i);
            if (!row.isShown()) {
                continue;
            }
            if (row instanceof EditText) {
                type(activity, row.getId(), "2");
                return (TextView) row;
            }
            if (row instanceof ViewGroup && row.hasOnClickListeners()) {
                click(activity, row.getId());
                Dialog dialog = ShadowDialog.getLatestDialog();
                LinearLayout list = dialog.findViewById(R.id.id_dialog_list);
                if (list == null) {
                    tap(dialog.findViewById(R.id.id_dialog_ok));
                } else {
                    waitFor(() -> list.getChildCount() > 0);
                    tap(list.getChildAt(list.getChildCount() - 1));
                }
                return find(row, TextView.class);
            }
            if (row instanceof ViewGroup) {
                TextView field = fillLast(activity, (ViewGroup) row);
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    /** What a field gives the record: a picked code from its tag, else its text. */
    private static String saved(TextView field) {
        return String.valueOf(field.getTag() != null ? field.getTag() : field.getText());
    }

    /** Renames the unit, fills its last row, adds a photo and saves; the form closes and the record reopens with all three. Returns it reopened. */
    private Activity update(Class<? extends Activity> form, String code) throws Exception {
        logInWorker();
        String id = addUnit(code);
        Activity activity = open(form, code, id, "旧单位");
        type(activity, R.id.name_qiye, "新单位");
        TextView last = fillLastRow(activity);
        String value = saved(last);
        pickPhoto(activity);
        click(activity, R.id.submit);
        waitFor(activity::isFinishing);
        Activity again = open(form, code, id, "新单位");
        assertEquals(View.VISIBLE, again.findViewById(R.id.imgliold).getVisibility());
        assertEquals(value, saved(again.findViewById(last.getId())));
        return again;
    }

    /** A petrol station linked to no task keeps the owner's name typed in on a change. */
    @Test
    public void petrolStationWithoutTaskKeepsOwner() throws Exception {
        logInWorker();
        String id = addUnit("268");
        Activity activity = open(RegisterJiayouzActivity.class, "268", id, "旧单位");
        type(activity, R.id.name_ower, "王站长");
        click(activity, R.id.submit);
        waitFor(activity::isFinishing);
        assertEquals("王站长", text(open(RegisterJiayouzActivity.class, "268", id, "旧单位"), R.id.name_ower));
    }

    /** A gas station known by what its owner gave at sign-up shows that, the fields nobody filled empty. */
    @Test
    public void ownersGasStationShowsWhatTheOwnerGave() throws Exception {
        com.branenex.basicmanageandcontrol.registry.activity.MainScreenTest.openMain("qy268", "02", "dwlx", "268", "dwmc",
                "海岸加油站", "lxdh", "13800000268");
        Activity form = open(RegisterJiayouzActivity.class, "268",
                com.branenex.basicmanageandcontrol.common.util.MyApp.getPreference("ssdw"), "海岸加油站");
        waitFor(() -> "13800000268".equals(text(form, R.id.phone_qiye)));
        assertEquals("", text(form, R.id.cardid_faren));
    }

    /** A gallery app that shares its photos by content address and gives no file path. */
    public static class PathlessGallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"photo.jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** A photo picked from a gallery app that gives no file path leaves the form open to save. */
    @Test
    public void guanzhidaojuSavesAfterPathlessPhoto() throws Exception {
        logInWorker();
        Robolectric.setupContentProvider(PathlessGallery.class, "gallery");
        Activity activity = open(RegisterguanzhidaojuActivity.class, "292", addUnit("292"), "旧单位");
        pickPhoto(activity, Uri.parse("content://gallery/photo/1"));
        click(activity, R.id.submit);
        waitFor(activity::isFinishing);
    }

    @Test
    public void updateHotel() throws Exception {
        update(RegisterHotelActivity.class, "211");
    }

    @Test
    public void updateJiudian() throws Exception {
        assertEquals("2020-01-01", text(update(RegisterJiudianActivity.class, "F08"), R.id.basj_qiye));
    }

    @Test
    public void updateXiuxianfuwu() throws Exception {
        update(RegisterXiuxianfuwuActivity.class, "H01");
    }

    @Test
    public void updateYule() throws Exception {
        update(RegisterYuleActivity.class, "J02");
    }

    @Test
    public void updateHlwyycs() throws Exception {
        update(RegisterHlwyycsActivity.class, "280");
    }

    @Test
    public void updateHwb() throws Exception {
        update(RegisterHwbActivity.class, "F14");
    }

    @Test
    public void updateShipin() throws Exception {
        update(RegisterShipinActivity.class, "E01");
    }

    @Test
    public void updateTzs() throws Exception {
        update(RegisterTzsActivity.class, "F07");
    }

    @Test
    public void updateYzc() throws Exception {
        update(RegisterYzcActivity.class, "F09");
    }

    @Test
    public void updateTezhong() throws Exception {
        update(RegisterTezhongActivity.class, "214");
    }

    @Test
    public void updateWeibao() throws Exception {
        update(RegisterWeibaoActivity.class, "231");
    }

    @Test
    public void updateJiayouz() throws Exception {
        update(RegisterJiayouzActivity.class, "268");
    }

    @Test
    public void updateGuanzhidaoju() throws Exception {
        update(RegisterguanzhidaojuActivity.class, "292");
    }

    @Test
    public void updateYzdhxp() throws Exception {
        update(RegisterYzdhxpActivity.class, "F15");
    }

    @Test
    public void updateTuchan() throws Exception {
        update(RegisterTuchanActivity.class, "F11");
    }

    @Test
    public void updateYaodian() throws Exception {
        update(RegisterYaodianActivity.class, "F12");
    }

    @Test
    public void updateJdcxs() throws Exception {
        update(RegisterJdcxsActivity.class, "F13");
    }
}
