/*
 * Shows a single-choice list fetched in one request and writes the picked entry into a TextView of
 * the host activity. onCreate wires the views and calls loadData, whose
 * SingleChoiceResponseHandler fills items and calls fillItems; SingleItemClickListener handles the
 * row taps. onCancel is empty, so closing the dialog by a tap or the back key does not reach the
 * callback. Only the relabelled cancel button, which also clears the target, calls onCancel on the
 * callback.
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

/**
 * 单选对话框，数据一次性获取，不用分页
 * */
public class SingleChoiceDialog extends Dialog implements DialogInterface.OnCancelListener, View.OnClickListener {
	private TextView okButton;
	private TextView cancelButton;

	private String title;
	Activity activity;
	/**
	 * Id of the host TextView that receives the chosen name as its text and the chosen id as its
	 * tag.
	 */
	int targetViewId;
	private Object extra;
	private String[] dropArgs;
	private String extraValue;

	ProgressBar progressBar;
	
	/**
	 * Static, so every instance shares them; each row tap overwrites them, and nothing here clears
	 * them.
	 */
	public static String selectedId;
	public static String selectedName;
	
	/**
	 * Id of the preselected entry; fillItems marks the row whose item id equals it.
	 */
	private String id;
	
	ItemSelectCallback selectionListener;

	ArrayList<ContentValues> items;

	int selectedIndex = -1;

	private View.OnClickListener itemClickListener;

	public SingleChoiceDialog(Activity activity, int targetViewId,
			ItemSelectCallback listener, String title,String extraValue,
			String id, String[] dropArgs) {
		super(activity, R.style.dialog);
		this.itemClickListener = new SingleItemClickListener(this);
		this.activity = activity;
		this.targetViewId = targetViewId;
		this.selectionListener = listener;
		this.title = title;
		this.id = id;
		this.dropArgs = dropArgs;
		this.extraValue = extraValue;
		
	}

	private void loadData() {
		progressBar.setVisibility(View.VISIBLE);
		// Only a three-element dropArgs adds a filter: {"a","b"} sends dropname=a alone, and
		// {"a","b","c"} sends dropname=a&filter=b.
		String url = "dictionary.do?action=getDrop&dropname="+dropArgs[0];
		if (dropArgs.length == 3) {
			url = "dictionary.do?action=getDrop&dropname="+dropArgs[0]+"&filter="+dropArgs[1];
		}
		Log.v("canshu", url);
		MyApp.httpClient.get(AppConfig.URL
				+ "api/" +url, new SingleChoiceResponseHandler(this));
	}

	/**
	 * Each call appends rows without removing earlier ones, so it runs once per items list.
	 */
	final void fillItems() {
		for (ContentValues item : items) {
			LinearLayout ll = (LinearLayout) this.findViewById(R.id.id_dialog_list);
			View v = LayoutInflater.from(activity).inflate(
					R.layout.dialog_selector_item, null);
			TextView tc = (TextView) v.findViewById(R.id.tv_content);
			ImageView im = (ImageView) v.findViewById(R.id.image_sel);
			String itemId = item.getAsString("id");
			String itemName = item.getAsString("name");
			if (itemName != null && !itemName.equals("")) {
				tc.setText(itemName);
			}else {
				tc.setText("清除数据");;
			}
			// Example: with id "02", only the row whose item id is "02" shows its mark; a null id
			// marks no row.
			if (itemId != null && itemId.equals(id)) {
				im.setVisibility(View.VISIBLE);
			} else {
				im.setVisibility(View.INVISIBLE);
			}

			v.setOnClickListener(itemClickListener);
			ll.addView(v);
		}
		progressBar.setVisibility(View.GONE);
	}

	private void clearTarget() {
		SingleChoiceDialog.this.cancel();
		TextView target = (TextView) activity.findViewById(targetViewId);
		target.setText("");
		target.setTag("");
	}
	
	/**
	 * Closes first, then blanks the target's text and tag so no stale id stays on it, then reports
	 * onCancel with extra.
	 */
	private void clearTargetAndNotify() {
		SingleChoiceDialog.this.cancel();
		TextView target = (TextView) activity.findViewById(targetViewId);
		target.setText("");
		target.setTag("");
		if (selectionListener != null) {
			selectionListener.onCancel(SingleChoiceDialog.this, extra);
		}
	}
	
	/**
	 * Left empty, so neither a back-key cancel nor the cancel() after a row tap notifies anyone.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {

	}

	@Override
	public void onClick(View v) {
		// okButton is set GONE in onCreate, so in normal use only the cancel branch is reached.
		if (v == okButton) {
		clearTarget();
		} else if (v == cancelButton) {
			clearTargetAndNotify();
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
		okButton.setVisibility(View.GONE);
		okButton.setOnClickListener(this);

		cancelButton = (TextView) this.findViewById(R.id.id_dialog_cancel);
		// The cancel button is relabelled and works as a clear button through
		// clearTargetAndNotify.
		cancelButton.setText("清除");
		cancelButton.setOnClickListener(this);

		TextView ts = (TextView) this.findViewById(R.id.id_dialog_title);
		ts.setText(title);

		loadData();

	}

}
