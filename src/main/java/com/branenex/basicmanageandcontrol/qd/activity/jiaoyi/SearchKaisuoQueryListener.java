/*
 * Reads the ksr_xm and zmr_xm text fields from the search form and opens JiaoyiListActivity. It
 * passes them as RequestParams under jyrXm and zmrXm, with the activity's unique value under the
 * list extra. There is no date field or validation, so every click navigates.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;

class SearchKaisuoQueryListener implements View.OnClickListener {

	final SearchKaisuoActivity activity;

	SearchKaisuoQueryListener(SearchKaisuoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RequestParams params = new RequestParams();
		TextView cardid = (TextView) activity.findViewById(R.id.cardid);
		TextView identityn = (TextView) activity.findViewById(R.id.ksr_xm);
		// The text is used as-is, whether empty or not.
		String ksr_xm = 
				(identityn.getText() != null && !identityn.getText().toString().equals("") && !identityn.getText().toString().equals("null")) ? 
						identityn.getText().toString() : identityn.getText().toString();
		TextView ident1 = (TextView) activity.findViewById(R.id.zmr_xm);
		String zmr_xm = 
				(ident1.getText() != null && !ident1.getText().toString().equals("") && !ident1.getText().toString().equals("null")) ? 
						ident1.getText().toString() : ident1.getText().toString();
		params.put("jyrXm", ksr_xm);
		params.put("zmrXm", zmr_xm);
		Intent j = new Intent();
        j.setClass(activity.context, JiaoyiListActivity.class);
		j.putExtra("list", activity.unique);
		j.putExtra("param", params);
        activity.startActivity(j);
		// Finishing removes this search screen, so back from the list does not return to it.
		activity.finish();
	}

}
