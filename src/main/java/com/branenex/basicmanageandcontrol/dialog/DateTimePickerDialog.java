/*
 * Shows a themed dialog that combines a DatePicker and a TimePicker, seeded with the constructor's
 * date and time, and reports the final choice to a DateTimeSelectListener. onCreate inflates the
 * layout and wires OK and cancel to onClick. When the day column is not wanted, it hides two
 * layout containers and the day spinner, which it finds by reflection. OK passes year, zero-based
 * month, day, hour and minute to onDateTimeSet; cancel calls onDateTimeCancelled; both then
 * dismiss. Only the date is written to and read from the saved instance state, not the time.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.branenex.basicmanageandcontrol.qd.R;

import java.lang.reflect.Field;

//简单的时间日期选择Dialog

public class DateTimePickerDialog extends Dialog implements android.view.View.OnClickListener, DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

    //时间日期选择回调接口
    public interface DateTimeSelectListener {
        //选择完成时回调此方法
        public abstract void onDateTimeSet(int year, int month, int day, int hour, int minute);
        /**
         * Called only for a click on the cancel view; a back-key cancel does not reach it.
         */
        public abstract void onDateTimeCancelled();
    }

    /**
     * May be null; in that case the OK and cancel clicks only dismiss the dialog.
     */
    private final DateTimeSelectListener listener;
    Context context;

    /**
     * These are the initial values. Month is zero-based as DatePicker expects, and hour goes
     * straight to setCurrentHour, which takes the 0–23 form.
     */
    int year;
    int month;
    int day;
    int hour;
    int minute;
    /**
     * When false, the rl and ll containers and the day spinner are all hidden in onCreate.
     */
    boolean showDaySpinner;

    //构造方法
    public DateTimePickerDialog(Context context,
                                DateTimeSelectListener listener,
                                int year,
                                int month,
                                int day,
                                int hour,
                                int minute,
                                boolean showDaySpinner) {
        
        super(context, R.style.dialog);
        this.listener = listener;
        this.context = context;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.showDaySpinner = showDaySpinner;
    }

    private DatePicker datePicker;
    private TimePicker timePicker;
    private TextView okButton;
    private TextView cancelButton;

    //隐藏日期选择控件中mDaySpinner控件及layout
    private void hideDaySpinnerAndLayouts(DatePicker datePicker) {
        //隐藏layout
        RelativeLayout rl = (RelativeLayout)this.findViewById(R.id.rl);
        // The lookups need the content view already set, which is why this method is only called
        // from onCreate after setContentView.
        rl.setVisibility(View.GONE);
        LinearLayout ll = (LinearLayout)this.findViewById(R.id.ll);
        ll.setVisibility(View.GONE);
        
        //隐藏spinner
        Class<?> classForDP = datePicker.getClass();
        // The owner starts as the picker itself and is replaced by its mDelegate object when one
        // exists, so the field read below targets the object that holds the spinner.
        Object spinnerOwner = datePicker;
        // Newer platform versions keep the spinner fields in an internal delegate.
        try {
            // The field is looked up on DatePicker.class rather than the runtime class, so a
            // subclass still finds it. Any failure here, including a missing field, falls back to
            // reading from the picker.
            Field delegateField = DatePicker.class.getDeclaredField("mDelegate");
            delegateField.setAccessible(true);
            Object delegate = delegateField.get(datePicker);
            if (delegate != null) {
                classForDP = delegate.getClass();
                spinnerOwner = delegate;
            }
        } catch (Exception e) {
            // Older versions declare the spinner on the DatePicker itself.
        }
        // The day spinner is looked up by the field name mDaySpinner. Only fields declared on the
        // delegate's runtime class, or else the picker's, are checked.
        for (Field f : classForDP.getDeclaredFields()) {
            if ("mDaySpinner".equals(f.getName())) {
                f.setAccessible(true);
                Object dayPicker = new Object();
                try {
                    // The value is read from spinnerOwner, the same object whose class supplied
                    // the field, so the reflective get matches the field's declaring type.
                    dayPicker = f.get(spinnerOwner);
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
    private void confirmDateTime() {
        if (this.listener != null) {
            this.datePicker.clearFocus();
            // For example, 3 PM on 5 March arrives as month 2, day 5, hour 15, because getMonth()
            // is zero-based and getCurrentHour() uses 0–23.
            this.listener.onDateTimeSet(this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDayOfMonth(),
                    this.timePicker.getCurrentHour(), this.timePicker.getCurrentMinute());
        }
    }

    //取消选择
    private void cancelDateTime() {
        if (this.listener != null) {
            this.datePicker.clearFocus();
            this.listener.onDateTimeCancelled();
        }
    }

    @Override
    public void onClick(View v) {
        // Any other view that reaches this listener still dismisses the dialog, without a
        // callback.
        if (v.getId() == R.id.id_dialog_ok) {
            this.confirmDateTime();
        } else if(v.getId() == R.id.id_dialog_cancel) {
            this.cancelDateTime();
        }
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_time_picker);
        // The back key cancels without calling the listener, and touches outside the dialog are
        // ignored.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        this.okButton = (TextView)this.findViewById(R.id.id_dialog_ok);
        okButton.setOnClickListener(this);
        cancelButton = (TextView)this.findViewById(R.id.id_dialog_cancel);
        cancelButton.setOnClickListener(this);
        this.datePicker = (DatePicker) findViewById(R.id.datePicker);
        this.timePicker = (TimePicker) findViewById(R.id.timePicker);
        // The date listener is registered through init. The time listener is set only after the
        // initial hour and minute, so seeding the time never passes through onTimeChanged.
        datePicker.init(this.year, this.month, this.day, this);
        this.timePicker.setCurrentHour(this.hour);
        this.timePicker.setCurrentMinute(this.minute);
        this.timePicker.setOnTimeChangedListener(this);
        if (!showDaySpinner) {
            hideDaySpinnerAndLayouts(datePicker);
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
        if (view.getId() == R.id.datePicker) {
            // Re-initialising with the reported date keeps this class registered as the date
            // listener.
            datePicker.init(year, monthOfYear, dayOfMonth, this);
        }

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the date keys are read back, since no time value is saved. A missing key reads as
        // 0.
        int mDialogDateYear = savedInstanceState.getInt("start_year");
        int mDialogDateMonth = savedInstanceState.getInt("start_month");
        int mDialogDateDay = savedInstanceState.getInt("start_day");
        datePicker.init(mDialogDateYear, mDialogDateMonth, mDialogDateDay, this);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle savedInstanceState = super.onSaveInstanceState();
        savedInstanceState.putInt("start_year", datePicker.getYear());
        savedInstanceState.putInt("start_month", datePicker.getMonth());
        savedInstanceState.putInt("start_day", datePicker.getDayOfMonth());
        return savedInstanceState;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // The picker is set to the values it just reported, so confirmDateTime reads them back
        // unchanged.
        this.timePicker.setCurrentHour(hourOfDay);
        this.timePicker.setCurrentMinute(minute);
    }

}
