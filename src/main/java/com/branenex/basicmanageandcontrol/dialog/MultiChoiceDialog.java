/*
 * Lets the user tick up to five entries from a server list and writes them, comma-separated, into
 * a TextView of the host activity. onCreate wires the views, creates the static checkedStates map
 * and calls loadData, which sends the request with a CheckListHandler. MultiItemClickListener
 * toggles entries in checkedStates and leaves the dialog open. OK runs confirm, which reads that
 * map by item index, writes the target and closes the dialog. Each close path clears checkedStates
 * and reports onCancel to the callback.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多选对话框，最多选择五项
 * */
public class MultiChoiceDialog extends Dialog implements DialogInterface.OnCancelListener,
		View.OnClickListener {
	private TextView okButton;
	private TextView cancelButton;

	private String title;
	private Activity activity;
	private int targetViewId;
	private Object extra;
	private String[] dropArgs;

	private String extraValue;

	ProgressBar progressBar;

	public static String selectedId;
	public static String selectedName;

	private String id;

	/**
	 * Static and shared by every instance, keyed by item index, with the value telling whether
	 * that item is ticked. confirm and MultiItemClickListener both expect keys 0..size-1 with
	 * non-null values.
	 */
	static HashMap<Integer, Boolean> checkedStates;

	private ItemSelectCallback selectionListener;

	/**
	 * Index i matches both the row position in the list view and key i in checkedStates.
	 */
	ArrayList<ContentValues> items;

	private int selectedIndex = -1;

	private View.OnClickListener itemClickListener ;

	public MultiChoiceDialog(Activity activity, int targetViewId,
			ItemSelectCallback listener, String title, String extraValue,
			String id, String[] dropArgs) {
		super(activity, R.style.dialog);
		this.itemClickListener = new MultiItemClickListener(this);
		this.activity = activity;
		this.targetViewId = targetViewId;
		this.selectionListener = listener;
		this.title = title;
		this.id = id;
		this.dropArgs = dropArgs;
		this.extraValue = extraValue;
	}

	public static HashMap<Integer, Boolean> getCheckedStates() {
		return checkedStates;
	}

	private void loadData() {
		progressBar.setVisibility(View.VISIBLE);
		// Examples: {"a"} gives dropname=a, while {"a","b"} and {"a","b","c"} both give
		// dropname=a&filter=b.
		String url = "dictionary.do?action=getDrop&dropname="
				+ dropArgs[0];
		if (dropArgs.length == 2) {
			url = "dictionary.do?action=getDrop&dropname=" + dropArgs[0]
					+ "&filter=" + dropArgs[1];
		}
		if (dropArgs.length == 3) {
			url = "dictionary.do?action=getDrop&dropname=" + dropArgs[0]
					+ "&filter=" + dropArgs[1];
		}
		Log.v("canshu", url);
		// The api/ prefix is added here rather than inside url.
		MyApp.httpClient.get(AppConfig.URL + "api/" + url,
				new CheckListHandler(this));
	}

	/**
	 * Unlike the single-choice dialogs, this sets no row marks from id. Each call appends rows
	 * without clearing earlier ones.
	 */
	final void fillItems() {
		for (ContentValues item : items) {
			LinearLayout ll = (LinearLayout) this
					.findViewById(R.id.id_dialog_list);
			View v = LayoutInflater.from(activity).inflate(
					R.layout.dialog_selector_item, null);
			TextView tc = (TextView) v.findViewById(R.id.tv_content);
			ImageView im = (ImageView) v.findViewById(R.id.image_sel);
			String itemId = item.getAsString("id");
			String itemName = item.getAsString("name");
			if (itemName != null && !itemName.equals("")) {
				tc.setText(itemName);
			} else {
				tc.setText("清除数据");
			}
			v.setOnClickListener(itemClickListener);
			ll.addView(v);
		}
		progressBar.setVisibility(View.GONE);
	}

	private void confirm() {
		TextView target = (TextView) activity.findViewById(targetViewId);
		List<String> ids = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		// Walks keys 0..size-1 in order, so ids and names come out in list order whatever order
		// they were ticked in. A key missing from that range unboxes null and throws.
		for (int i = 0; i < checkedStates.size(); i++) {
			if (checkedStates.get(i)) {
				ids.add(items.get(i).getAsString("id"));
				names.add(items.get(i).getAsString("name"));
			}
		}
		// List.toString gives "[01, 03]", and dropping the first and last characters leaves "01,
		// 03"; with nothing ticked, "[]" becomes an empty string.
		String chosenIds = ids.toString();
		chosenIds = chosenIds.substring(1, chosenIds.length() - 1);
		String chosenNames = names.toString();
		chosenNames = chosenNames.substring(1, chosenNames.length() - 1);
		target.setText(chosenNames);
		target.setTag(chosenIds);
		// Cleared before cancel(), so the onCancel path that follows finds an empty map.
		checkedStates.clear();
		selectedIndex = -1;
		MultiChoiceDialog.this.cancel();
	}

	/**
	 * Reached from the cancel button and from onCancel. Dialog.cancel posts the cancel message
	 * only once per showing, so the cancel() inside does not loop back here.
	 */
	private void clearAndNotify() {
		checkedStates.clear();
		selectedIndex = -1;
		MultiChoiceDialog.this.cancel();
		if (selectionListener != null) {
			selectionListener.onCancel(MultiChoiceDialog.this, extra);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		clearAndNotify();
	}

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			confirm();
		} else if (v == cancelButton) {
			clearAndNotify();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_selector);
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		setOnCancelListener(this);

		RelativeLayout progress_layout = (RelativeLayout) this
				.findViewById(R.id.progress_layout);
		progress_layout.setVisibility(View.VISIBLE);
		progressBar = (ProgressBar) this.findViewById(R.id.id_pb_load);

		okButton = (TextView) this.findViewById(R.id.id_dialog_ok);
		okButton.setOnClickListener(this);

		cancelButton = (TextView) this.findViewById(R.id.id_dialog_cancel);
		cancelButton.setOnClickListener(this);

		TextView ts = (TextView) this.findViewById(R.id.id_dialog_title);
		ts.setText(title);
		// Recreated on each onCreate; because the field is static, this replaces the map that any
		// other open instance reads.
		checkedStates = new HashMap<Integer, Boolean>();
		loadData();
	}

}
