/*
 * Toggles the tick on the tapped row in MultiChoiceDialog.checkedStates, capped at five ticked
 * entries, and leaves the dialog open. It also records the tapped item in the static selectedId
 * and selectedName fields.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.content.ContentValues;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.branenex.basicmanageandcontrol.common.util.LogUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.R;

class MultiItemClickListener implements View.OnClickListener {
	final MultiChoiceDialog dialog;

	MultiItemClickListener(MultiChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		LinearLayout ll = (LinearLayout) v.getParent();
		int count = ll.getChildCount();
		// Runs from the last row down and stops at the tapped one; child index i serves as both
		// the items index and the checkedStates key.
		for (int i = count - 1; i >= 0; i--) {
			View item = ll.getChildAt(i);
			item.setSelected(item == v);
			ImageView im = (ImageView) item.findViewById(R.id.image_sel);
			if (item == v) {
				ContentValues vi = dialog.items.get(i);
				LogUtil.logError("选中的是" + vi.getAsString("name"));
				MultiChoiceDialog.selectedId = vi.getAsString("id");
				System.out.println("bmid:" + MultiChoiceDialog.selectedId);
				MultiChoiceDialog.selectedName = vi.getAsString("name");
				System.out.println("bmmc:" + MultiChoiceDialog.selectedName);
				// 点击后,显示是否被选中
				if (!MultiChoiceDialog.checkedStates.get(i)) {
					// Counts ticked entries over keys 0..size-1. Example: with five already
					// ticked, j is 5, so a sixth tap only shows the limit toast and changes
					// nothing; unticking one first lets the next tap succeed.
					int j = 0;
					for (int f = 0; f < MultiChoiceDialog.checkedStates.size(); f++) {
						if (MultiChoiceDialog.checkedStates.get(f)) {
							j++;
						}
					}
					if (j < 5) {
						MultiChoiceDialog.getCheckedStates().put(i, true);
						im.setVisibility(View.VISIBLE);
						return;
					} else {
						ToastUtil.showToast("最多选择五项");
						return;
					}
				} else {
					// Unticking hides the mark with GONE and ticking shows it; rows that were not
					// tapped keep their marks.
					MultiChoiceDialog.getCheckedStates().put(i, false);
					im.setVisibility(View.GONE);
					break;
				}
			}
		}
	}
}
