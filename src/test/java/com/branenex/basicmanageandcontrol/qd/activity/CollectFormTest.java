package com.branenex.basicmanageandcontrol.qd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import com.branenex.basicmanageandcontrol.BackendTest;
import com.branenex.basicmanageandcontrol.qd.R;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;

/** Drives the collection forms of goods and communityfire: fill a form, save it, find it in its list, open it. */
public abstract class CollectFormTest extends BackendTest {
    protected static final String DZBM = "370202001001";
    protected static final String DZMC = "市南区香港中路1号";
    private static final List<String> SKIP = Arrays.asList("head_title", "head_change", "task", "address", "dzmc", "search", "dzxx");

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

    /** Sets text and tag (the code a picker would set) of the named views: name, value, name, value... */
    protected static void fill(Activity form, String... values) {
        for (int i = 0; i < values.length; i += 2) {
            TextView v = (TextView) form.findViewById(id(values[i]));
            v.setText(values[i + 1]);
            v.setTag(values[i + 1]);
        }
    }

    /** Gives every other empty field of the form a plain value "1", as a person filling every row would. */
    protected static void fillRest(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fillRest(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && !(view instanceof Button) && view.getId() != View.NO_ID
                && ((TextView) view).getText().length() == 0
                && !SKIP.contains(view.getResources().getResourceEntryName(view.getId()))) {
            ((TextView) view).setText("1");
            view.setTag("1");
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

    /** Waits for the list's first row, taps it and returns the screen it opens. */
    protected static Intent openFirstRow(Activity list) throws Exception {
        ListView lv = listView(list.getWindow().getDecorView());
        waitFor(() -> lv.getAdapter() != null
                && lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount());
        int pos = lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getAdapter().getItemId(pos));
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Registers a new record on the form (opened as its list's "新增" opens it), waits for it to close, finds the
     * record in the list and opens it for change: the form shows the saved value of the first field given.
     */
    protected <F extends Activity> F registerAndReopen(Class<F> form, Class<? extends Activity> list, String[] listExtras,
            String... values) throws Exception {
        logIn("wgy001", "01");
        F a = open(form, "type", "dj", "dzbm", DZBM, "dzmc", DZMC);
        fill(a, values);
        fillRest(a.getWindow().getDecorView());
        a.findViewById(R.id.submit).performClick();
        waitFor(a::isFinishing);
        Intent row = openFirstRow(open(list, listExtras));
        assertEquals(form.getName(), row.getComponent().getClassName());
        assertEquals("bg", row.getStringExtra("type"));
        F shown = open(form, row);
        waitFor(() -> text(shown, id(values[0])).equals(values[1]));
        return shown;
    }
}
