/*
 * Shows a themed dialog with one EditText. Which constructor is used decides the input limits: an
 * explicit input type, digits only, digits with a decimal point, and an optional maximum length.
 * onCreate sets the title, the initial text and those limits, then calls the callback's onCreated.
 * Clicking OK hides the keyboard, cancels the dialog, and calls onConfirm and then onTextConfirmed
 * with the entered text. Clicking cancel hides the keyboard and calls onCancel.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.LogUtil;

/**
 * dialog对象
 */
public class TextInputDialog extends Dialog implements android.view.View.OnClickListener {

    //标题
    private String title;
    //初始文本
    private String initialText;
    //回调
    private TextInputCallback callback;
    //自定义标签，回调时传出
    private Object tag;

    private TextView cancelButton;
    private TextView okButton;

    //限制非负数双精度输入
    private boolean decimalOnly = false;
    //限制非负数整型输入
    private boolean integerOnly = false;
    //限制输入文本最大长度
    private int maxLength = 0;
    //输入类型，-1表示无特别限制
    private int inputType = -1;

    /**
     * 构造函数
     *
     * @param context     上下文参数
     * @param callback    回调
     * @param title       标题
     * @param initialText 初始文本
     * @param decimalOnly 是否是非负数字
     */
    public TextInputDialog(Context context, TextInputCallback callback, String title, String initialText,
                           boolean decimalOnly) {
        // With decimalOnly false this matches the four-argument constructor: no length limit and
        // no input restriction.
        super(context, R.style.dialog);
        this.callback = callback;
        this.initialText = initialText;
        this.title = title;
        this.decimalOnly = decimalOnly;
    }

    /**
     * 构造函数
     *
     * @param context     上下文参数
     * @param callback    回调
     * @param title       标题
     * @param initialText 初始文本
     * @param maxLength   最大长度
     */
    public TextInputDialog(Context context, TextInputCallback callback, String title, String initialText,
                           int maxLength) {
        // A maxLength of 0 means no limit, because onCreate only installs a LengthFilter for
        // non-zero values.
        super(context, R.style.dialog);
        this.callback = callback;
        this.initialText = initialText;
        this.title = title;
        this.maxLength = maxLength;
    }

    /**
     * 构造函数
     *
     * @param context     上下文参数
     * @param callback    回调
     * @param title       标题
     * @param initialText 初始文本
     * @param maxLength   最大长度
     * @param integerOnly 是否限制整型
     */
    public TextInputDialog(Context context, TextInputCallback callback, String title, String initialText,
                           int maxLength, boolean integerOnly) {
        // This is the only constructor that sets integerOnly. With inputType left at -1, onCreate
        // applies the digits-only filter on top of any length limit.
        super(context, R.style.dialog);
        this.callback = callback;
        this.initialText = initialText;
        this.title = title;
        this.maxLength = maxLength;
        this.integerOnly = integerOnly;
    }

    /**
     * 构造函数
     *
     * @param context     上下文参数
     * @param callback    回调
     * @param title       标题
     * @param initialText 初始文本
     */
    public TextInputDialog(Context context, TextInputCallback callback, String title, String initialText) {
        super(context, R.style.dialog);
        this.callback = callback;
        this.initialText = initialText;
        this.title = title;
    }

    /**
     * 构造函数
     *
     * @param context     上下文参数
     * @param callback    回调
     * @param title       标题
     * @param inputType   输入类型
     * @param initialText 初始文本
     */
    public TextInputDialog(Context context, TextInputCallback callback, String title, int inputType, String initialText) {
        // Any inputType other than -1 takes priority over the digit filters in onCreate. The value
        // -1 is reserved to mean no type, so it cannot be passed as an actual type.
        super(context, R.style.dialog);
        this.callback = callback;
        this.initialText = initialText;
        this.title = title;
        this.inputType = inputType;
    }

    /**
     * 自定义Dialog的确认回调
     */
    private void confirmInput() {
        // The dialog is cancelled before the callbacks, and onConfirm always precedes
        // onTextConfirmed.
        this.cancel();
        if (callback != null) {
            EditText editText = (EditText) findViewById(R.id.id_dialog_text);
            //回调
            callback.onConfirm(this, tag);
            callback.onTextConfirmed(this, editText.getText().toString());
        }
    }

    /**
     * 自定义Dialog的取消回调
     */
    private void cancelInput() {
        this.cancel();
        if (callback != null) {
            callback.onCancel(this, tag);
        }
    }

    /***
     * 限制输入类型
     */
    public void applyInputType() {
        EditText editText = (EditText) findViewById(R.id.id_dialog_text);
        editText.setText(this.initialText);
        editText.setInputType(inputType);
    }

    /***
     * 只允许输入数字和小数点
     */
    public void applyDecimalFilter() {
        EditText editText = (EditText) findViewById(R.id.id_dialog_text);
        editText.setText(this.initialText);
        // setInputType installs its own key listener, so the DigitsKeyListener must be set after
        // it. With it in place, "12.5" can be typed, but typing "-3" yields "3".
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
    }

    /**
     * integerOnly
     * 只允许输入数字
     */
    public void applyIntegerFilter() {
        EditText editText = (EditText) findViewById(R.id.id_dialog_text);
        editText.setText(this.initialText);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        // Same as applyDecimalFilter but without the point, so typing "12.5" yields "125".
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    //隐藏键盘
    public void hideKeyboard() {
        // okButton's context is used, so this only works after onCreate has found the buttons.
        InputMethodManager imm = (InputMethodManager) okButton.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        LogUtil.logError("键盘状态:" + imm.isActive());
        if (imm.isActive()) {
            // The focused view's window token tells the input method which window to hide the
            // keyboard from.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the dialog closes, whichever view was clicked.
        this.hideKeyboard();
        if (v == okButton) {
            confirmInput();
        } else if (v == cancelButton) {
            cancelInput();
        }
    }

    /*
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        // The back key cancels without calling callback.onCancel, since no cancel listener is set;
        // touches outside the dialog are ignored.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        this.okButton = (TextView) findViewById(R.id.id_dialog_ok);
        okButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.id_dialog_cancel);
        cancelButton.setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.id_dialog_title);
        tv.setText(title);
        EditText editText = (EditText) findViewById(R.id.id_dialog_text);
        editText.setText(this.initialText);
        // The LengthFilter caps typed input; for example, maxLength 4 stops further typing at four
        // characters.
        if (maxLength != 0) {
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(this.maxLength)});
        }
        // An explicit inputType takes precedence. Otherwise the digit filter chosen by the
        // constructor is applied, and with neither flag set the EditText keeps the layout's
        // settings.
        if (inputType != -1) {
            applyInputType();
        } else {
            if (integerOnly)
                applyIntegerFilter();
            if (decimalOnly) {
                applyDecimalFilter();
            }
        }

        if (callback != null) {
            // onCreated comes last, so the callback sees fully configured views.
            callback.onCreated(this, tag);
        }
    }

}
