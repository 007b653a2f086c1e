package com.branenex.basicmanageandcontrol.qd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.RegisterKeyUnitTest;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the collection forms of goods and communityfire: fill a form, save it, find it in its list, open it. */
public abstract class CollectFormTest extends BackendTest {
    protected static final String DZBM = "370202001001";
    protected static final String DZMC = "市南区香港中路1号";
    private static final List<String> SKIP = Arrays.asList("head_title", "head_change", "task", "address", "address_qiye", "dzmc", "search", "dzxx");

    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("no view id " + name);
        }
    }

    /**
     * Types into the named fields that take typing; picks the others' named entry, date "y-m-d" or time "h:m" in the
     * dialog that their row opens. The address and the task take the text and code that their own screen gives.
     */
    protected static void fill(Activity form, String... values) throws Exception {
        for (int i = 0; i < values.length; i += 2) {
            TextView v = (TextView) form.findViewById(id(values[i]));
            if (v instanceof EditText) {
                type(form, v.getId(), values[i + 1]);
            } else if (SKIP.contains(values[i])) {
                v.setText(values[i + 1]);
                v.setTag(values[i + 1]);
            } else if (values[i + 1].matches("[0-9]+[-:].*")) {
                Dialog dialog = tap(form, v);
                String[] n = values[i + 1].split("[-:]");
                if (n.length == 2) {
                    ((TimePicker) dialog.findViewById(R.id.timePicker)).setHour(Integer.parseInt(n[0]));
                    ((TimePicker) dialog.findViewById(R.id.timePicker)).setMinute(Integer.parseInt(n[1]));
                } else {
                    ((DatePicker) dialog.findViewById(R.id.datePicker))
                            .updateDate(Integer.parseInt(n[0]), Integer.parseInt(n[1]) - 1, Integer.parseInt(n[2]));
                }
                tap(dialog.findViewById(R.id.id_dialog_ok));
            } else {
                RegisterKeyUnitTest.choose(form, target(v), values[i + 1]);
            }
        }
    }

    /** The view whose tap opens the field's picker: its row, or the field itself. */
    private static int target(TextView field) {
        View row = (View) field.getParent();
        return row.hasOnClickListeners() && row.getId() != View.NO_ID ? row.getId() : field.getId();
    }

    /** Taps the row of a shown picked field (or the field) and returns the dialog that opens, or null. */
    private static Dialog tap(Activity form, TextView field) {
        if (!field.isShown()) {
            throw new AssertionError("a person can't pick " + form.getResources().getResourceEntryName(field.getId()));
        }
        Dialog before = ShadowDialog.getLatestDialog();
        click(form, target(field));
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != before && dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Gives every other empty field that a person sees a value, as a person filling every row would: types "1", or picks
     * the first entry (today's date, the hour) in the dialog that its row opens.
     */
    protected static void fillRest(View view) throws Exception {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fillRest(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && !(view instanceof Button) && view.getId() != View.NO_ID && view.isShown()
                && ((TextView) view).getText().length() == 0
                && !SKIP.contains(view.getResources().getResourceEntryName(view.getId()))) {
            Activity form = (Activity) view.getContext();
            if (view instanceof EditText) {
                type(form, view.getId(), "1");
            } else if (view.hasOnClickListeners() || ((View) view.getParent()).hasOnClickListeners()) {
                Dialog dialog = tap(form, (TextView) view);
                LinearLayout rows = dialog == null ? null : dialog.findViewById(R.id.id_dialog_list);
                if (rows != null) {
                    waitFor(() -> rows.getChildCount() > 0);
                    tap(rows.getChildAt(0));
                } else if (dialog != null) {
                    tap(dialog.findViewById(R.id.id_dialog_ok));
                }
            }
        }
    }

    protected static ListView listView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Forgets the screens started so far (the main screen that the log-in opened). */
    protected static void forgetStarted(Activity any) {
        while (shadowOf(any).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Waits until a toast has read text. */
    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** The number of rows the list shows. */
    protected static int rows(Activity list) {
        ListView lv = listView(list.getWindow().getDecorView());
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Waits for the list's first row, taps it and returns the screen it opens. */
    protected static Intent openFirstRow(Activity list) throws Exception {
        ListView lv = listView(list.getWindow().getDecorView());
        waitFor(() -> lv.getAdapter() != null
                && lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount());
        int pos = lv.getHeaderViewsCount();
        tapItem(lv, pos);
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Opens the list as the menu does, taps "新增", fills and saves the form, waits for it to close (or to open its
     * list again), finds the new
     * record in the list and opens it for change: the form shows the saved value of the first field given.
     */
    protected Activity registerAndReopen(Class<? extends Activity> list, String[] listExtras, String... values)
            throws Exception {
        logIn("wgy001", "01");
        String[] extras = Arrays.copyOf(listExtras, listExtras.length + 4);
        System.arraycopy(new String[] {"dzbm", DZBM, "dzmc", DZMC}, 0, extras, listExtras.length, 4);
        Activity browse = open(list, extras);
        forgetStarted(browse);
        if (browse.findViewById(R.id.right_Btn).isShown()) {
            tap(browse.findViewById(R.id.right_Btn));
        } else { // the list hides 新增: the kind's button on the collection menu's type screen opens its form
            browse = open(com.branenex.basicmanageandcontrol.qd.activity.kzcj.KzcjTypeActivity.class);
            click(browse, browse.getResources().getIdentifier(list.getSimpleName().replaceAll("List.*", "").toLowerCase(),
                    "id", browse.getPackageName()));
        }
        Intent add = shadowOf(browse).getNextStartedActivity();
        assertEquals("dj", add.getStringExtra("type"));
        Activity form = open(Class.forName(add.getComponent().getClassName()).asSubclass(Activity.class), add);
        fill(form, values);
        TextView address = (TextView) form.findViewById(R.id.address);
        if (address != null && (address.getTag() == null || address.getTag().toString().isEmpty())) {
            address.setText(DZMC); // as the address finder returns it
            address.setTag(DZBM);
        }
        fillRest(form.getWindow().getDecorView());
        tap(form.findViewById(R.id.submit));
        try {
            waitFor(() -> form.isFinishing() || shadowOf(form).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError("form stayed open: " + ShadowToast.getTextOfLatestToast());
        }
        Intent after = shadowOf(form).getNextStartedActivity();
        if (after != null) {
            assertEquals(list.getName(), after.getComponent().getClassName());
        }
        Intent row = openFirstRow(open(list, extras));
        assertEquals(add.getComponent(), row.getComponent());
        assertEquals("bg", row.getStringExtra("type"));
        Activity shown = open(form.getClass(), row);
        waitFor(() -> text(shown, id(values[0])).equals(values[1]));
        return shown;
    }
}
