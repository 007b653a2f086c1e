/*
 * Handles a tap on a DictionaryDialog row. It marks that row and writes its item into the static
 * selection fields and the host TextView. It then tells the callback and cancels the dialog, so
 * onCancel fires as well.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.content.ContentValues;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.common.util.LogUtil;
import com.branenex.basicmanageandcontrol.qd.R;

class DictionaryItemClickListener implements View.OnClickListener {
	final DictionaryDialog dialog;

	DictionaryItemClickListener(DictionaryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		LinearLayout ll = (LinearLayout) v.getParent();
		int count = ll.getChildCount();
		// Walks the rows from last to first and stops at the tapped one; rows after it lose their
		// mark. Child index i serves as the items index, which holds because fillItems adds one
		// row per item in order.
		for (int i = count - 1; i >= 0; i--) {
			View item = ll.getChildAt(i);
			item.setSelected(item == v);
			ImageView im = (ImageView) item.findViewById(R.id.image_sel);
			if (item == v) {
				dialog.selectedIndex = i;
				ContentValues vi = dialog.items.get(dialog.selectedIndex);
				LogUtil.logError("选中的是"+vi.getAsString("name"));
				DictionaryDialog.selectedId = vi.getAsString("id");
				System.out.println("bmid:"+DictionaryDialog.selectedId);
				DictionaryDialog.selectedName = vi.getAsString("name");
				System.out.println("bmmc:"+DictionaryDialog.selectedName);
				TextView target = (TextView) dialog.activity
						.findViewById(dialog.targetViewId);
				// Appending "" turns a null id or name into the text "null" instead of passing
				// null.
				target.setTag(vi.getAsString("id")+"");
				target.setText(vi.getAsString("name")+"");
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
		// Runs whether or not any row matched, so every tap closes the dialog.
		dialog.cancel();
	}
}
