package com.branenex.basicmanageandcontrol.address.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A screen's layout with a draggable help button over it; a tap on the button opens the help
 * page of the screen named by classname.
 */
public class HelpView extends FrameLayout {
	final Context context;
	final String classname;
	final String helpName;
	/** Size of this view, the area the button can be dragged in. */
	int width;
	int height;

	public HelpView(Context context, int layoutId, String classname, String helpName) {
		this(context, layoutId, classname, helpName, false);
	}

	/** inTab marks a tab page of the main screen; the button is placed the same way there. */
	public HelpView(Context context, int layoutId, String classname, String helpName, boolean inTab) {
		super(context);
		this.context = context;
		this.classname = classname;
		this.helpName = helpName;
		LayoutInflater.from(context).inflate(layoutId, this, true);

		float density = context.getResources().getDisplayMetrics().density;
		TextView button = new TextView(context);
		button.setText(helpName);
		button.setTextColor(Color.WHITE);
		button.setBackgroundColor(0xCC3F8FD2);
		button.setGravity(Gravity.CENTER);
		int padding = (int) (8 * density);
		button.setPadding(padding, padding, padding, padding);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.RIGHT | Gravity.BOTTOM);
		params.setMargins(0, 0, (int) (16 * density), (int) (96 * density));
		addView(button, params);
		button.setOnTouchListener(new HelpTouchListener(this));
		button.setOnClickListener(new HelpClickListener(this));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
	}
}
