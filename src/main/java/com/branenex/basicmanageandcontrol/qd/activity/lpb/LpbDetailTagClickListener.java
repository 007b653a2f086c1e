/*
 * Handles a tap on a tag TextView in the detail screen: the view's tag becomes the activity's
 * dyhdzbm, the detail is reloaded, reset() runs, and the tapped view is restyled last, after
 * reset().
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

class LpbDetailTagClickListener implements android.view.View.OnClickListener {
	  final LpbDetailActivity activity;
	  LpbDetailTagClickListener(LpbDetailActivity activity){this.activity=activity;
	  }
      
	@Override
	public void onClick(View view) {
		TextView textView =(TextView) view;
        // Concatenating with "" turns the tag into a String, and a null tag becomes the text
        // "null" rather than throwing.
        activity.dyhdzbm = textView.getTag() + ""; 
        activity.loadDetail(null);  
        activity.reset();
        textView.setBackgroundResource(R.drawable.dy_focused_true);
        textView.setTextColor(activity.getResources().getColor(
                android.R.color.white));
	}
	
}
