/*
 * Drop-down popup that shows a SpinnerAdapter list and reports a pick through
 * SpinnerAdapter.OnItemChosenListener. init inflates spiner_window_layout, sizes the window to its
 * content, makes it focusable and makes this class the list's click handler. setAdapter must be
 * called before the popup is shown, or the list has no rows. A click dismisses the popup first,
 * then passes the row index to the listener if one is set.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * 下拉列表窗体
 */
public class SpinnerPopupWindow extends PopupWindow implements
		AdapterView.OnItemClickListener {
	private Context mContext; // 上下文
	private ListView listView;
	private SpinnerAdapter adapter;
	private SpinnerAdapter.OnItemChosenListener listener; // 条目被选中监听

	public SpinnerPopupWindow(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	private void init() {
		View contentView = LayoutInflater.from(mContext).inflate(
				R.layout.spiner_window_layout, null);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// A background drawable, even a transparent one, is what lets a focusable PopupWindow
		// close on a touch outside it or on the back key.
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		setBackgroundDrawable(dw);
		listView = (ListView) contentView.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
	}

	public void setOnItemChosenListener(
			SpinnerAdapter.OnItemChosenListener listener) {
		this.listener = listener;
	}

	public void setAdapter(SpinnerAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(this.adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		dismiss();
		if (null != listener) {
			listener.onItemChosen(position);
		}
	}
}
