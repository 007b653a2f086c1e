/*
 * Links a TextView on the activity to a TextInputDialog. A click opens the dialog prefilled with
 * the view's current text, and the text confirmed through onTextConfirmed is written back into
 * that same view. The constructor used sets the title, the maximum length and the length-check
 * flag, and doClick picks the TextInputDialog constructor from those fields. The other dialog
 * callbacks do nothing.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class InputDialogListener extends BaseClickListener implements TextInputCallback {
	/**
	 * 对应view找到的文本组件
	 */
	private TextView inputView;
	private boolean confirmOnly = false;
	/**
	 * 对话框标题
	 */
	private String title = "请输入";
	/**
	 * 是否进入长度检测
	 */
	private boolean lengthCheck = false;
	/**
	 * 字符最大长度
	 */
	private int maxLength = 0;
	/**
	 * 输入框的输入类型
	 */
	private int inputType = -1;

	/**
	 * 
	 * @param viewId
	 *            对应的文本视图id
	 * @param title
	 *            输入弹框的标题
	 */
	public InputDialogListener(Activity activity, int viewId, String title) {
		// Only this constructor makes the target view focusable and gives it focus; the
		// length-limited constructors skip that step.
		super(activity);
		this.title = title;
		inputView = (TextView) activity.findViewById(viewId);
		inputView.setFocusable(true);
		inputView.setFocusableInTouchMode(true);
		inputView.requestFocus();
	}

	/**
	 * 此对话框将进行长度检测
	 * 
	 * @param viewId
	 *            对应的文本视图id
	 * @param title
	 *            输入弹框的标题
	 */
	public InputDialogListener(Activity activity, int viewId, String title, int maxLength) {
		super(activity);
		inputView = (TextView) activity.findViewById(viewId);
		this.title = title;
		this.maxLength = maxLength;
	}

	/**
	 * 此对话框将进行长度检测
	 * 
	 * @param viewId
	 *            对应的文本视图id
	 * @param title
	 *            输入弹框的标题
	 */
	public InputDialogListener(Activity activity, int viewId, String title, int maxLength, Boolean lengthCheck) {
		super(activity);
		inputView = (TextView) activity.findViewById(viewId);
		this.title = title;
		this.maxLength = maxLength;
		// lengthCheck is a Boolean that is unboxed here, so passing null throws a
		// NullPointerException.
		this.lengthCheck = lengthCheck;
	}

	@Override
	public void onCreated(Dialog dialog, Object data) {
	}

	@Override
	public void onTextConfirmed(Dialog dialog, String textData) {
		//此处确认输入，设置表单控件的文本
		inputView.setText(textData);
	}

	@Override
	public void onConfirm(Dialog dialog, Object data) {
	}

	@Override
	public void onCancel(Dialog dialog, Object data) {
	}

	@Override
	protected void doClick() {
		String value = "";
		// If no view was found, the dialog opens with an empty string as its starting text.
		if (inputView != null) {
			value = inputView.getText().toString();
		}
		TextInputDialog dialog = null;
		// The first matching branch wins. For example, maxLength 20 with lengthCheck true gets the
		// length-checked dialog, and maxLength 20 alone gets the plain length-limited one. The
		// three-argument constructor leaves maxLength at 0, so it gets the basic dialog.
		if (inputType != -1) {
			dialog = new TextInputDialog(activity, this, title, inputType, value);
		} else if (confirmOnly) {
			dialog = new TextInputDialog(activity, this, title, value, confirmOnly);
		} else if (maxLength != 0 && lengthCheck) {
			dialog = new TextInputDialog(activity, this, title, value, maxLength, lengthCheck);
		} else if(maxLength != 0){
			dialog = new TextInputDialog(activity, this, title, value, maxLength);
		} else {
			dialog = new TextInputDialog(activity, this, title, value);
		}
		dialog.show();
	}

	@Override
	protected void beforeClick() {
		super.beforeClick();
	}
}
