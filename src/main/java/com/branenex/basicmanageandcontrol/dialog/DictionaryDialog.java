/*
 * Shows a single-choice list inside a dialog, fetching every entry in one request and writing the
 * picked entry into a TextView of the host activity. onCreate wires the views and calls loadData,
 * which builds a URL from dropArgs and passes the reply to DictionaryResponseHandler. That handler
 * fills items and calls fillItems, which inflates one row per item with
 * DictionaryItemClickListener attached. The helper classes read and write the dialog's
 * package-private fields. Row taps, the cancel button and the back key all close the dialog
 * through cancel(), and onCancel forwards that to the ItemSelectCallback.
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
 * dialog模式实现列表单选
 * 数据一次性获取，不用分页
 * */
public class DictionaryDialog extends Dialog implements
		DialogInterface.OnCancelListener, View.OnClickListener {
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
	
	String[] dropArgs;
	private String extraValue;
	
	ProgressBar progressBar;
	
	/**
	 * Static, so every instance shares them; the item click listener overwrites them on each pick,
	 * and nothing here clears them.
	 */
	public static String selectedId;
	public static String selectedName;
	
	/**
	 * Id of the entry already chosen; fillItems shows the check mark on the row whose item id
	 * equals it.
	 */
	private String id;
	
	ItemSelectCallback selectionListener;

	/**
	 * Built by DictionaryResponseHandler in server order, so row i of the list view corresponds to
	 * items.get(i).
	 */
	ArrayList<ContentValues> items;

	/**
	 * Stays -1 until a row is tapped, then holds that row's index in items.
	 */
	int selectedIndex = -1;

	private View.OnClickListener itemClickListener;

	public DictionaryDialog(Activity activity, int targetViewId,
			ItemSelectCallback listener, String title,String extraValue,
			String id, String[] dropArgs) {
		super(activity, R.style.dialog);
		this.itemClickListener = new DictionaryItemClickListener(this);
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
		// Examples: {"a"} gives ...dropname=a, while {"a","b"} and {"a","b","c"} both give
		// ...dropname=a&filter=b, so the third element is never sent. A first element of "ssfgs"
		// skips all three branches.
		String url = null;
		//字典需要dropname
		if (dropArgs.length == 1 && !dropArgs[0].equals("ssfgs")) {
			url = "api/dictionary.do?action=getDrop&dropname="+dropArgs[0];
		}else if (dropArgs.length == 2 && !dropArgs[0].equals("ssfgs")) {
			url = "api/dictionary.do?action=getDrop&dropname="+dropArgs[0]+"&filter="+dropArgs[1];
		}else if (dropArgs.length == 3 && !dropArgs[0].equals("ssfgs")) {
			url = "api/dictionary.do?action=getDrop&dropname="+dropArgs[0]+"&filter="+dropArgs[1];
		}
		//所属分公司不需要dropname和filter
		if (dropArgs[0].equals("ssfgs")) {
			// This path reads dropArgs[1], so an "ssfgs" call needs at least two elements;
			// {"ssfgs","x"} gives mobile/dw/queryFgsList.do?&dwbm=x.
			url = "mobile/dw/queryFgsList.do?&dwbm="+dropArgs[1];
		}
		Log.v("canshu", url);
		// The api/ prefix is part of url here because the ssfgs path does not use it.
		MyApp.httpClient.get(AppConfig.URL + url, new DictionaryResponseHandler(this));
	}

	final void fillItems() {
		// Each call appends rows to the list without removing earlier ones, so it must run once
		// per items list and only after setContentView.
		for (ContentValues item : items) {
			LinearLayout ll = (LinearLayout) this.findViewById(R.id.id_dialog_list);
			View v = LayoutInflater.from(activity).inflate(
					R.layout.dialog_selector_item, null);
			TextView tc = (TextView) v.findViewById(R.id.tv_content);
			ImageView im = (ImageView) v.findViewById(R.id.image_sel);
			String itemId = item.getAsString("id");
			String itemName = item.getAsString("name");
			// A null or empty name still produces a row, shown with the fixed fallback label.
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
		// The progress bar is hidden only after all rows are added; the response handler has
		// already hidden it before calling here.
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Closes the dialog first, then blanks both the text and the tag of the target view, so a
	 * later read of the tag finds an empty id.
	 */
	private void clearTarget() {
		DictionaryDialog.this.cancel();
		TextView target = (TextView) activity.findViewById(targetViewId);
		target.setText("");
		target.setTag("");
	}
	
	/**
	 * Reached only through onCancel, so every cancel reports onCancel to the callback, including
	 * the one after an item click.
	 */
	private void notifyCancel() {
		if (selectionListener != null) {
			selectionListener.onCancel(DictionaryDialog.this, extra);
		}
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		notifyCancel();
	}

	@Override
	public void onClick(View v) {
		// okButton is set GONE in onCreate, so in normal use only the cancel branch is reached.
		if (v == okButton) {
		clearTarget();
		} else if (v == cancelButton) {
			DictionaryDialog.this.cancel();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_selector);
		setCancelable(true);
		// The back key cancels but outside taps do not; both the back key and cancel() reach
		// onCancel through the listener registered next.
		setCanceledOnTouchOutside(false);
		setOnCancelListener(this);

		RelativeLayout progress_layout = (RelativeLayout) this.findViewById(R.id.progress_layout);
		progress_layout.setVisibility(View.VISIBLE);
		// Must be assigned before loadData, which shows it first thing.
		progressBar = (ProgressBar) this.findViewById(R.id.id_pb_load);

		okButton = (TextView) this.findViewById(R.id.id_dialog_ok);
		okButton.setVisibility(View.GONE);
		okButton.setOnClickListener(this);

		cancelButton = (TextView) this.findViewById(R.id.id_dialog_cancel);
		cancelButton.setOnClickListener(this);

		TextView ts = (TextView) this.findViewById(R.id.id_dialog_title);
		ts.setText(title);

		// Runs last because the reply handler uses progressBar and the list view set up above.
		loadData();

	}

}
