/*
 * On a unit button tap in ZgdDetailActivity, stores the button's tag as dyhdzbm, requeries, then
 * shows that button focused with white text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

class DyTagClickListener implements View.OnClickListener {
	final ZgdDetailActivity activity;

	DyTagClickListener(ZgdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TextView tv = (TextView) v;
		// An unset tag yields the text "null".
		activity.dyhdzbm = tv.getTag() + "";
		activity.queryData(null);
		activity.reset();
		tv.setBackgroundResource(R.drawable.dy_focused_true);
		tv.setTextColor(activity.getResources().getColor(android.R.color.white));
	}
}
