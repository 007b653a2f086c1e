/*
 * Returns the tapped row of AddressFinderzc to the activity that started it. It copies the row's
 * dm, mc, dzxxcd and qdzmc, plus the finder's flag, into the extras of the finder's own starting
 * intent. It then sets that intent as the result with code 111 and finishes the activity.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


/**
 * 条目点击事件监听
 */
class AddressItemClickListener implements AdapterView.OnItemClickListener {
	final AddressFinderzc finder;

	AddressItemClickListener(AddressFinderzc finder) {
		this.finder = finder;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The list position is one more than the itemList index, so position 1 reads itemList
		// index 0.
		if (this.finder.itemList.get(position - 1).getUsed() == null) {
			Intent intent = this.finder.getIntent();
			// Values go into the extras the activity was started with, so keys already there stay
			// in the result unless overwritten below.
			Bundle extras = intent.getExtras();
			extras.putString("dm",
					this.finder.itemList.get(position - 1)
							.getDm());
			extras.putString("mc",
					this.finder.itemList.get(position - 1)
							.getMc());
			extras.putString("dzxxcd", this.finder.itemList
					.get(position - 1).getDzxxcd());
			extras.putString("qdzmc",
					this.finder.itemList.get(position - 1)
							.getQdzmc());
			extras.putString("flag", this.finder.flag);
			intent.putExtras(extras);
			// The result is set before finish so that it is delivered when the activity closes.
			this.finder.setResult(111, intent);
			this.finder.finish();
		} else {
			Intent intent = this.finder.getIntent();
			Bundle extras = intent.getExtras();
			extras.putString("dm",
					this.finder.itemList.get(position - 1)
							.getDm());
			extras.putString("mc",
					this.finder.itemList.get(position - 1)
							.getMc());
			extras.putString("dzxxcd", this.finder.itemList
					.get(position - 1).getDzxxcd());
			extras.putString("qdzmc",
					this.finder.itemList.get(position - 1)
							.getQdzmc());
			extras.putString("flag", this.finder.flag);
			intent.putExtras(extras);
			this.finder.setResult(111, intent);
			this.finder.finish();
		}
	}
}
