/*
 * Shows a themed dialog with a DatePicker seeded from the constructor's year, month and day, and
 * reports the user's choice to a DateSelectListener. onCreate inflates the layout and wires the OK
 * and cancel views to onClick. When the day column is not wanted, it hides that column by
 * reflection so only year and month remain. OK passes the picker's current values to onDateSet,
 * cancel calls onDateCancelled, and either click then dismisses the dialog. The picked date
 * survives instance-state save and restore under three bundle keys.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

import java.lang.reflect.Field;

//简单的日期选择Dialog

public class DatePickerDialog extends Dialog implements android.view.View.OnClickListener, DatePicker.OnDateChangedListener {

    //日期选择回调接口
    public interface DateSelectListener {
        //选择日期完成时回调此方法
        public abstract void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);

        //取消日期选择时回调此方法
        public abstract void onDateCancelled();
    }

    /**
     * May be null; in that case the OK and cancel views only dismiss the dialog.
     */
    private final DateSelectListener listener;
    Context context;

    /**
     * These are the initial picker values. Month follows DatePicker's zero-based convention, so 0
     * is January and 11 is December.
     */
    int year;
    int month;
    int day;
    /**
     * When false, onCreate hides the day spinner, leaving only year and month visible.
     */
    boolean showDaySpinner;

    //构造方法
    public DatePickerDialog(Context context,
                            DateSelectListener listener,
                            int year,
                            int month,
                            int day,
                            boolean showDaySpinner) {

        super(context, R.style.dialog);
        this.listener = listener;
        this.context = context;
        this.year = year;
        this.month = month;
        this.day = day;
        this.showDaySpinner = showDaySpinner;
    }

    private DatePicker datePicker;
    private TextView okButton;
    private TextView cancelButton;

    //隐藏日期选择控件中mDaySpinner控件，只显示mYearSpinner和mMonthSpinner
    private void hideDaySpinner(DatePicker datePicker) {
        // Only fields declared on the picker's runtime class are scanned for the name mDaySpinner;
        // if that class declares none, nothing is hidden. A matching field is read by reflection
        // and its value is cast to View so it can be set GONE.
        Class<?> classForDP = datePicker.getClass();
        for (Field f : classForDP.getDeclaredFields()) {
            if ("mDaySpinner".equals(f.getName())) {
                f.setAccessible(true);
                Object dayPicker = new Object();
                try {
                    dayPicker = f.get(datePicker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                ((View) dayPicker).setVisibility(View.GONE);
            }
        }
    }

    //确认选择
    private void confirmDate() {
        if (this.listener != null) {
            this.datePicker.clearFocus();
            // getMonth() is zero-based, so a date picked in March reaches onDateSet with
            // monthOfYear 2.
            this.listener.onDateSet(this.datePicker, this.datePicker.getYear(),
                    this.datePicker.getMonth(), this.datePicker.getDayOfMonth());
        }
    }

    //取消选择
    private void cancelDate() {
        if (this.listener != null) {
            this.datePicker.clearFocus();
            this.listener.onDateCancelled();
        }
    }

    @Override
    public void onClick(View v) {
        // Any other view that reaches this listener skips both callbacks but still dismisses the
        // dialog.
        if (v.getId() == R.id.id_dialog_ok) {
            this.confirmDate();
        } else if(v.getId() == R.id.id_dialog_cancel) {
            this.cancelDate();
        }
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_date_picker);
        // The back key cancels the dialog without calling the listener, because no cancel listener
        // is set; touches outside the dialog are ignored.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        this.okButton = (TextView)this.findViewById(R.id.id_dialog_ok);
        okButton.setOnClickListener(this);
        cancelButton = (TextView)this.findViewById(R.id.id_dialog_cancel);
        cancelButton.setOnClickListener(this);
        this.datePicker = (DatePicker) findViewById(R.id.datePicker);
        // Passing this as the change listener routes every user edit to onDateChanged.
        datePicker.init(this.year, this.month, this.day, this);
        if (!showDaySpinner) {
            hideDaySpinner(datePicker);
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
        if (view.getId() == R.id.datePicker) {
            // Re-initialising with the reported values keeps the picker at the user's change and
            // keeps this class registered as its listener.
            datePicker.init(year, monthOfYear, dayOfMonth, this);
        }

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These keys are the ones written by onSaveInstanceState; a missing key reads as 0 from
        // Bundle.getInt.
        int mDialogDateYear = savedInstanceState.getInt("start_year");
        int mDialogDateMonth = savedInstanceState.getInt("start_month");
        int mDialogDateDay = savedInstanceState.getInt("start_day");
        datePicker.init(mDialogDateYear, mDialogDateMonth, mDialogDateDay, this);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle savedInstanceState = super.onSaveInstanceState();
        // The picker's current date is stored, not the constructor's, so a recreated dialog shows
        // the date the user last chose.
        savedInstanceState.putInt("start_year", datePicker.getYear());
        savedInstanceState.putInt("start_month", datePicker.getMonth());
        savedInstanceState.putInt("start_day", datePicker.getDayOfMonth());
        return savedInstanceState;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
