/*
 * Handles a tap on a SingleChoiceDialog row. It marks the row, stores its item in the static
 * selection fields and the host TextView, and calls onItemSelected. It then cancels the dialog,
 * whose empty onCancel sends nothing further.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.content.ContentValues;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.common.util.LogUtil;
import com.branenex.basicmanageandcontrol.qd.R;

class SingleItemClickListener implements View.OnClickListener {
	final SingleChoiceDialog dialog;

	SingleItemClickListener(SingleChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		LinearLayout ll = (LinearLayout) v.getParent();
		int count = ll.getChildCount();
		// Scans from the last row and stops at the tapped one, and rows after it lose their mark.
		// Child index i is the items index because fillItems adds rows in item order.
		for (int i = count - 1; i >= 0; i--) {
			View item = ll.getChildAt(i);
			item.setSelected(item == v);
			ImageView im = (ImageView) item.findViewById(R.id.image_sel);
			if (item == v) {
				dialog.selectedIndex = i;
				ContentValues vi = dialog.items.get(dialog.selectedIndex);
				LogUtil.logError("选中的是"+vi.getAsString("name"));
				SingleChoiceDialog.selectedId = vi.getAsString("id");
				System.out.println("bmid:"+SingleChoiceDialog.selectedId);
				SingleChoiceDialog.selectedName = vi.getAsString("name");
				System.out.println("bmmc:"+SingleChoiceDialog.selectedName);
				TextView target = (TextView) dialog.activity
						.findViewById(dialog.targetViewId);
				// Unlike DictionaryItemClickListener, this passes a null name or id on unchanged,
				// with no "" appended.
				target.setText(vi.getAsString("name"));
				target.setTag(vi.getAsString("id"));
				im.setVisibility(View.VISIBLE);
				if (dialog.selectionListener != null) {
					dialog.selectionListener.onItemSelected(dialog,
							vi.getAsString("id"), dialog.selectedIndex);
				}
				break;
			}else {
				im.setVisibility(View.INVISIBLE);
			}
		}
		// Every tap closes the dialog, after the callback has run.
		dialog.cancel();
	}
}
